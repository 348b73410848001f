/*
 * Describes a page opened by POST and whether it is kept in the history.
 */
package unnamed;

/** Opens a page by POST; enabled says whether it is kept in the history. */
public final class PostOption extends Action {
    public final String value;
    public final boolean enabled;

    public PostOption(String value, boolean enabled) {
        // The getClass call throws on a null value before any field is set.
        value.getClass();
        this.value = value;
        this.enabled = enabled;
    }
}
