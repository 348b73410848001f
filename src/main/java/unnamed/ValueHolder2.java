/*
 * Interface for storing and reading back a single HeldValue result.
 */
package unnamed;

public interface ValueHolder2 {
    public abstract void setResult(HeldValue value);

    public abstract HeldValue getResult();
}
