/*
 * Predicate over chat items that rejects types 2 and 3 and keeps every other type.
 */
package unnamed;

import java.util.function.Predicate;

/**
 * Keeps the chat rows shown while the join/part preference ("pref_key_joinpart") is off: every
 * item but the join (type 2) and part (type 3) lines. The adapter's count, item and view-type
 * lookups (kinds 2, 1 and 0) all select the same items.
 */
public final class ChatItemFilter implements Predicate<Object> {
    public final int kind;

    public ChatItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        ChatItem item = (ChatItem) o;
        // kind is not consulted, so every kind filters the same way. A non-ChatItem throws
        // ClassCastException at the cast.
        return item.type != 2 && item.type != 3;
    }
}
