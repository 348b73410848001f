package unnamed;

/** Told when a wait it asked for is over (DispatchRunnable kinds 2 and 3). */
public interface WaitCallback {
    void onWaitFinished();
}
