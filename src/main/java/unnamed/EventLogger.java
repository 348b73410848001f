package unnamed;

import android.os.Bundle;

import java.util.HashSet;

/**
 * kind 0 forwards only names found in the holder's primary set. Any other kind forwards every
 * event whose name is not reserved.
 */
public final class EventLogger implements AnalyticsEventListener {
    public final int kind;
    public final Object payload;

    public EventLogger(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        switch (this.kind) {
            case 0:
                MultiRoleHolder holder = (MultiRoleHolder) this.payload;
                if (((HashSet) holder.primary).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    ImmutableNameSet reserved = ReservedEvents.NAMES;
                    String mapped = PlanetCallback.lookup(str2, EventNames.NAME_KEYS, EventNames.NAME_VALUES);
                    // Sends the mapped name when the lookup finds one, otherwise the original
                    // name.
                    bundle2.putString("events", mapped != null ? mapped : str2);
                    ((WaitTarget) holder.secondary).send(2, bundle2);
                    return;
                }
                return;
            default:
                // A null first argument or a reserved name drops the event without sending
                // anything.
                if (str == null || ReservedEvents.NAMES.contains(str2)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str2);
                bundle3.putLong("timestampInMillis", j);
                bundle3.putBundle("params", bundle);
                ((WaitTarget) ((WorkerSettings) this.payload).target).send(3, bundle3);
                return;
        }
    }
}
