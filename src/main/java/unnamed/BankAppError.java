/*
 * An AppError that carries a bank name and a sandbox flag and behaves as a value. Two instances
 * are equal when both fields match. The hash code is built from the same two fields so that it
 * stays consistent with equals, and toString prints both fields.
 */
package unnamed;

public final class BankAppError extends AppError {
    public final boolean sandboxEnabled;

    public final String bankName;

    public BankAppError(String bankName, boolean sandboxEnabled) {
        super();
        this.sandboxEnabled = sandboxEnabled;
        this.bankName = bankName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BankAppError)) {
            return false;
        } else {
            BankAppError that = (BankAppError) other;
            // The flag is compared first because it is the cheaper check. The name is compared
            // only when the flags agree.
            if (this.sandboxEnabled != that.sandboxEnabled) {
                return false;
            } else {
                return ObjectEquality.areEqual(this.bankName, that.bankName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the flag and the name in the usual 31-multiplier way. For example, with
        // sandboxEnabled true, Boolean.hashCode gives 1231, and 1231 × 31 = 38161, which is then
        // added to the name's hash.
        return ((Boolean.hashCode(this.sandboxEnabled) * 31) + this.bankName.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ApplicationBankAppError(sandboxEnabled=");
        builder.append(this.sandboxEnabled);
        builder.append(", bankName=");
        return ToStringUtil.appendAndClose(builder, this.bankName, ')');
    }
}
