/*
 * Callback that decides whether a given View is accepted.
 */
package unnamed;

import android.view.View;

public interface NetworkPoster
{
   boolean accept(View view);
}
