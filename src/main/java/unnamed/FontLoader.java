/*
 * A callback that receives a Typeface when loading finishes.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontLoader {

    public void onTypefaceLoaded(Typeface typeface);

}
