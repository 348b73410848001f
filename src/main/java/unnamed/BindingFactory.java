/*
 * Turns a script value into the scope in which it is bound.
 */
package unnamed;

/** Makes the scope in which a script value is bound. */
public interface BindingFactory {
    Scope createBinding(ScriptValue value);
}
