package unnamed;

/** The message-info sources asked in order, first to last. */
public final class MessageInfoSet {
    public MessageInfo[] infos;
}
