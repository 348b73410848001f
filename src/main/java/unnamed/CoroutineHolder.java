package unnamed;

public interface CoroutineHolder
{
    CoroutineScope getScope();
    
    AppInfo getJob();
}
