/*
 * Adds nothing to ViewTagIterator; all behaviour is inherited unchanged.
 */
package unnamed;

public final class ViewHelper extends ViewTagIterator {
}
