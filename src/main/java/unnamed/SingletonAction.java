/*
 * Action subtype with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class SingletonAction extends Action {
    public static final SingletonAction INSTANCE = new SingletonAction();
}
