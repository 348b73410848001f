package unnamed;

/** Per-connection state the controller keeps (ChatSettings); no member of it is used yet. */
public final class ChatSettings {
}
