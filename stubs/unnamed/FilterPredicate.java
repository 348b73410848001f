// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

/** Tells whether an item passes a filter (a Boolean). */
public interface FilterPredicate {
    Object invoke(Object item);
}
