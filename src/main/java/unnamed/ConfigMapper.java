/*
 * Maps one argument to a result as a Kotlin one-argument function, with the branch fixed by mode
 * at construction. Some branches format or narrow values: a byte becomes two hex digits, an item
 * or a node's parent is narrowed to a subtype or null, and a parameter node becomes key=value
 * text. A DataStore corruption is logged and replaced by a default provider. Mode 9 rewrites a
 * mutable preferences object in place, and any mode above 12 returns a random number. The
 * argument's runtime type must match the mode, or its cast throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ru.quarodex.andgalaxy.activities.AcAstral;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public final class ConfigMapper implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch branch in invoke on every call; it never changes after construction.
     */
    public final int mode;

    public ConfigMapper(int i14) {
        this.mode = i14;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                String text = (String) obj;
                int defaultValue = AcAstral.DEFAULT_VALUE;
                return unit;
            }
            case 1: {
                Integer number = (Integer) obj;
                int defaultValue = AcAstral.DEFAULT_VALUE;
                return unit;
            }
            case 2: {
                String text = (String) obj;
                return unit;
            }
            case 3: {
                Integer number = (Integer) obj;
                String baseUrl = AcGalaxyPlanet.picsBaseUrl;
                return unit;
            }
            case 4: {
                Object[] objArr = new Object[1];
                Byte b = (Byte) obj;
                objArr[0] = b;
                b.byteValue();
                // %02x pads to two lowercase hex digits, and a Byte is printed unsigned, so 10
                // gives "0a" and -1 gives "ff".
                String format = String.format("%02x", Arrays.copyOf(objArr, 1));
                return format;
            }
            case 5: {
                Cancelable cancelable = (Cancelable) obj;
                return unit;
            }
            case 6: {
                BaseItem item = (BaseItem) obj;
                // Returns the item itself when it is a GroupItem, otherwise null.
                if (item instanceof GroupItem) {
                    obj2 = (GroupItem) item;
                }
                return obj2;
            }
            case 7: {
                CorruptionException corruptionException = (CorruptionException) obj;
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                // The corruption is only logged; returning the default lets the caller carry on
                // with that value instead of failing.
                return FallbackProviderFactory.DEFAULT;
            }
            case 8: {
                Payload payload = (Payload) obj;
                return unit;
            }
            case 9: {
                // Keeps only the sets that contain today's stamp and stores how many were kept.
                MutablePrefs prefs = (MutablePrefs) obj;
                PrefKey countKey = UsageTracker.countKey;
                Map map = prefs.asMap();
                Map entries = prefs.entries;
                // j counts the sets that are kept and decides whether countKey is stored or
                // removed at the end.
                long j = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set set = (Set) entry.getValue();
                        String today = UsageTracker.dayStamp(System.currentTimeMillis());
                        // A set without today's stamp is dropped; checkMutable runs before the
                        // removal from the backing entries map.
                        if (!set.contains(today)) {
                            prefs.checkMutable();
                            entries.remove(key);
                        } else {
                            Object[] elements = {today};
                            HashSet single = new HashSet<>(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!single.add(element)) {
                                ErrorReporter.reportDuplicate("duplicate element: ", element);
                                return null;
                            }
                            // A kept set is replaced by an unmodifiable one-element set holding
                            // only today's stamp, so {d1, today} becomes {today}.
                            prefs.put(key, Collections.unmodifiableSet(single));
                            j += 1L;
                        }
                    }
                }
                // When no set was kept, the count entry is removed rather than stored as 0.
                if (j == 0L) {
                    prefs.checkMutable();
                    entries.remove(countKey);
                    return null;
                }
                prefs.put(countKey, j);
                return null;
            }
            case 10: {
                ParamNode node = (ParamNode) obj;
                Node parent = node.parent;
                // Yields the parent only when it is itself a ParamNode, so the top of a ParamNode
                // chain maps to null.
                if (parent instanceof ParamNode) {
                    obj2 = (ParamNode) parent;
                }
                return obj2;
            }
            case 11: {
                ParamNode node = (ParamNode) obj;
                // For key "a" and value 1 this gives "a=1".
                return node.key + "=" + node.value;
            }
            case 12: {
                Payload payload = (Payload) obj;
                return unit;
            }
            default:
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647, which ends exactly at Integer.MAX_VALUE without overflow.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
        }
    }

    public ConfigMapper(int i14, Object unused) {
        this.mode = i14;
    }
}
