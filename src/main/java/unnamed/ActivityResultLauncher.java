/*
 * Contract for handing off an Intent together with an integer request code.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultLauncher {
  void launchIntentForResult(Intent intent, int requestCode);
}
