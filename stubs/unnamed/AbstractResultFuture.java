// Stands for a shrunk future base of the bundled Google libraries: a guava AbstractFuture whose result others may set.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class AbstractResultFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
