/*
 * An Operation that can also name the key it is found under.
 */
package unnamed;

// One element of an Operation, found under its key.
public interface OperationElement extends Operation {
    OperationKey getKey();
}
