// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A Single whose value goes through a function (which may answer another Single). */
public final class ResultMapper2 extends Single {
    public final Single source;
    public final Function1 mapper;
    public final int kind;

    public ResultMapper2(Single source, Function1 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        new MappedSingle(source, mapper, kind).subscribe(observer);
    }
}
