// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Configuration of the SDK's schedulers. */
public final class SchedulerConfig {
}
