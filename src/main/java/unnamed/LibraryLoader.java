package unnamed;

/**
 * Has no members; loading the class is what runs the static block.
 */
public final class LibraryLoader implements Component {
    static {
        // Runs the bootstrap initialization when this class is loaded
        Bootstrap.initialize();
    }
}
