/*
 * Holds one shared descriptor built from string and message types with DefaultMessage's default
 * instance.
 */
package unnamed;

public abstract class PurchaseDescriptors {
    public static final MessageDescriptor descriptor = new MessageDescriptor(FieldType.STRING, FieldType.MESSAGE,
            DefaultMessage.getDefaultInstance());
}
