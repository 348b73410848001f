// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import java.util.List;

/** A font family fetched from a font provider: its queries, fetch strategy and timeout. */
public final class ProviderFontFamilyEntry implements FontFamilyEntry {
    public final List<FontRequestInfo> requests;
    public final int fetchStrategy, timeout;
    public final String systemFontFamilyName;

    public ProviderFontFamilyEntry(List<FontRequestInfo> requests, int fetchStrategy, int timeout, String systemFontFamilyName) {
        this.requests = requests;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
