/*
 * Four shared SizeSpec constants, each built with size 8 through DimensionBase. They are distinct
 * objects holding the same size.
 */
package unnamed;

public final class SizeSpec extends DimensionBase {
    public static final SizeSpec PRIMARY;
    public static final SizeSpec QUATERNARY;
    public static final SizeSpec SECONDARY;
    public static final SizeSpec TERTIARY;

    static {
        PRIMARY = new SizeSpec(8);
        SECONDARY = new SizeSpec(8);
        TERTIARY = new SizeSpec(8);
        QUATERNARY = new SizeSpec(8);
    }

    public SizeSpec(int size) {
        super(size);
    }
}
