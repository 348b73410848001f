/*
 * Opens a named trace section and returns a scope that ends it when closed.
 */
package unnamed;

/** Opens named trace sections; closing the returned scope ends the section. */
public interface Tracer {
    TraceScope beginSection(String name);
}
