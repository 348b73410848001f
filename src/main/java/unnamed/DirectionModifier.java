/*
 * Stores only the axis code, fixed at construction; values other than 0 or 1 aren't rejected.
 */
package unnamed;

/** A particle modifier turning confetti along one axis: 0 horizontal, 1 vertical. */
public class DirectionModifier {
    public final int axis;

    public DirectionModifier(int axis) {
        this.axis = axis;
    }
}
