package unnamed;

/** Extra data attached to a chat message: the sender's profile data. */
public final class MessageMeta {
    public String profileData;
}
