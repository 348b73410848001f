// Stands for a shrunk three-value holder of the bundled SDKs (tracer, crash reporting, datatransport).
package unnamed;

public final class ObjectTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ObjectTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
