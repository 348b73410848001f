/*
 * Each field starts with its own new object, so a new holder has empty insets, an empty size and a
 * density of 0 until it is filled.
 */
package unnamed;

/**
 * The insets a browser page is told about: the system bars' insets, the insets that are visible
 * now (keyboard included) and the web view's size.
 */
public class InsetsHolder {
    public Object systemInsets = new InsetsRect();
    public Object visibleInsets = new InsetsRect();
    public Object viewSize = new ViewSize();
    /** Further entries the page can ask for (getList); none are kept yet. */
    public Object entries = new java.util.ArrayList();
    public float density;
}
