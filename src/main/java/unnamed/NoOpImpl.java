/*
 * Singleton Strategy whose shared INSTANCE is used in place of new objects.
 */
package unnamed;

public final class NoOpImpl implements Strategy {
   public static final NoOpImpl INSTANCE = new NoOpImpl();
}
