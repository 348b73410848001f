/*
 * Holds the host, timers and timing a loading cover needs. FoldTask reads the started and paused
 * flags here to decide whether a queued step still runs. reset clears started first, so a step
 * already posted to a timer finds it false and does nothing; it then cancels both timers and stops
 * the host.
 */
package unnamed;

/** Drives a browser's loading cover (FoldHost) with a delay timer and a repeating timer. */
public final class FoldController {
    /** No repeating: the cover is only shown. */
    public static final FoldTiming DEFAULT_TIMING = new FoldTiming(0, 0);

    public final FoldHost host;
    public final FoldState foldState;
    public final Timer delayTimer;
    public final Timer repeatTimer;
    public FoldTiming timing = DEFAULT_TIMING;
    public boolean paused;
    public boolean started;

    public FoldController(FoldHost host, FoldState foldState, Timer delayTimer, Timer repeatTimer) {
        this.host = host;
        this.foldState = foldState;
        this.delayTimer = delayTimer;
        this.repeatTimer = repeatTimer;
    }

    /** The page has loaded: stops both timers and takes the cover away. */
    public void reset() {
        this.started = false;
        this.delayTimer.cancel();
        this.repeatTimer.cancel();
        this.host.stop();
    }
}
