// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

/** The attribute sets of font-family and font elements (androidx.core's); this core version has no fallback element. */
public final class FontStyleables {
    public static final int[] FONT_FAMILY = androidx.core.R.styleable.FontFamily;
    public static final int[] FONT = androidx.core.R.styleable.FontFamilyFont;
    public static final int[] FALLBACK = {};
}
