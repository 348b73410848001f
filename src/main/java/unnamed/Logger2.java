package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class Logger2 {
    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
