/*
 * Two distinct sentinel instances; the class has no state, so they differ only by identity.
 */
package unnamed;

public final class FlagHolder {
   public static final FlagHolder TRUE_FLAG = new FlagHolder();
   public static final FlagHolder FALSE_FLAG = new FlagHolder();
}
