// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.res.Resources;

/** Formats a bonus for the pay button. */
public final class BonusFormatter {
    private BonusFormatter() {
    }

    public static String format(BonusInfo bonus, Resources resources) {
        return bonus.text == null ? "" : bonus.text;
    }
}
