/*
 * Action subtype carrying a single immutable boolean flag, fixed at construction.
 */
package unnamed;

public final class BooleanOption extends Action
{
	public final boolean enabled;
	
	public BooleanOption(boolean enabled)
	{
		super();
		this.enabled = enabled;
	}
}
