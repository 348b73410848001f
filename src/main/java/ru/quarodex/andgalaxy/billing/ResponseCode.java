/*
 * Decodes a numeric response code by ordinal, so the constants must keep this order. For example,
 * 1 gives RESULT_USER_CANCELED, and 7 or any negative value falls back to RESULT_ERROR.
 */
package ru.quarodex.andgalaxy.billing;

/** The Market's response codes, in the order of their numeric values. */
enum ResponseCode {
    RESULT_OK,
    RESULT_USER_CANCELED,
    RESULT_SERVICE_UNAVAILABLE,
    RESULT_BILLING_UNAVAILABLE,
    RESULT_ITEM_UNAVAILABLE,
    RESULT_DEVELOPER_ERROR,
    RESULT_ERROR;

    /** The code with the given value; an unknown value counts as RESULT_ERROR. */
    static ResponseCode valueOf(int index) {
        ResponseCode[] values = values();
        if (index < 0 || index >= values.length) {
            return RESULT_ERROR;
        }
        return values[index];
    }
}
