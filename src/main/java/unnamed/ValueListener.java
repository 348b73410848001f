package unnamed;

/** Gets a value, then is told that the delivery is done. */
public interface ValueListener {
    void onResult(Object value);

    void onDone();
}
