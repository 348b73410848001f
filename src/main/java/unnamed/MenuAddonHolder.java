/*
 * Plain mutable holder for one menu addon row: its views, two animators, the bound item and a
 * callback object, with no behaviour of its own.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

public final class MenuAddonHolder {
    public View rootView;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ValueAnimator iconAnimator;
    public ValueAnimator titleAnimator;
    public MenuAddonItem item;
    public PlanetCallbacks listener;
}
