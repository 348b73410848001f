/*
 * Single-method interface through which a component receives a KeyEvent and answers with a
 * boolean.
 */
package unnamed;

import android.view.KeyEvent;

/** A component that takes key events after the window has had them (ViewUtils.dispatchKeyEventCompat). */
public interface ComponentCompat {
    boolean dispatchKeyEvent(KeyEvent event);
}
