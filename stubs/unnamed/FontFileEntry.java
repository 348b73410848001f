// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

/** One font file of a font family. */
public final class FontFileEntry {
    public final int weight, ttcIndex, resourceId;
    public final String variationSettings, fileName;
    public final boolean italic;

    public FontFileEntry(int weight, int ttcIndex, int resourceId, String variationSettings, String fileName, boolean italic) {
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
        this.variationSettings = variationSettings;
        this.fileName = fileName;
        this.italic = italic;
    }
}
