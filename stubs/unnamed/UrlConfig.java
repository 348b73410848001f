// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Settings of the SDK host names. */
public final class UrlConfig {
}
