/*
 * Wraps a supplier so that delegate.get() runs at most once, through double-checked locking on the
 * volatile initialized flag, and every later call returns the cached result, including a null one.
 * Both fields are transient, so a deserialized instance calls the delegate again.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class MemoizingSupplier implements SupplierBase, Serializable {
	public transient Object value;
	public transient volatile boolean initialized;
	public final SupplierBase delegate;

	public MemoizingSupplier(SupplierBase delegate) {
		this.delegate = Objects.requireNonNull(delegate);
	}

	@Override
	public final Object get() {
		if (!this.initialized) {
			synchronized (this) {
				if (!this.initialized) {
					Object obj = delegate.get();
					value = obj;
					// Written after value, so any thread that reads initialized as true through
					// the volatile field also sees value.
					initialized = true;
					return obj;
				}
			}
		}

		return value;
	}

	@Override
	public final String toString() {
		Object obj;
		if (this.initialized) {
			final var val = this.value;
			obj = "<supplier that returned " + val + ">";
		} else {
			obj = delegate;
		}

		return "Suppliers.memoize(" + obj + ")";
	}
}
