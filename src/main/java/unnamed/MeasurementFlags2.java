/*
 * Registers one boolean flag under its measurement key, defaulting to false, when the class loads.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final BooleanFlag disableFirebaseInstanceIdFlag;

    static {
        disableFirebaseInstanceIdFlag = SchedulerConstants.flagFactory.createFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
