/*
 * now() returns a Timestamp of the current wall-clock time in milliseconds since the epoch. The
 * shared instance holds no state.
 */
package unnamed;

public final class TimestampProvider {

    public static final TimestampProvider instance = new TimestampProvider();

    public static Timestamp now() {
            return new Timestamp(System.currentTimeMillis());
    }
}
