/*
 * BaseNode subtype that adds nothing; it only forwards its node to the superclass.
 */
package unnamed;

public final class DelegatingWrapper extends BaseNode
{
	public DelegatingWrapper(NodeSource node)
	{
		super(node);
	}
}
