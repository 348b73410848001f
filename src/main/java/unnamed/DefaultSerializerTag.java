/*
 * Stateless singleton implementing Serializer and CardEvent, with no members of its own.
 */
package unnamed;

public final class DefaultSerializerTag implements Serializer, CardEvent {
    public static final DefaultSerializerTag instance = new DefaultSerializerTag();
}
