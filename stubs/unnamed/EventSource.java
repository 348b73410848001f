// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Source of analytics events. */
public class EventSource {
}
