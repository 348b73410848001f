/*
 * Click listener for InputDialogFragment whose action code picks the behavior: 0 hides the emoji
 * panel on an AcGalaxyPlanet host, 1 dismisses the dialog, and any other code submits the typed
 * text and then dismisses.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public final class DialogClickListener implements View.OnClickListener {
    public final InputDialogFragment host;
    public final int action;

    public DialogClickListener(InputDialogFragment dialog, int action) {
        this.action = action;
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        InputDialogFragment dialog = this.host;
        switch (action) {
            case 0: {
                Activity activity = dialog.hostActivity;
                // With a host other than AcGalaxyPlanet, code 0 does nothing and the dialog stays
                // open.
                if (activity instanceof AcGalaxyPlanet) {
                    ((AcGalaxyPlanet) activity).hideEmojiPanel();
                }
                break;
            } // end case 0
            case 1: {
                dialog.dismiss();
                break;
            } // end case 1
            default: {
                // Without a handler the input is never read, but the dialog is still dismissed. An
                // empty field reaches the handler as an empty string.
                if (dialog.handler != null) {
                    EditText editText = (EditText) dialog.rootView.findViewById(R.id.dialogInput);
                    String inputValue = editText.getText().toString();
                    dialog.handler.onTextEntered(inputValue);
                }
                dialog.dismiss();
                break;
            } // end default
        } // end switch
    }
}
