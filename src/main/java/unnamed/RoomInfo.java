package unnamed;

/** The type of ChatController's field of this kind; the controller never sets or reads it. */
public final class RoomInfo {
}
