/*
 * tag starts null and tagColor starts 0 until they are set.
 */
package unnamed;

/** The tag (badge text) and its colour shown on a menu entry. */
public final class MenuExtra {
    public String tag;
    public int tagColor;
}
