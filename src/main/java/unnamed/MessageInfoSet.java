/*
 * messageInfoFor never returns: every call throws UnsupportedOperationException with the class
 * name in its message.
 */
package unnamed;

/** The message-info sources asked in order, first to last. */
public final class MessageInfoSet {
    public MessageInfo[] infos;

    /** None of the sources here knows a message type, so every lookup fails as protobuf's does. */
    public RawMessageInfo messageInfoFor(Class cls) {
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
