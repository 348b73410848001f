/*
 * Forwards every broadcast it receives to the AnimUtils callback; the context and intent are not
 * read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverDelegate extends BroadcastReceiver {
    public final AnimUtils callback;

    public ReceiverDelegate(AnimUtils screenOnStateObserver) {
        super();
        this.callback = screenOnStateObserver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.callback.onBroadcastReceived();
    }
}
