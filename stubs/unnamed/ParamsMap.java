// Stands for the RuStore Pay SDK (internal part): the parameter map of an analytics event.
package unnamed;

public final class ParamsMap extends java.util.HashMap<String, Object> {
    public ParamsMap build() {
        return this;
    }
}
