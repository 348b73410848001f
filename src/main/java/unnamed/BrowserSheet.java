package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * The planet screen's pull-up browser sheet: a card with its own BrowserTab over a scrim. State 1
 * means closed; opening loads the page set in url/method/postData for the given user.
 */
public final class BrowserSheet extends ThemeListenerBase {
    public int state;
    public boolean attached;
    public View root;
    public View scrim;
    public CardView card;
    public BottomSheetBehavior behavior;
    public Object actionHandler;
    public ImageView closeButton;
    public ImageView refreshButton;
    public TextView titleView;
    public View progress;
    public GalaxyWebView webView;
    public ImageView loadingImage;
    public BrowserTab browser;
    public HtmlTemplate resources;
    public Object inputState;
    public String url;
    public String method;
    public String postData;
    public int userId;
    public String password;
    public int targetUserId;

    /** Hides the sheet and its scrim. */
    public final void close() {
        state = 1;
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        scrim.setVisibility(View.GONE);
    }

    /** From the closed state, shows the sheet at its peek height and loads its page. */
    public final void applyState(int current) {
        if (current != 1 || url == null) {
            return;
        }
        state = 2;
        root.setVisibility(View.VISIBLE);
        scrim.setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if ("post".equalsIgnoreCase(method)) {
            browser.loadWithHeaders(url, ListParser.INSTANCE.invoke(postData == null ? "" : postData), true);
            return;
        }
        String page = url;
        if (postData != null && !postData.isEmpty()) {
            page = page + (page.contains("?") ? "&" : "?") + postData;
        }
        browser.loadPage(page, true);
    }

    /** Lays the card out again, e.g. after the chat input panel changed. */
    public final void updateLayout() {
        card.requestLayout();
    }

    @Override
    public final void onStyleChanged(ColorTheme theme, boolean dark, int animationDuration) {
        card.setCardBackgroundColor(Color.parseColor(theme.baseColor));
        titleView.setTextColor(Color.parseColor(theme.titleColor));
    }
}
