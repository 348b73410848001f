// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Formats an amount in kopecks as rubles, dropping a zero kopeck part ("15000" -> "150"). */
public final class AmountFormatter {
    public static String format(long amount) {
        long kopecks = Math.abs(amount % 100L);
        String rubles = (amount < 0L ? "-" : "") + Math.abs(amount / 100L);
        return kopecks == 0L ? rubles : rubles + "," + (kopecks < 10L ? "0" : "") + kopecks;
    }
}
