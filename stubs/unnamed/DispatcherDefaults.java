// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's dispatcher holder, as callers read it before asking for a dispatcher. */
public final class DispatcherDefaults {
}
