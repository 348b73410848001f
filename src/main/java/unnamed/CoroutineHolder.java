/*
 * Exposes a RequestContext as its scope and an AppInfo as its job.
 */
package unnamed;

public interface CoroutineHolder
{
    RequestContext getScope();
    
    AppInfo getJob();
}
