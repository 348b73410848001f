/*
 * Binds a value to a fixed name and returns the scope holding the binding. Variant 0 declares the
 * name in a new child scope and records it in that child's constants map, while any other variant
 * assigns in the given scope itself.
 */
package unnamed;

import java.util.HashMap;

public final class PropertySetter implements ScopeAssignment {
    public final int variant;
    public final Scope target;
    public final String key;

    public PropertySetter(Scope scope, String str, int variant) {
        this.variant = variant;
        this.target = scope;
        this.key = str;
    }

    @Override
    public final Scope apply(JsValue value) {
        int variant = this.variant;
        Scope scope = this.target;
        String str = this.key;
        switch (variant) {
            case 0:
                // assigns the name in a new child scope and flags it there
                Scope child = scope.newChildScope();
                // The parent scope is left untouched, so callers must continue with the returned
                // child to see the name.
                child.assign(str, value);
                ((HashMap) child.constants).put(str, Boolean.TRUE);
                return child;
            default:
                // Mutates the target scope in place and returns that same instance.
                scope.assign(str, value);
                return scope;
        }
    }
}
