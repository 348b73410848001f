/*
 * Pairs the raw Class objects of a decoder's input and output; both are fixed once constructed.
 */
package unnamed;

/** A registered decoder: decodes sourceClass data into targetClass resources. */
public final class DecoderEntry {
    public final Class sourceClass;
    public final Class targetClass;

    public DecoderEntry(Class sourceClass, Class targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
