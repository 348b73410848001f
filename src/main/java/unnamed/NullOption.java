/*
 * Action subtype with no data; INSTANCE is a shared instance, though the constructor stays public.
 */
package unnamed;

public final class NullOption extends Action
{
	public static final NullOption INSTANCE = new NullOption();
	
	public NullOption() { super(); }
}
