package unnamed;

/** The owner a DispatchRunnable built for an activity holder is given; it is only checked for null. */
public interface ActivityLifecycleOwner {
}
