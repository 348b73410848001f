// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import androidx.fragment.app.DialogFragment;

/** The dialog asking for consent. */
public final class ConsentDialog extends DialogFragment {
}
