/*
 * Pairs ServiceSettings with a Context; a null settings throws a NullPointerException via
 * getClass, while a null context is kept.
 */
package unnamed;

import android.content.Context;

public final class ContextBinding
{
    public final ServiceSettings settings;
    public final Context context;
    
    public ContextBinding(final ServiceSettings settings, final Context context) {
        settings.getClass();
        this.settings = settings;
        this.context = context;
    }
}
