/*
 * Main-thread handler that runs the planet view's animation update for each tick message while the
 * view is ready.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Runs the planet view's animation tick (message PlanetView.MSG_TICK) while the view is ready.
 */
public class TickHandler extends Handler {
    public final int kind;
    public final PlanetView view;

    public TickHandler(int kind, PlanetView view) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with other codes, and ticks that arrive before the view is ready, are dropped
        // and not posted again.
        if (msg.what == PlanetView.MSG_TICK && view.ready) {
            view.updateAnimations();
        }
    }
}
