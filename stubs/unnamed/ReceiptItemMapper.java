// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps the receipt items of an itemized purchase to their rows. */
public final class ReceiptItemMapper {
    public java.util.ArrayList map(java.util.List items) {
        return items == null ? new java.util.ArrayList() : new java.util.ArrayList(items);
    }
}
