package unnamed;

import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.ConfirmationModel;

/** Runs a browser menu action, asking for confirmation first when one is given. */
public interface DialogHost {
    void handleAction(ActionModel action, ConfirmationModel confirmation);
}
