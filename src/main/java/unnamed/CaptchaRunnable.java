/*
 * Runnable that builds a confirmation dialog from its title, description and action label and
 * shows it through the planet activity's fragment manager. Each run creates a new dialog and
 * transaction, so running it twice stacks two dialogs under the same tag.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.ConfirmationModel;

/**
 * Shows a page's confirmation on the planet screen, as the other screens do; the answer goes to the
 * callback the screen holds. Both modes show it the same way.
 */
public final class CaptchaRunnable implements Runnable {
    public final ScreenHolder holder;
    public final String title;
    public final String description;
    public final String actionLabel;
    public final int mode;

    public CaptchaRunnable(ScreenHolder holder, String title, String description, String actionLabel, int mode) {
        this.holder = holder;
        this.title = title;
        this.description = description;
        this.actionLabel = actionLabel;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AcGalaxyPlanet activity = this.holder.planet;
        // A fresh transaction is needed each time because show commits it.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        BaseFragment dialog = ConfirmationDialogFragment.newInstance(new ConfirmationModel(title, description, actionLabel));
        // If the commit is refused with IllegalStateException, as happens once the activity has
        // saved its state, the dialog is simply not shown and no answer is produced.
        try {
            dialog.show(transaction, "confirmation");
        } catch (IllegalStateException e) {
        }
    }
}
