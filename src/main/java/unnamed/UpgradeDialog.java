package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Asks the user to update the app ("oldversion" when this version is no longer served); the
 * update button opens the app's store page. On dismiss the "ondismiss" actions go to the planet
 * screen.
 */
public class UpgradeDialog extends BaseFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = requireActivity();
        return new AlertDialog.Builder(activity)
                .setMessage(requireArguments().getBoolean("oldversion") ? R.string.upgrade_old_message : R.string.upgrade_message)
                .setPositiveButton(R.string.label_update, (dialog, which) -> {
                    try {
                        activity.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // No app on this device handles store links.
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        String actions = requireArguments().getString("ondismiss");
        if (actions != null && getActivity() instanceof AcGalaxyPlanet) {
            ((AcGalaxyPlanet) getActivity()).handleDialogAction(actions);
        }
    }
}
