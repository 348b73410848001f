/*
 * Immutable value pairing a price string with an interval, with equality, hashing and toString
 * over both fields.
 */
package unnamed;

public final class StartParams implements ParamsSpec {
    public final String price;
    public final IntervalValue interval;

    public StartParams(String price, IntervalValue interval) {
        this.price = price;
        this.interval = interval;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StartParams) {
                StartParams start = (StartParams) o;
                // Both fields are dereferenced without null checks here and in hashCode, so
                // neither may be null.
                return price.equals(start.price) && interval.equals(start.interval);
            }

            return false;

        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: for example, a price hash of 2 and an interval hash
        // of 5 give 2*31+5 = 67.
        int result = price.hashCode() * 31;
        result += interval.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Start(price=" + price + ", interval=" + interval + ")";
    }
}
