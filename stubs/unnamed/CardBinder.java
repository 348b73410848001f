// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A screen showing one card: its icon, title, subtitle, separator and action (null before its view exists). */
public class CardBinder extends Fragment {
    public View separatorView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View actionView;
}
