/*
 * Holds one StateHolder, created with a null argument when the container is built.
 */
package unnamed;

public final class HolderContainer {

    public final StateHolder sharedHolder = new StateHolder(null);
}
