/*
 * Abstract BaseContainer subclass whose only member is a default index of 0.
 */
package unnamed;

public abstract class BaseConstants extends BaseContainer {

    public static final int DEFAULT_INDEX = 0;
}
