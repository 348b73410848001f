/*
 * Callback that redoes layout work for a view held only through a weak reference, so the callback
 * does not keep the view reachable. Mode 0, set by the EditText constructor, passes the field to
 * EditTextProcessor.process with 1; mode 1, set by the SwitchCompat constructor, calls e and d on
 * the switch with its own o and q and then requests a new layout. runEditOrSwitch serves both
 * modes, runSwitch only mode 1.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class LayoutRefresher extends LoadCallback {
    public final int mode;
    public final WeakReference view;

    public LayoutRefresher(EditText text) {
        super();
        this.mode = 0;
        this.view = new WeakReference<>(text);
    }

    public LayoutRefresher(SwitchCompat compat) {
        super();
        this.mode = 1;
        this.view = new WeakReference<>(compat);
    }

    @Override
    public final void runEditOrSwitch() {
        switch (this.mode) {
            case 0:
                EditTextProcessor.process((EditText) this.view.get(), 1);
                break;
            default:
                final SwitchCompat switchCompat = (SwitchCompat) this.view.get();
                // The switch may already have been collected, and then nothing is done.
                if (switchCompat != null) {
                    switchCompat.e(switchCompat.o);
                    switchCompat.d(switchCompat.q);
                    switchCompat.requestLayout();
                }
                break;
        }
    }

    @Override
    public void runSwitch() {
        switch (this.mode) {
            case 1:
                final SwitchCompat switchCompat1 = (SwitchCompat) this.view.get();
                if (switchCompat1 != null) {
                    switchCompat1.e(switchCompat1.o);
                    switchCompat1.d(switchCompat1.q);
                    switchCompat1.requestLayout();
                }
                break;
            default:
                break;
        }
    }
}
