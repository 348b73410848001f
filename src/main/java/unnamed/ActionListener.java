/*
 * Callback that receives one action model together with the confirmation model that goes with it.
 */
package unnamed;

import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.ConfirmationModel;

public interface ActionListener {
    void onAction(ActionModel model, ConfirmationModel confirmation);
}
