/*
 * Lifecycle of one effect; each call to onTick advances it by one step.
 */
package unnamed;

/**
 * A running scene effect: started, stopped, restarted when the screen resumes, and ticked by the
 * planet view.
 */
public interface AnimationCallback {
    void start();

    void stop();

    void restart();

    void onTick();
}
