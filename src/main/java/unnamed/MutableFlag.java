/*
 * Holder for one mutable boolean, false until it is set.
 */
package unnamed;

public final class MutableFlag {
	public boolean enabled;
}
