// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps a Single's value; a Single the mapper returns is followed. */
public final class LazyOperator extends Single {
    public final Single source;
    public final Function1 mapper;
    public final int kind;

    public LazyOperator(Single source, Function1 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        new MappedSingle(source, mapper, kind).subscribe(observer);
    }
}
