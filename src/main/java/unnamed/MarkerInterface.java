/*
 * Declares an interface that only extends MarkerBase and adds nothing.
 */
package unnamed;

public interface MarkerInterface extends MarkerBase {
}
