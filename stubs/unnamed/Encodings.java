// Stands for protobuf-lite's Internal (not served here): only what ContentRouter's message writer calls.
package unnamed;

public final class Encodings {
    private Encodings() {
    }

    /** Fails with the given name when the value is null. */
    public static Object checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
