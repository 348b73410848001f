package unnamed;

/** A solver variable's nine goal strengths, printed by MultiRoleHolder kind 4. */
public final class ValueGrid {
    public final float[] cells = new float[9];
}
