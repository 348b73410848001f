/*
 * An immutable pair of an int and a string, both fixed in the constructor.
 */
package unnamed;

/**
 * The state a browser starts in (StateProvider.createState): a code and a text, which BrowserTab
 * takes as its custom request (setCustomRequest(first, second, first)).
 */
public final class ScreenState {
    public final int first;
    public final String second;

    public ScreenState(int first, String second) {
        this.first = first;
        this.second = second;
    }
}
