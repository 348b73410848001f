/*
 * Confirmation dialog fragment set up only through its arguments bundle. newInstance packs the
 * title, text, checkable flag, OK label and request id; onCreate copies them into fields;
 * onCreateView builds the layout from those fields, hiding empty parts and taking default button
 * labels from resources. The host context becomes the listener on attach if it implements
 * DialogListener, and it is released on detach. Button clicks go to ConfirmDialogButtonListener
 * instances tagged 0 for cancel and 1 for OK.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public class ConfirmDialogFragment extends BaseFragment
{
    public String cancelText;
    public int requestId;
    public String okText;
    public boolean checkable;
    public CheckBox checkBox;
    public DialogListener listener;
    public String message;
    public String title;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // If the host does not implement DialogListener, the listener is left as it was, which is
        // null for a new fragment.
        boolean bool = context instanceof DialogListener;
        if (bool) {
            this.listener = (DialogListener)context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        // Without arguments, every field keeps its Java default: null strings, false and 0. The
        // layout then hides the title, message and checkbox and uses the default button labels.
        if (args != null) {
            String title = args.getString("arg_title");
            this.title = title;
            String message = args.getString("arg_text");
            this.message = message;
            this.checkable = args.getBoolean("arg_checkable");
            String cancelText = args.getString("arg_cancel");
            this.cancelText = cancelText;
            String text = args.getString("arg_ok");
            this.okText = text;
            this.requestId = args.getInt("arg_id");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131951926);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131558501, container, false);
        TextView titleView = (TextView)view.findViewById(2131362083);
        String title = this.title;
        // A null or empty title hides the title view instead of showing a blank row.
        if (title != null && !title.isEmpty()) {
            titleView.setText(this.title);
        } else {
            titleView.setVisibility(8);
        }
        TextView textView = (TextView)view.findViewById(2131362082);
        textView.setText(this.message);
        String message = this.message;
        if (message == null || message.isEmpty()) {
            textView.setVisibility(8);
        }
        TextView cancelBttn = (TextView) view.findViewById(2131362077);
        CharSequence cancelText = this.cancelText;
        // Null means no custom label was given. newInstance always stores null under arg_cancel,
        // so dialogs built by it always show the resource label here.
        if (cancelText == null) {
            cancelText = this.getResources().getText(2131886092);
        }
        cancelBttn.setText(cancelText);
        cancelBttn.setOnClickListener(new ConfirmDialogButtonListener(this, 0));
        TextView okBttn = (TextView) view.findViewById(2131362080);
        CharSequence okText = this.okText;
        // Only null falls back to the resource string; an empty OK label is kept and shows as
        // empty.
        if (okText == null) {
            okText = this.getResources().getText(2131886628);
        }
        okBttn.setText(okText);
        okBttn.setOnClickListener(new ConfirmDialogButtonListener(this, 1));
        this.checkBox = (CheckBox) view.findViewById(2131362078);
        TextView checkLabel = (TextView) view.findViewById(2131362079);
        if (checkLabel != null) {
            checkLabel.setOnClickListener(new ClickHandler(14, this));
        }
        // A dialog that is not checkable hides both the checkbox and its text label.
        if (!this.checkable) {
            this.checkBox.setVisibility(8);
            checkLabel.setVisibility(8);
        }
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // The "showStackMsg" action runs only when the dialog had no target fragment and its
        // activity is AcGalaxyPlanet.
        if (getTargetFragment() == null) {
            FragmentActivity activity = this.getActivity();
            if (activity instanceof AcGalaxyPlanet) {
                ((AcGalaxyPlanet) activity).handleDialogAction("showStackMsg");
            }
        }
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        // Clearing the listener stops the fragment from holding the detached host context.
        this.listener = null;
    }

    public static ConfirmDialogFragment newInstance(String title, String text, boolean checkable, String okText, int requestId)
    {
        // Values go into the arguments Bundle so they survive the framework recreating the
        // fragment; onCreate reads them back under the same keys.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putString("arg_text", text);
        args.putBoolean("arg_checkable", checkable);
        args.putString("arg_check", null);
        args.putString("arg_cancel", null);
        args.putString("arg_ok", okText);
        args.putInt("arg_id", requestId);
        fragment.setArguments(args);
        return fragment;
    }
}
