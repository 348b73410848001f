/*
 * Bottom-sheet fragment that asks the user to confirm an action. onCreate reads a
 * ConfirmationModel and an ActionModel from the arguments. onCreateView shows the model's message,
 * passed through emoji handling, and wires the accept and cancel buttons. Blank button texts fall
 * back to the default confirm and cancel strings. The host activity is kept only while it is an
 * AcGalaxyPlanet, and the reference is cleared on detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.ConfirmationModel;

public class ConfirmationFragment extends BaseFragment {
    public ConfirmationModel confirmationModel;
    public ActionModel actionModel;
    public AcGalaxyPlanet planetActivity;

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the activity reference here keeps a detached fragment from holding onto its old
        // host.
        planetActivity = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View fragmentCard = view.findViewById(R.id.confirmation_fragment_card);
        // Applies window-inset margins to the card, with 28 as the callback's argument.
        ViewCompatUtils.applyMarginListener(fragmentCard, new InsetsCallback(28));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AcGalaxyPlanet) {
            // Any other kind of host leaves planetActivity null, so code that uses it must allow
            // for that.
            planetActivity = ((AcGalaxyPlanet) context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle f_2 = getArguments();
        if (f_2 != null) {
            // onCreateView reads confirmationModel without a null check, so the arguments must
            // contain this key.
            confirmationModel = f_2.getParcelable("confirmationModel");
            actionModel = f_2.getParcelable("actionModel");
        }
        // Style is applied in onCreate, before the view is built.
        setStyleResource(R.style.BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_confirmation, container, false);

        TextView tvConfirmationMessage = v.findViewById(R.id.confirmation_message_tv);
        // Wrapped in a SpannableString so that emoji handling can attach spans to the message.
        SpannableString confirmationMessage = new SpannableString(confirmationModel.message);
        tvConfirmationMessage.setText(EmojiUtils.emojifyContext(confirmationMessage, requireContext()));
        TextView accept = v.findViewById(R.id.tv_confirmation_btn_accept);
        final TextView cancel = v.findViewById(R.id.tv_confirmation_btn_cancel);

        // Both buttons share one listener class. Index 0 marks accept and 1 marks cancel.
        accept.setOnClickListener(new ClickActionListener(this, 0));
        cancel.setOnClickListener(new ClickActionListener(this, 1));

        // Null, empty, or whitespace-only text falls back to the default string resource.
        if(isBlank(confirmationModel.acceptText))
            accept.setText(R.string.action_confirm);
        else
            accept.setText(confirmationModel.acceptText);

        if(isBlank(confirmationModel.cancelText))
            cancel.setText(R.string.action_cancel);
        else
            cancel.setText(confirmationModel.cancelText);

        return v;
    }

    // True when the text is null or holds only whitespace code points.
    private static boolean isBlank(String text) {
        if (text != null) {
            int length = text.length();
            int codePoint;
            // Stepping by Character.charCount treats a surrogate pair as one code point, so the
            // index moves by 2 over such a character. An empty string skips the loop and counts as
            // blank.
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
        }
        return true;
    }
}
