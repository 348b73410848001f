/*
 * Holds only a kind number.
 */
package unnamed;

// Third setting object a JsonCodec is made with (kind 0); nothing reads it.
public final class PropertyMap {
    public final int kind;

    public PropertyMap(int kind) {
        this.kind = kind;
    }
}
