// Stands for the RuStore SDK (metrics): one stored metrics event and its row key (not served by any registry).
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MetricsEventEntity {
    /** The row's "uuid" column. */
    public String uuid;
    /** The event itself. */
    public Object event;

    /** Writes a (uuid, bytes) row entry as the quoted uuid, for a "uuid IN (...)" list. */
    public static final Function1<Object, CharSequence> QUOTED_UUID = entry -> "'" + ((Pair) entry).getFirst() + "'";
}
