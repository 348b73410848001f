/*
 * A BaseNode subclass that only passes its NodeContext to the parent constructor.
 */
package unnamed;

public final class TransformAdapter extends BaseNode {
    public TransformAdapter(NodeContext context) {
        super(context);
    }
}
