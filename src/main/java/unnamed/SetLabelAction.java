/*
 * An immutable action carrying a name and a value string, both set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetLabelAction extends Action {
    public final String name;
    public final String value;

    public SetLabelAction(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
