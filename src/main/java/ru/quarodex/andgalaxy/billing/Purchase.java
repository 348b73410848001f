/*
 * Immutable record of one order taken from signed purchase data. Every field is set once in the
 * constructor and read directly by package code, with no accessors or checks.
 */
package ru.quarodex.andgalaxy.billing;

/** One order from the Market's signed purchase data. */
final class Purchase {
    final PurchaseState state;
    final String notificationId;
    final String productId;
    final String orderId;
    final long purchaseTime;
    final String developerPayload;

    Purchase(PurchaseState state, String notificationId, String productId, String orderId, long purchaseTime,
            String developerPayload) {
        this.state = state;
        this.notificationId = notificationId;
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
    }
}
