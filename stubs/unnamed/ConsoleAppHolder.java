// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Holds the console application id, null until set. */
public final class ConsoleAppHolder {
    public ru.rustore.sdk.pay.model.ConsoleApplicationId appId;
}
