/*
 * Singleton Action for the idle state; compare against INSTANCE.
 */
package unnamed;

public final class IdleState extends Action {
    public static final IdleState INSTANCE = new IdleState();
}
