/*
 * Action subtype carrying one immutable string, fixed at construction.
 */
package unnamed;

public final class StringOption extends Action
{
	public final String text;
	
	public StringOption(String text)
	{
		super();
		this.text = text;
	}
}
