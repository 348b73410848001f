/*
 * Immutable value for an enabled accumulate state, holding a total count, an available withdrawal
 * count and an accumulate amount. equals matches only another AccumulateEnabled whose three ints
 * are all equal, and hashCode mixes the same three fields so that equal objects hash alike.
 */
package unnamed;

public final class AccumulateEnabled
        implements AccumulateState {

    public final int totalCount;
    public final int availableWithdrawalCount;
    public final int accumulateAmount;

    public AccumulateEnabled(int totalCount, int availableWithdrawalCount, int accumulateAmount) {
        this.totalCount = totalCount;
        this.availableWithdrawalCount = availableWithdrawalCount;
        this.accumulateAmount = accumulateAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccumulateEnabled)) {
            return false;
        }
        AccumulateEnabled accumulateEnabled = (AccumulateEnabled) obj;
        return this.totalCount == accumulateEnabled.totalCount
                && this.availableWithdrawalCount == accumulateEnabled.availableWithdrawalCount
                && this.accumulateAmount == accumulateEnabled.accumulateAmount;
    }

    @Override
    public final int hashCode() {
        // The total count is multiplied by 31 and passed to combineHash with the withdrawal count
        // and 31, and the amount is added last, so every field feeds the result.
        return Integer.hashCode(this.accumulateAmount) + StringUtils2.combineHash(this.availableWithdrawalCount, Integer.hashCode(this.totalCount) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccumulateEnabled(totalCount=");
        sb.append(this.totalCount);
        sb.append(", availableWithdrawalCount=");
        sb.append(this.availableWithdrawalCount);
        sb.append(", accumulateAmount=");
        // The last field and the closing ')' go through appendAndBuild, which returns the finished
        // text.
        return StringBuilderUtils.appendAndBuild(sb, this.accumulateAmount, ')');
    }
}
