package unnamed;

import java.util.LinkedHashMap;

import kotlin.reflect.KClass;

/** The tags a request carries, by type; {@link #plus} gives a copy with one more. */
public final class TagMap {
    public static final TagMap EMPTY = new TagMap(new LinkedHashMap<>());

    private final LinkedHashMap<KClass<?>, Object> tags;

    private TagMap(LinkedHashMap<KClass<?>, Object> tags) {
        this.tags = tags;
    }

    public Object tag(KClass<?> type) {
        return this.tags.get(type);
    }

    public TagMap plus(KClass<?> type, Object value) {
        LinkedHashMap<KClass<?>, Object> copy = new LinkedHashMap<>(this.tags);
        copy.put(type, value);
        return new TagMap(copy);
    }
}
