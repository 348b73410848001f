// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import java.util.List;

/** One downloadable-font query with its provider. */
public final class FontRequestInfo {
    public final String authority, providerPackage, query, systemFontFamilyName, variationSettings;
    public final List<List<byte[]>> certificates;

    public FontRequestInfo(String authority, String providerPackage, String query, List<List<byte[]>> certificates, String systemFontFamilyName, String variationSettings) {
        this.authority = authority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.systemFontFamilyName = systemFontFamilyName;
        this.variationSettings = variationSettings;
    }
}
