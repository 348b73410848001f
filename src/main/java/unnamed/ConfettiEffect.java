/*
 * AnimationCallback that drives a particle system over a view. start emits from the view unless it
 * is already emitting, stop halts emission, and restart does both. The system is assigned after
 * construction; until it is, every call does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Confetti falling over the given view, from a particle system built by the planet fragment. */
public class ConfettiEffect implements AnimationCallback {
    public final Activity activity;
    public final View view;
    /** Set while the view was not measured when the effect was made. */
    public boolean pending;
    public com.plattysoft.leonids.a particleSystem;

    public ConfettiEffect(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        com.plattysoft.leonids.a system = this.particleSystem;
        // The emitting check keeps repeated start calls from launching a second emission.
        if (system != null && !system.emitting) {
            system.b(view, 80);
        }
    }

    @Override
    public void stop() {
        com.plattysoft.leonids.a system = this.particleSystem;
        if (system != null) {
            system.stopEmitting();
        }
    }

    @Override
    public void restart() {
        // Stopping first matters because start does nothing while the system reports that it is
        // emitting.
        stop();
        start();
    }

    @Override
    public void onTick() {
    }
}
