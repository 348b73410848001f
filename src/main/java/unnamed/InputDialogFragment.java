/*
 * Text-input dialog fragment set up through its arguments: optional initial text, title, maximum
 * length and a tag to report on dismiss. onAttach reads the dismiss tag first. onCreateView builds
 * the view from the other arguments and attaches click listeners. onDismiss hands the tag to an
 * AcGalaxyPlanet host activity. What the field and the two buttons do lives in
 * DialogClickListener, which gets this fragment and a kind number.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public class InputDialogFragment extends DialogFragment {
    public EditText inputField;
    public String dismissTag;
    public Activity hostActivity;
    public InputHandler handler;
    public View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dialog has no title bar, and its theme comes from a fixed style resource.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131951926);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so the dismiss tag is known before the view exists;
        // without arguments it stays null.
        this.hostActivity = activity;
        final BaseBundle args = getArguments();
        if (args != null) {
            this.dismissTag = args.getString("ondismiss");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with no parent, so no container applies its root layout
        // parameters.
        this.rootView = layoutInflater.inflate(2131558491, null);
        final BaseBundle args = getArguments();
        this.inputField = (EditText) this.rootView.findViewById(2131362084);
        if (args != null) {
            // Each key is optional; a missing key leaves the layout's default.
            if (args.containsKey("inputtext")) {
                EditText editText = this.inputField;
                editText.setText(args.getString("inputtext"));
                // Puts the cursor after the prefilled text.
                editText.setSelection(editText.getText().length());
            }
            if (args.containsKey("title")) {
                ((TextView) this.rootView.findViewById(2131362087)).setText(args.getString("title"));
            }
            if (args.containsKey("maxlen")) {
                EditText editText2 = this.inputField;
                int i = args.getInt("maxlen");
                // This replaces every existing input filter with one LengthFilter that limits
                // later edits; a maxlen of 0 blocks all typing.
                editText2.setFilters(new InputFilter[]{(InputFilter) new InputFilter.LengthFilter(i)});
            }
        }
        // Kinds 0, 1 and 2 tell DialogClickListener whether the field or one of the two buttons
        // was tapped.
        this.inputField.setOnClickListener(new DialogClickListener(this, 0));

        TextView textView = this.rootView.findViewById(2131362077);
        textView.setOnClickListener(new DialogClickListener(this, 1));

        TextView textView2 = this.rootView.findViewById(2131362080);
        textView2.setOnClickListener(new DialogClickListener(this, 2));

        return this.rootView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Reports only for a top-level fragment that has a tag, and only when the host is an
        // AcGalaxyPlanet; otherwise the dismissal is silent.
        if (dismissTag != null && getParentFragment() == null) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof AcGalaxyPlanet) {
                ((AcGalaxyPlanet) activity).handleDialogAction(this.dismissTag);
            }
        }
    }
}
