/*
 * Holds one Source, checked non-null at construction, in a final field.
 */
package unnamed;

import java.util.Objects;

public final class SourceHolder {
    public final Source source;

    public SourceHolder(Source source) {
        Objects.requireNonNull(source);
        this.source = source;
    }
}
