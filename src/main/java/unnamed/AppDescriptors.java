/*
 * Holds one shared descriptor built from a string type, a message type and the StringListMessage
 * default instance.
 */
package unnamed;

public abstract class AppDescriptors {
    public static final MessageDescriptor descriptor = new MessageDescriptor(FieldType.STRING, FieldType.MESSAGE,
            StringListMessage.getDefaultInstance());
}
