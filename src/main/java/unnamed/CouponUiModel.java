/*
 * Immutable UI model for one coupon, made of four string fields, two int codes for segment and
 * use-condition type, and a selection flag. The constructor rejects a zero code. toString prints
 * the codes through their enum names. equals and hashCode cover all seven fields, so models
 * holding identical data compare equal and hash alike.
 */
package unnamed;

public final class CouponUiModel {
    public final String couponId;
    public final String description;
    public final String nominal;
    public final boolean selected;
    public final int segment;
    public final int useConditionType;
    public final String timeInterval;

    @Override
    public final String toString() {
        return "CouponUiModel(id=" + String.valueOf("CouponId(value=" + this.couponId + ")") + ", nominal=" + this.nominal + ", description=" + this.description + ", timeInterval=" + this.timeInterval + ", segment=" + EnumNames.segmentName(this.segment) + ", selected=" + this.selected + ", useConditionType=" + EnumNames.useConditionName(this.useConditionType) + ")";
    }

    @Override
    public final int hashCode() {
        int v2 = 31;
        // The hash is built left to right with multiplier 31: couponId's hash times 31 comes
        // first, then nominal, description and timeInterval are each folded in through mixHash.
        int v1 = EnumSupport.mixHash(EnumSupport.mixHash(EnumSupport.mixHash(this.couponId.hashCode() * v2, this.nominal, v2), this.description, v2), this.timeInterval, v2);
        // The segment code enters by its ordinal rather than its raw value, and the selected flag
        // is combined in after it.
        int v3 = NullSentinels.combineHash((EnumSupport.ordinal(this.segment) + v1) * v2, this.selected);
        return EnumSupport.ordinal(this.useConditionType) + v3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponUiModel)) {
            return false;
        }
        CouponUiModel model = (CouponUiModel) other;
        if (!this.couponId.equals(model.couponId)) {
            return false;
        }
        if (!this.nominal.equals(model.nominal)) {
            return false;
        }
        if (!this.description.equals(model.description)) {
            return false;
        }
        if (!this.timeInterval.equals(model.timeInterval)) {
            return false;
        }
        if (this.segment != model.segment) {
            return false;
        }
        if (this.selected != model.selected) {
            return false;
        }
        return this.useConditionType == model.useConditionType;
    }

    public CouponUiModel(String couponId, String nominal, String description, String timeInterval, int segment, boolean selected, int useConditionType) {
        // Zero is not an accepted code for segment or use-condition type; throw null raises a
        // NullPointerException before any field is set.
        if (segment == 0) {
            throw null;
        }
        if (useConditionType == 0) {
            throw null;
        }
        this.couponId = couponId;
        this.nominal = nominal;
        this.description = description;
        this.timeInterval = timeInterval;
        this.segment = segment;
        this.selected = selected;
        this.useConditionType = useConditionType;
    }
}
