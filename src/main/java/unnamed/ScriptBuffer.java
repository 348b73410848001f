/*
 * Allocates a float array of the given size, with every slot starting at 0.
 */
package unnamed;

/** Working values of a running view script, a fixed number of slots. */
public class ScriptBuffer {
    public final float[] values;

    public ScriptBuffer(int size) {
        this.values = new float[size];
    }
}
