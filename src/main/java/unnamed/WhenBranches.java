/*
 * Static-only holder, with a private constructor, whose noMatch always throws through
 * ZeroArgFunction.fail, so it never returns normally.
 */
package unnamed;

/** Ends a type switch that matched none of its cases (the same as ZeroArgFunction.fail()). */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        ZeroArgFunction.fail();
    }
}
