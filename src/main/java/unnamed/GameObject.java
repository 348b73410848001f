/*
 * A plain mutable record of one placed object, filled field by field, with the id stored in
 * RoomObject's field. setX is the only member that changes its input.
 */
package unnamed;

/**
 * A room object placed on the planet: its room, position, draw order and the name of the status
 * it shows.
 */
public class GameObject extends RoomObject {
    public int roomId;
    public int kind;
    public int order;
    public float x;
    public float y;
    public String label;
    public String statusText;
    // The user who owns the object, and the text the server sent with it
    public int ownerId;
    public String extra;

    public GameObject(int id) {
        this.id = id;
    }

    // positions from the server are doubled, like every scene coordinate
    public void setX(float x) {
        // For example, setX(12.5f) stores 25.0f, so reading x gives the doubled value.
        this.x = x * 2.0f;
    }
}
