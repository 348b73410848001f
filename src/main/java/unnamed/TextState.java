package unnamed;

/**
 * Holds text together with its visibility flag.
 */
public final class TextState {
    public String text;
    public boolean visible;
}
