/*
 * Holds the single shared instance of this Action subclass in INSTANCE.
 */
package unnamed;

public final class DefaultSingleton extends Action
{
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
