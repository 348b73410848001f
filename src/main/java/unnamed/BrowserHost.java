package unnamed;

/** A screen that hosts the in-app browser; a browser opened over it hands it its page requests. */
public interface BrowserHost extends ParentSource {
}
