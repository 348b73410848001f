/*
 * Level whose value is fixed at construction; DEFAULT is built with 2.
 */
package unnamed;

public final class ImmutableLevel extends LevelBase {

    public static final ImmutableLevel DEFAULT = new ImmutableLevel(2);

    public ImmutableLevel(int value) {
        super(value);
    }
}
