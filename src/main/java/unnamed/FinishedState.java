/*
 * Singleton Action for the finished state; compare against INSTANCE.
 */
package unnamed;

public final class FinishedState extends Action {
    public static final FinishedState INSTANCE = new FinishedState();
}
