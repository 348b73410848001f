/*
 * Wraps another drawable's constant state. Each newDrawable variant asks the delegate for a fresh
 * drawable, casts it to VectorDrawable and stores it in a new VectorDrawableImpl. Theme and
 * configuration queries are passed straight through to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {

    public final android.graphics.drawable.Drawable.ConstantState mDelegateState;

    public VectorConstantState(android.graphics.drawable.Drawable.ConstantState constantState) {
        // The delegate must produce VectorDrawable instances; otherwise the casts in newDrawable
        // throw ClassCastException.
        mDelegateState = constantState;
    }

    @Override
    public final Drawable newDrawable() {
        // Every call creates a new wrapper, so drawables made from this state never share a
        // VectorDrawableImpl.
        VectorDrawableImpl drawableImpl = new VectorDrawableImpl();
        drawableImpl.mVisualDrawable = (VectorDrawable) mDelegateState.newDrawable();
        return drawableImpl;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        VectorDrawableImpl drawableImpl = new VectorDrawableImpl();
        drawableImpl.mVisualDrawable = (VectorDrawable) mDelegateState.newDrawable(res);
        return drawableImpl;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorDrawableImpl drawableImpl = new VectorDrawableImpl();
        drawableImpl.mVisualDrawable = (VectorDrawable) mDelegateState.newDrawable(res, theme);
        return drawableImpl;
    }

    @Override
    public final boolean canApplyTheme() {
        return mDelegateState.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return mDelegateState.getChangingConfigurations();
    }
}
