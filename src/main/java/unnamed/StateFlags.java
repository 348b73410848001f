/*
 * Mutable holder for an offset, a length, and done and closed flags.
 */
package unnamed;

public final class StateFlags {
    public int offset;
    public int length;
    public boolean done;
    public boolean closed;
}
