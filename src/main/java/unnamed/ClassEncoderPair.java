/*
 * Immutable pairing of a class with the DigestUpdater to use for it.
 */
package unnamed;

public final class ClassEncoderPair {
    public final Class type;
    public final DigestUpdater encoder;

    public ClassEncoderPair(Class cls, DigestUpdater objectEncoder) {
        this.type = cls;
        this.encoder = objectEncoder;
    }
}
