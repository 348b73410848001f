package unnamed;

/** A holder for preserving a value. */
public final class ValueHolder {

    /**
     * Set once at construction and never reassigned.
     */
    public final HeldValue value;

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
