/*
 * Builds a MappedSingle from source, mapper and kind, hands it to AsyncValue, and keeps kind here
 * as well.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** An {@link AsyncValue} whose value is its source's passed through a mapping function. */
public final class MappedObservable extends AsyncValue {
    public final int kind;

    public MappedObservable(Single source, Function1 mapper, int kind) {
        super(new MappedSingle(source, mapper, kind), null);
        this.kind = kind;
    }
}
