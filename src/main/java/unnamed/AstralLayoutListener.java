package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import ru.quarodex.andgalaxy.activities.AcAstral;

/**
 * Layout listener of the astral screen: after each layout it stores the size of the
 * pull-to-refresh area, in dp, where the browser page script reads the view size.
 */
public final class AstralLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AcAstral activity;

    public AstralLayoutListener(int kind, AcAstral activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        AcAstral astral = this.activity;
        View view = astral.swipeRefresh;
        if (view == null) {
            return;
        }
        ViewSize size = (ViewSize) astral.stateHolder.viewSize;
        size.width = (int) (view.getWidth() / astral.screenDensity);
        size.height = (int) (view.getHeight() / astral.screenDensity);
        size.visible = view.getVisibility() == View.VISIBLE;
    }
}
