// Stands for the RuStore Pay SDK (internal part, coupons): the names of its coupon enums, kept as int codes.
package unnamed;

/** Names of the coupon segment and use-condition codes; the SDK's constant names are not known here, so the code is given. */
public final class EnumNames {
    private EnumNames() {
    }

    public static String segmentName(int code) {
        return code == 0 ? "null" : "SEGMENT_" + code;
    }

    public static String useConditionName(int code) {
        return code == 0 ? "null" : "USE_CONDITION_" + code;
    }
}
