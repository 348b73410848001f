// Stands for the tracer SDK's store of custom "key=value" tags.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TagStore {
    public final Map entries = new LinkedHashMap();
}
