/*
 * ServiceConnectionListener casts the IBinder to this class and reads the service through
 * getService; the reference never changes after construction.
 */
package ru.quarodex.andgalaxy;

import android.os.Binder;

/** Hands the bound {@link SvCListen} to the screen in the same process. */
public class LocalBinder extends Binder {
    private final SvCListen service;

    public LocalBinder(final SvCListen service) {
        this.service = service;
    }

    public SvCListen getService() {
        return service;
    }
}
