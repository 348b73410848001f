package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.http.BrowserMenuItem;

/**
 * A menu that a browser page posts ("title", "menu" arguments); picking an item runs its action on
 * the planet screen, through its confirmation when it has one.
 */
public class BrowserMenuDialog extends BaseFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final ArrayList<BrowserMenuItem> items = args.getParcelableArrayList("menu");
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).label;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setItems(labels, (dialog, which) -> {
                    BrowserMenuItem item = items.get(which);
                    if (getActivity() instanceof AcGalaxyPlanet) {
                        ((AcGalaxyPlanet) getActivity()).onAction(item.action, item.confirmation);
                    }
                })
                .create();
    }
}
