/*
 * Forwards an accepted object to a FragmentActivity. Whatever kind was set at construction, the
 * activity's fragment controller is told its state is not saved.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements ResultConsumer {
    public final int kind;
    public final FragmentActivity activity;
    public ActivityConsumer(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        FragmentActivity activity = this.activity;
        // Kind 0 casts the object to Configuration and any other kind casts it to Intent. A wrong
        // type throws ClassCastException, and both branches then make the same call.
        switch (kind) {
            case 0:
                Configuration con = (Configuration) o;
                activity.mFragments.noteStateNotSaved();
                break;
            default:
                Intent intent = (Intent) o;
                activity.mFragments.noteStateNotSaved();
                break;
        }
    }
}
