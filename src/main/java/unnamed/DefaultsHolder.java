package unnamed;

/**
 * This class only carries a constant and runs one static step when the class loads.
 */
public abstract class DefaultsHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Return value is intentionally ignored.
        DefaultsHolder.class.getClassLoader();
    }
}
