// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A running collection of the SDK that its owner cancels when done. */
public interface JobHandle {
    void cancel();
}
