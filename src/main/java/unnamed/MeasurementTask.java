/*
 * Defers one of two calls on the owner's MeasurementService as a ServiceTask. The first
 * constructor sets up a user-property lookup answered through a BundleCallback, and the second
 * sets up an event log carrying a Bundle. The constructor used fixes mode, which decides how
 * payload is cast in execute and whether cancel does anything.
 */
package unnamed;

import android.os.Bundle;

public final class MeasurementTask extends ServiceTask {
    public final int mode;
    public final String name;
    public final String origin;
    /**
     * Holds a BundleCallback when mode is 0 and a Bundle when mode is 1; the casts in execute and
     * cancel rely on this pairing.
     */
    public final Object payload;
    public final boolean flag;
    public final MeasurementSdk owner;

    public MeasurementTask(MeasurementSdk sdk, String name, String origin, boolean flag, BundleCallback callback) {
        super(sdk, true);
        this.mode = 0;
        this.name = name;
        this.origin = origin;
        this.flag = flag;
        this.payload = callback;
        this.owner = sdk;
    }

    @Override
    public final void execute() {
        switch (mode) {
        case 0: {
            MeasurementService service = this.owner.service;
            Checks.checkNotNull(service);
            service.getUserProperties(this.name, this.origin, this.flag, (BundleCallback)this.payload);
            return;
        }

        default: {
            // Both times come from inherited ServiceTask fields and are passed unchanged to the
            // log call.
            long timestamp = this.timestamp;
            long elapsedRealtime = this.elapsedRealtime;

            MeasurementService service = this.owner.service;
            Bundle bundle = (Bundle)this.payload;

            Checks.checkNotNull(service);
            service.logEventWithElapsedTime(this.name, this.origin, bundle, this.flag, true, timestamp, elapsedRealtime);
            return;
        }
        }
    }

    @Override
    public void cancel() {
        switch (mode) {
        case 0: {
            BundleCallback callback = (BundleCallback)this.payload;
            // A canceled lookup still answers its callback, with null, so the callback gets a
            // result even though the lookup never runs.
            callback.onResult(null);
            return;
        }
        default:
            return;
        }
    }


    public MeasurementTask(MeasurementSdk sdk, String name, String origin, Bundle bundle, boolean flag) {
        super(sdk, true);
        this.mode = 1;
        this.name = name;
        this.origin = origin;
        this.payload = bundle;
        this.flag = flag;
        this.owner = sdk;
    }
}
