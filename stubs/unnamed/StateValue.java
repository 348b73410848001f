// Stands for the RuStore metrics SDK (internal): one value of the SDK's state flow (not served by any registry).
package unnamed;

public final class StateValue {
}
