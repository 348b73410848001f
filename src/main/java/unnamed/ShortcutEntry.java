/*
 * Three mutable fields, an int id and two strings, unset until filled.
 */
package unnamed;

/** One launcher shortcut taken from a menu addon: its id, its title and the page it opens. */
public final class ShortcutEntry {
    public int id;
    public String title;
    public String url;
}
