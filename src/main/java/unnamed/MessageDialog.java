/*
 * Builds an alert from the stored title and the argument text, with a single OK button that only
 * closes it. On dismissal it reports its kind to the hosting planet activity. The text comes from
 * the arguments bundle that newInstance sets, and the plain message field is used only when the
 * bundle has no text.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * A message with one OK button. Its kind tells the planet screen, once it is dismissed, what to do
 * next (close, error, imprison, ... or show the next queued message).
 */
public class MessageDialog extends BaseFragment {
    /**
     * Stays DialogKinds.DEFAULT unless a caller assigns another kind before showing the dialog.
     */
    public DialogKind kind = DialogKinds.DEFAULT;
    /** As the older start screen sets them: a title, a message and its controller. */
    private String title;
    private String message;
    private ru.quarodex.andgalaxy.utils.GalaxyController galaxyController;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The request argument is not stored; only the message text is kept.
     */
    public void setMessage(ru.quarodex.andgalaxy.http.HttpRequest request, String message) {
        this.message = message;
    }

    public void setGalaxyController(ru.quarodex.andgalaxy.utils.GalaxyController galaxyController) {
        this.galaxyController = galaxyController;
    }

    public static MessageDialog newInstance(String text) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        // The text travels in the fragment's arguments rather than a field.
        bundle.putString("text", text);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments bundle is set, so a
        // dialog built without newInstance needs one. The null listener makes OK only dismiss the
        // dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(requireArguments().getString("text", message))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal handling finishes before the activity
        // acts on kind.
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Other hosts, or no host once the fragment has detached, get no callback.
        if (activity instanceof AcGalaxyPlanet) {
            ((AcGalaxyPlanet) activity).onDialogAction(kind);
        }
    }
}
