/*
 * Immutable configuration holding one flag, loyaltyEnabled, with equality, hash and string form
 * all based on that flag.
 */
package unnamed;

public final class SdkPayConfig {
    public final boolean loyaltyEnabled;

    public SdkPayConfig(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SdkPayConfig)) {
            return false;
        }
        SdkPayConfig sdkPayConfig = (SdkPayConfig) o;
        if (this.loyaltyEnabled != sdkPayConfig.loyaltyEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes, which keeps the hash consistent with equals.
        return Boolean.hashCode(this.loyaltyEnabled);
    }

    @Override
    public final String toString() {
        // The builder starts with the class and field name, and appendAndClose adds the flag and
        // the closing character.
        return DataClassUtil.appendAndClose(new StringBuilder("SdkPayConfig(loyaltyEnabled="), this.loyaltyEnabled, ')');
    }
}
