// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;
import android.widget.TextView;

/** A status line's views: its text and its container (null before the view exists). */
public final class StatusBinder {
    public TextView textView;
    public View container;
}
