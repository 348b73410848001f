package unnamed;

/** A value kept by a ValueHolder (and set and read back through a ValueHolder2). */
public interface HeldValue {
}
