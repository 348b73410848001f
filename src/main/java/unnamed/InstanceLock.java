package unnamed;

/** Its class object is the lock under which the shared ComponentHolder is made once. */
public final class InstanceLock {
}
