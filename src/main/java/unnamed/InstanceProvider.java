/*
 * A single-method supplier: get returns an object and takes no argument.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
