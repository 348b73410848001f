/*
 * Carries a page's bottom sheet command as eight immutable values, each matching the BrowserArgs
 * constructor slot in the same position. So title becomes the url and tag the height, whatever the
 * field names suggest.
 */
package unnamed;

import java.util.List;

/**
 * A page's bottom sheet command: what the sheet's {@link BrowserArgs} are built from, in their order
 * (url, html, action, post data, pull url, pull action, history, height).
 */
public final class BottomSheetAction extends Action {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final List primaryAction;
    public final String secondaryAction;
    public final String style;
    public final String cancelable;
    public final int tag;

    public BottomSheetAction(String title, String subtitle, String imageUrl, List primaryAction, String secondaryAction,
            String style, String cancelable, int tag) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.style = style;
        this.cancelable = cancelable;
        this.tag = tag;
    }
}
