/*
 * Base group of operations of one kind, whose opcodes list starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// The operations of one kind (bitwise, comparison, control, ...) that the script evaluator knows.
public class OperatorGroup {
    public final int kind;
    public final ArrayList opcodes = new ArrayList<>();

    public OperatorGroup(int kind) {
        this.kind = kind;
    }

    public ScriptValue evaluate(String name, Scope scope, List arguments) {
        // The base class supports no operation: evaluate("foo", ...) always throws "Command not
        // supported: foo".
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
