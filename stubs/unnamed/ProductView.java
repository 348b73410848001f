// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The product header of the pay sheet. */
public final class ProductView extends Fragment {
    public View primaryPanel;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View footerView;
}
