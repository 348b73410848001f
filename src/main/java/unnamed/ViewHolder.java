/*
 * Restyles a list screen's header, list, footer and logo when the color theme changes, animating
 * the header background and tinting the other views and the adapter's items at once.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

public final class ViewHolder extends ThemeListenerBase {
    public ItemListAdapter adapter;
    public View headerView;
    public ListView listView;
    public View footerView;
    public ImageView logoView;

    @Override
    public final void onStyleChanged(ColorTheme theme, boolean forceDark, int duration) {
        // Running animations are cancelled first so an earlier color animation does not overlap
        // this one.
        cancelAnimations();
        ColorDrawable bgDrawable = (ColorDrawable) headerView.getBackground();
        // A missing background starts the animation from 0, fully transparent black.
        int bgColor = bgDrawable != null ? bgDrawable.getColor() : 0;
        ValueAnimator bgAnim = ValueAnimator.ofObject(new ArgbEvaluator(), bgColor, Color.parseColor(theme.headerColor));
        bgAnim.setDuration(duration);
        bgAnim.addUpdateListener(new AnimationUpdateListener(4, this));
        registerAnimator(bgAnim);
        bgAnim.start();

        ((BitmapDrawable) listView.getBackground()).setColorFilter(Color.parseColor(theme.listColor), PorterDuff.Mode.SRC_IN);
        footerView.getBackground().setColorFilter(Color.parseColor(theme.footerColor), PorterDuff.Mode.SRC_IN);
        logoView.setColorFilter(Color.parseColor(theme.logoColor), PorterDuff.Mode.SRC_IN);

        ItemListAdapter currentAdapter = this.adapter;
        currentAdapter.theme = theme;
        currentAdapter.darkMode = forceDark;
        // Example: an itemTintColor of #FF8040 gives r 1.0, g 128/255 ≈ 0.502 and b 64/255 ≈
        // 0.251, so white item pixels take that color and alpha stays as it was.
        int tintColor = Color.parseColor(theme.itemTintColor);
        float r = ((tintColor >> 16) & 0xFF) / 255.0f;
        float g = ((tintColor >> 8) & 0xFF) / 255.0f;
        float b = (tintColor & 0xFF) / 255.0f;
        // scales the red, green and blue channels by the tint color
        ColorMatrix matrix = new ColorMatrix(new float[]{
            r, 0,0,0,0,
            0, g, 0,0,0,
            0,0,b,0,0,
            0,0,0,1,0,
            0,0,0,0,1
        });
        currentAdapter.normalFilter = new ColorMatrixColorFilter(matrix);
        // Invalidating makes the list rebuild its rows so the new theme, dark flag and filter take
        // effect.
        currentAdapter.notifyDataSetInvalidated();
    }
}
