// Stands for the RuStore metrics SDK (internal): packs metrics events for sending (not served by any registry).
package unnamed;

import android.content.Context;

public final class EventPacker {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public EventPacker(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
