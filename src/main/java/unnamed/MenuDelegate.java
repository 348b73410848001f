/*
 * Holds the toolbar and window callback as plain mutable fields; nothing here dispatches menu
 * events, so the callback is only stored.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar drawn by a toolbar: the toolbar and the window callback that receives its menu
 * events (the role of appcompat's package-private ToolbarActionBar).
 */
public class MenuDelegate {
    public Toolbar toolbar;
    public Window.Callback windowCallback;

    public MenuDelegate(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    /** The toolbar's options menu, which DispatchRunnable kind 23 fills anew. */
    public android.view.Menu createMenu() {
        // Returns the toolbar's own live menu, so items added to it show on the toolbar.
        return this.toolbar.getMenu();
    }
}
