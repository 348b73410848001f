// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's screen that pays with a saved card binding; its arguments are "bindingId" and "purchaseId". */
public class BindingFragment extends androidx.fragment.app.Fragment {
}
