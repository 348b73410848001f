/*
 * getResultCode is the result the SMS sender set on this broadcast, and it is passed to the engine
 * unchanged. If there is no engine yet, the broadcast is dropped.
 */
package ru.quarodex.andgalaxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells the engine how sending its SMS ended (broadcast "android.com.galaxy.SMS_SENT"). */
final class SmsSentReceiver extends BroadcastReceiver {
    private final GalaxyScreen screen;

    SmsSentReceiver(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (GameCore.engine != null)
            GameCore.engine.smsSent(getResultCode());
    }
}
