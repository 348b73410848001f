/*
 * Copies the binding callbacks into the screen's listener and bound fields.
 */
package ru.quarodex.andgalaxy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Keeps the screen's bound {@link SvCListen} and its bound flag. */
final class ServiceConnectionListener implements ServiceConnection {
    private final GalaxyScreen screen;

    ServiceConnectionListener(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // The cast needs the service to hand back a LocalBinder; the service reference is stored
        // before bound becomes true.
        screen.listener = ((LocalBinder) service).getService();
        screen.bound = true;
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        // On disconnect only the flag is reset, and listener still points at the old service
        // object.
        screen.bound = false;
    }
}
