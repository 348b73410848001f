// Stands for the RuStore Pay SDK (internal part): its security check dialog; the payment service itself is not rebuilt.
package unnamed;

import androidx.fragment.app.DialogFragment;

/** The dialog that opens the bank's security check page (argument securityCheckUrl). */
public final class SecurityCheckDialog extends DialogFragment {
}
