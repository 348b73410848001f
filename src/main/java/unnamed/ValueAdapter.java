package unnamed;

/** Writes one value of a TypedIdentifier to a Visitor (the default: the identifier with the value as it is). */
public class ValueAdapter {
    public final int kind;

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    public void write(TypedIdentifier key, Object value, Visitor visitor) {
        key.dispatch(value, visitor);
    }
}
