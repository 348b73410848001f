package unnamed;

/** A stream step over the source; kind names the step. */
public final class StreamOperator {
    public final Object source;
    public final int kind;

    public StreamOperator(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
