/*
 * Holds one HashedCache, built at class load from default worker settings and 11.
 */
package unnamed;

public final class SchedulerHolder {

    public static final HashedCache scheduler;

    static {
        WorkerSettings workers = SchedulerConstants.DEFAULT_SETTINGS;
        scheduler = new HashedCache(workers, 11);
    }
}
