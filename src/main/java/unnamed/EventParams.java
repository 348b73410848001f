package unnamed;

import java.util.LinkedHashMap;

/** The parameters of an analytics event, by name. */
public final class EventParams extends LinkedHashMap<String, Object> {
}
