/*
 * Maps a numeric order state to a constant by ordinal, so the constants must stay in this order.
 * For example, 2 gives REFUNDED, while 7 or -1 gives CANCELED.
 */
package ru.quarodex.andgalaxy.billing;

/** The state of an order as the Market reports it, in the order of its numeric values. */
enum PurchaseState {
    PURCHASED,
    CANCELED,
    REFUNDED;

    /** The state with the given value; an unknown value counts as CANCELED. */
    static PurchaseState valueOf(int index) {
        PurchaseState[] values = values();
        if (index < 0 || index >= values.length) {
            return CANCELED;
        }
        return values[index];
    }
}
