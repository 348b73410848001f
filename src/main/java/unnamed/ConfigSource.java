/*
 * Callers check isResource before using value, because the same string is either final text or a
 * resource name to look up.
 */
package unnamed;

/** A configured value: either the text itself or the name of a string resource holding it. */
public interface ConfigSource {
    boolean isResource();

    String value();
}
