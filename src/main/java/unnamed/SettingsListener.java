/*
 * One callback that takes received settings and returns a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface SettingsListener {
    Task onSettingsReceived(Object settings);
}
