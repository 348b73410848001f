/*
 * Holds a context and a kind number, both fixed at construction; the two static name lists are
 * empty arrays, so reading them yields no options.
 */
package unnamed;

import android.content.Context;

/**
 * The planet screen's option sets (kind 2). PRIMARY and SECONDARY are the two option name lists
 * the screen reads at start; no entries are known for them.
 */
public final class OptionsHelper {
    public static final String[] PRIMARY = {};
    public static final String[] SECONDARY = {};

    public final Context context;
    public final int kind;

    public OptionsHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
