/*
 * Value type for a count of years: equality and hash depend only on count, and toString prints,
 * for example, "Year(count=3)" for a count of 3. Any int is accepted, including zero and negative
 * values.
 */
package unnamed;

public final class YearCount implements CountSpec {
    public final int count;

    public YearCount(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof YearCount) {
            YearCount yearCount = (YearCount) obj;
            return this.count == yearCount.count;
        }
        return false;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendWithSuffix(new StringBuilder("Year(count="), this.count, ')');
    }
}
