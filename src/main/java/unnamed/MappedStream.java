/*
 * Only holds source, kind and step; it maps nothing itself, leaving that to the code that reads
 * these fields.
 */
package unnamed;

/** A stream whose values are those of the source turned by the given step; kind names the step. */
public final class MappedStream {
    public final Object source;
    public final int kind;
    public final Object step;

    public MappedStream(Object source, int kind, Object step) {
        this.source = source;
        this.kind = kind;
        this.step = step;
    }
}
