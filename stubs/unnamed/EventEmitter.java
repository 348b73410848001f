// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Emits events to the screen. */
public interface EventEmitter {
    void emit(Object event);
}
