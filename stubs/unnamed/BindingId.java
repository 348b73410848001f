// Stands for the RuStore Pay SDK's saved-card binding id (internal part, not served by any registry).
package unnamed;

import java.io.Serializable;

/** The id of a saved card binding, passed between pay screens as the "bindingId" argument. */
public final class BindingId implements Serializable {
    public final String value;

    public BindingId(String value) {
        this.value = value;
    }
}
