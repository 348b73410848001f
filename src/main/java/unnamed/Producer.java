/*
 * Declares an object that supplies a value through getValue and can be asked to release it.
 */
package unnamed;

public interface Producer {
    void release();

    Object getValue();
}
