package unnamed;

/** Turns one value into another, e.g. a step of a {@link RequestChain}. */
public interface ValueTransform {
    Object apply(Object value);
}
