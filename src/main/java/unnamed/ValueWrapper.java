package unnamed;

import java.util.concurrent.Callable;

/** A task whose result is the value it wraps. */
public final class ValueWrapper implements Callable {
    public final Object value;
    public final int kind;

    public ValueWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return value;
    }
}
