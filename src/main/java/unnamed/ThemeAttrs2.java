/*
 * Constant int arrays grouped under attribute-style names for colors, drawables, text, icons,
 * padding and sizes. Some values appear in more than one array; for example, the first value of
 * COLOR_ATTRS is also the first value of SIZE_ATTRS.
 */
package unnamed;

public abstract class ThemeAttrs2 {
	public static final int[] COLOR_ATTRS = new int[]{
			16843173, 16843551, 16844359,
			2130968627, 2130969347
	};

	public static final int[] DRAWABLE_ATTRS = new int[]{
			2130969205, 2130969206, 2130969207,
			2130969208, 2130969209, 2130969210,
			2130969211, 2130969212
	};

	public static final int[] TEXT_ATTRS = new int[]{
			16844082, 16844083, 16844095,
			16844143, 16844144, 2130969203,
			2130969213, 2130969214, 2130969215, 2130970182
	};

	/**
	 * Each value here also appears in DRAWABLE_ATTRS or TEXT_ATTRS.
	 */
	public static final int[] ICON_ATTRS = new int[]{
			2130969211, 2130969212, 2130969214
	};

	public static final int[] PADDING_ATTRS = new int[]{
			16843165, 16843166, 16843169,
			16843170, 16843171, 16843172,
			16843265, 16843275, 16844048,
			16844049, 16844050, 16844051
	};

	public static final int[] SIZE_ATTRS = new int[]{
			16843173, 16844052
	};
}
