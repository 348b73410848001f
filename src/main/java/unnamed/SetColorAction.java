/*
 * An immutable action carrying a name and a value string, both set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetColorAction extends Action {
    public final String name;
    public final String value;

    public SetColorAction(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
