package unnamed;

/** A screen that hosts the in-app browser. */
public interface BrowserHost {
}
