/*
 * Adapts the measurement SDK's OnEventListener into calls on an AnalyticsConnectorListener, with
 * kind choosing between two behaviours. Kind 0 reads a MultiRoleHolder. When the event name is in
 * the holder's primary HashSet, it reports code 2 with an "events" bundle holding the name, or
 * zzjf.zza's result for that name when the result is non-null. Any other kind reports code 3 with
 * the name, timestamp and parameters, but only when the origin is non-null and zzd.zze accepts the
 * name.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjf;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.internal.zzd;

import java.util.HashSet;

public final class EventLogger implements AppMeasurementSdk.OnEventListener {
    /**
     * 0 selects the MultiRoleHolder branch and any other value selects the direct-listener branch;
     * payload must match the cast that the chosen branch applies.
     */
    public final int kind;
    public final Object payload;

    public EventLogger(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        switch (this.kind) {
            case 0:
                MultiRoleHolder holder = (MultiRoleHolder) this.payload;
                // primary must be a HashSet and secondary an AnalyticsConnectorListener, or the
                // casts throw ClassCastException.
                if (((HashSet) holder.primary).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    boolean reserved = !zzd.zze(str2);
                    String mapped = zzjf.zza(str2);
                    bundle2.putString("events", mapped != null ? mapped : str2);
                    ((AnalyticsConnector.AnalyticsConnectorListener) holder.secondary).onMessageTriggered(2, bundle2);
                    return;
                }
                return;
            default:
                if (str == null || !zzd.zze(str2)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str2);
                // The event time j is passed through unchanged under timestampInMillis.
                bundle3.putLong("timestampInMillis", j);
                bundle3.putBundle("params", bundle);
                ((AnalyticsConnector.AnalyticsConnectorListener) this.payload).onMessageTriggered(3, bundle3);
                return;
        }
    }
}
