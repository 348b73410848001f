/*
 * Shows a loading dialog with a transparent window and a spinning image, then dismisses itself
 * after a handler message posted from onResume is processed. onCreate builds the Handler with this
 * fragment as its callback, so it has to run before onResume posts to it. onStart runs before that
 * message arrives, so its first call only marks the dismissal as pending. handleMessage then sets
 * readyToDismiss and re-enters onStart, which calls dismissInternal by reflection.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ru.quarodex.andgalaxy.R;

public class AutoDismissDialogFragment extends BaseFragment implements Handler.Callback {
    public View contentView;
    public Context context;
    public Handler handler;
    private final int DISMISS_FRAGMENT_WHAT = 20150522;
    public boolean readyToDismiss = false;
    public boolean dismissPending = false;

    @Override
    public void onResume() {
        // mCalled is set directly in place of calling super.onResume, so the Fragment check that
        // the superclass method ran still passes.
        LibraryAccess.set(this, "mCalled", true);
        // A zero delay still queues the message, so handleMessage runs on a later pass of the
        // looper, after onResume has returned.
        handler.sendEmptyMessageDelayed(DISMISS_FRAGMENT_WHAT, 0L);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (readyToDismiss) {
            // All three arguments of the reflective dismissInternal call are false. Clearing
            // readyToDismiss afterwards makes a later onStart wait for a new message.
            LibraryAccess.call(this, "dismissInternal", new Class<?>[]{boolean.class, boolean.class, boolean.class}, false, false, false);
            readyToDismiss = false;
        } else {
            // Not ready yet; dismiss once the pending message arrives.
            dismissPending = true;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dlg;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == DISMISS_FRAGMENT_WHAT) {
            readyToDismiss = true;
            if (dismissPending) {
                dismissPending = false;
                try {
                    // Re-entering onStart also calls super.onStart again. An IllegalStateException
                    // from it is swallowed, so the message still counts as handled.
                    onStart();
                } catch (IllegalStateException e) {
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        setStyleResource(2131951928);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_loading, null);
        ImageView fan2 = contentView.findViewById(2131362445);
        // by name: the code's anim id 0x7f01000e can't be kept, aapt v1 gives type 0x7f01 to attr
        fan2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fan_rotate));
        return contentView;
    }
}
