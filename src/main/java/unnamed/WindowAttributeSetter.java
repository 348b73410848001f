/*
 * Hands the window's current layout attributes to LayoutParamsHelper.apply; nothing else on the
 * window is changed here.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class WindowAttributeSetter extends WindowConfigurator {
    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        LayoutParamsHelper.apply(layoutParams);

        return;
    }
}
