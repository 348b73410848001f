/*
 * An immutable action carrying one flag string, set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetFlagAction extends Action {
    public final String flag;

    public SetFlagAction(String flag) {
        this.flag = flag;
    }
}
