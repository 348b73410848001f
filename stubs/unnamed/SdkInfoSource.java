// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Source of the SDK facts sent with metrics. */
public class SdkInfoSource {
}
