/*
 * Gives a type switch that matched nothing a single call to end on.
 */
package unnamed;

/** Ends a type switch that matched none of its cases (the same as ZeroArgFunction.fail()). */
public final class Branches {
    private Branches() {
    }

    public static void unreachable() {
        ZeroArgFunction.fail();
    }
}
