/*
 * Joins Cancelable and ResultListener and adds a size query.
 */
package unnamed;

public interface Sized extends Cancelable, ResultListener {
    int size();
}
