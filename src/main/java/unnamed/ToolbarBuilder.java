/*
 * Builds a VIEW intent that carries the custom-tabs session and toolbar colour extras, then wraps
 * it in a ReportManagerHolder.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a link in a custom tab of the user's browser, with the toolbar
 * colours set (the androidx.browser custom-tabs extras); build() gives the intent (primary) and
 * no start-animation bundle (secondary).
 */
public final class ToolbarBuilder {
    public int primaryColor;
    public int secondaryColor;

    public final ReportManagerHolder build() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle session = new Bundle();
        // The custom-tabs protocol needs the SESSION extra to be present, even as null, for a
        // browser to treat the intent as a custom tab.
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        // The colours are read as they stand at build time, and a field that was never set stays
        // 0.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", this.primaryColor);
        intent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", this.secondaryColor);
        return new ReportManagerHolder(intent, null, 0, false);
    }
}
