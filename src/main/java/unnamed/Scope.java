/*
 * Keeps a map of names to script values; createChild builds a new scope linked to this one that
 * shares its tracer.
 */
package unnamed;

import java.util.HashMap;

// Names defined while a script runs; a child scope sees its parent's names.
public class Scope {
    public final Scope parent;
    public final Object tracer;
    public final HashMap<String, ScriptValue> values = new HashMap<>();

    public Scope(Object tracer) {
        this(null, tracer);
    }

    private Scope(Scope parent, Object tracer) {
        this.parent = parent;
        this.tracer = tracer;
    }

    public Scope createChild() {
        return new Scope(this, tracer);
    }

    public void define(String name, ScriptValue value) {
        // Redefining a name replaces its value in this scope's map only; the parent's map is never
        // touched.
        values.put(name, value);
    }
}
