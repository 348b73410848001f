// Stands for the RuStore SDK: the bundled manifest of the pay library ru.rustore.sdk.pay (not served by any registry).
package unnamed;

public final class PayManifest implements LibraryManifest {
}
