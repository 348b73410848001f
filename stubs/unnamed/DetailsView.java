// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;

/** The views of the details panel. */
public final class DetailsView {
    public View errorView;
    public View contentView;
    public View loadingView;
}
