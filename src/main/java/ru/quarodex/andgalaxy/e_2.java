/*
 * Reads the screen-size bucket from the system configuration and compares it with the normal
 * bucket. Undefined, small and normal sizes give true; large and xlarge give false.
 */
package ru.quarodex.andgalaxy;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Screen size check for the text box's smiles. */
public final class e_2 {
    private e_2() {
    }

    /** True on small and normal screens, where smiles keep their 120 dpi size; large screens show them bigger. */
    public static boolean e() {
        final int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }
}
