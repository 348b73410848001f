package unnamed;

/**
 * Derives a new result from the previous result and an input.
 */
public interface Mapper {
    po1 apply(po1 result, Input input);
}
