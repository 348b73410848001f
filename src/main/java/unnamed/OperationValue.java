/*
 * Immutable script value that names an operation; the constructor stores the given argument list
 * itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;

// A call of the named operation on its argument values.
public class OperationValue implements ScriptValue {
    public final String name;
    public final ArrayList arguments;

    public OperationValue(String name, ArrayList arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
