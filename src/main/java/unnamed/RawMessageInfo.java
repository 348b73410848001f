/*
 * Wraps the generated message info of a protobuf-lite message and reads its syntax from the first
 * character of the info string.
 */
package unnamed;

/** Protobuf-lite message info from generated code: default instance, encoded info string and field objects. */
public final class RawMessageInfo implements MessageInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // flags is the character code of the first info character, and getSyntax reads only its
        // lowest bit, so an odd code means proto2.
        this.flags = info.isEmpty() ? 0 : info.charAt(0);
    }

    /** Flag bit 1 marks proto2, else proto3. */
    public ProtoSyntax getSyntax() {
        return (flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    public enum ProtoSyntax { PROTO2, PROTO3 }
}
