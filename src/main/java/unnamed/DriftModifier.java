/*
 * Just the two mutable bounds; no behaviour lives in this class.
 */
package unnamed;

/** A particle modifier that makes confetti drift sideways at a rate between minRate and maxRate (pixels per ms). */
public class DriftModifier {
    public float minRate;
    public float maxRate;
}
