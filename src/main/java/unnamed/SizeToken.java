/*
 * Defines five shared SizeToken constants on DimensionBase. Every one of them passes the same
 * value, 8, to the superclass.
 */
package unnamed;

public final class SizeToken extends DimensionBase {

    public static final SizeToken SMALL = new SizeToken(8);
    public static final SizeToken MEDIUM = new SizeToken(8);
    public static final SizeToken LARGE = new SizeToken(8);
    public static final SizeToken XLARGE = new SizeToken(8);

    public static final SizeToken HUGE = new SizeToken(8);

    public SizeToken(int value) {
        super(value);
    }
}
