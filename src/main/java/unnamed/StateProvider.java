/*
 * Each createState call gives the starting ScreenState for one browser.
 */
package unnamed;

/** Gives the state a browser starts in; a context that is none falls back to BrowserStateProvider. */
public interface StateProvider {
    ScreenState createState();
}
