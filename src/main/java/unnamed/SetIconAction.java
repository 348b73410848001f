/*
 * An immutable action carrying a name and a value string, both set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetIconAction extends Action {
    public final String name;
    public final String value;

    public SetIconAction(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
