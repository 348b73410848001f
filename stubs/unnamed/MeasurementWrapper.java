// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.adservices.measurement.MeasurementManager;

/** Wraps the platform's measurement manager. */
public final class MeasurementWrapper {
    public final MeasurementManager manager;

    public MeasurementWrapper(MeasurementManager manager) {
        this.manager = manager;
    }
}
