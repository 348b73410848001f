/*
 * Kotlin zero-argument function that looks up one view in the holder's itemView each time it is
 * invoked, chosen by index: 0 gives imgLeftButton and 1 gives txtTitle.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.quarodex.andgalaxy.R;

public final class ViewLookup extends Lambda implements Function0 {
    public final int index;
    public final TitleBarHolder holder;

    public ViewLookup(TitleBarHolder holder, int index) {
        super(0);
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                return (ImageView)this.holder.itemView.findViewById(R.id.imgLeftButton);
            case 1:
                return (TextView)this.holder.itemView.findViewById(R.id.txtTitle);
            // Every index other than 0 and 1 returns the imgLeft ImageView.
            default:
                return (ImageView)this.holder.itemView.findViewById(R.id.imgLeft);
        }
    }
}
