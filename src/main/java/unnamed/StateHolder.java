/*
 * The value sits in a volatile field, so a write made on one thread is seen by readers on others.
 * update and setValue both simply overwrite it, and the last write wins.
 */
package unnamed;

/**
 * A value that is replaced as a whole (the payment SDK's state holders; also the type of the chat
 * controller's unused stateHolder field).
 */
public final class StateHolder<T> {
    public volatile T value;

    public StateHolder(T initial) {
        this.value = initial;
    }

    public void update(T newValue) {
        this.value = newValue;
    }

    /** update, under the name the pay sheet's model calls it by. */
    public void setValue(T newValue) {
        update(newValue);
    }
}
