// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

/** A stream that passes on only its first items. */
public final class TakeOperator {
    /** How many items it passes on. */
    public int count;
}
