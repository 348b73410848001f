/*
 * Callback contract that exposes its Operation context and receives a result through resumeWith.
 */
package unnamed;

public interface Continuation
{
	Operation getContext();
	
	void resumeWith(Object result);
}
