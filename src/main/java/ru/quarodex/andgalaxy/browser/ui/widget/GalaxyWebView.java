/*
 * WebView subclass that passes each scroll change to one optional listener, after the framework
 * has handled it. The three constructors only pass through, so the view can be built in code or
 * inflated from a layout.
 */
package ru.quarodex.andgalaxy.browser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view for its in-app browser pages; tells an optional listener when its content
 * scrolls (the planet screen hides and shows its toolbar from it).
 */
public class GalaxyWebView extends WebView {

    /** Hears the web view's scroll changes. */
    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * A public, unsynchronized field: assign or clear it directly. Null means no one is told.
     */
    public OnScrollChangeListener scrollListener;

    public GalaxyWebView(Context context) {
        super(context);
    }

    public GalaxyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalaxyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The field is read once into a local, so a listener cleared during the call cannot cause
        // a null dereference between the check and the call.
        OnScrollChangeListener listener = this.scrollListener;
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
