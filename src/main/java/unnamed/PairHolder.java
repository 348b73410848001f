/*
 * Immutable pair; first is null-checked on construction, while second may be null.
 */
package unnamed;

public final class PairHolder {
    public final LeadingValue first;
    public final TrailingValue second;

    public PairHolder(LeadingValue first, TrailingValue second) {
        first.getClass();
        this.first = first;
        this.second = second;
    }
}
