/*
 * Lets a component attach itself to an activity and detach from it again.
 */
package unnamed;

import android.app.Activity;

public interface ActivitySubscriber {
    void subscribe(Activity activity);

    void unsubscribe(Activity activity);
}
