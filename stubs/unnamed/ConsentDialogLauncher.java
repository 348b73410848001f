// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Opens the consent dialog. */
public final class ConsentDialogLauncher {
    public DialogNavigator navigator;
}
