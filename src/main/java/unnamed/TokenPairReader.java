/*
 * Reads the head of a shared queue and parses it as a pair split on '!'. peekPair leaves the entry
 * in the queue and locks the queue's deque only while peeking. It returns null when the head is
 * missing or empty, or does not split into exactly two parts.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class TokenPairReader {
    public static WeakReference store;
    public HeadersBuilder queue;

    public final synchronized PairValue peekPair() {
        HeadersBuilder queue = this.queue;
        String value;
        synchronized ((ArrayDeque) queue.entries) {
            value = (String) ((ArrayDeque) queue.entries).peek();
        }
        Pattern pattern = PairValue.pattern;
        boolean empty = TextUtils.isEmpty(value);
        PairValue pair = null;
        if (!empty) {
            // Limit -1 keeps trailing empty parts, so "a!" gives ("a", ""), "a!b" gives ("a", "b")
            // and "a!b!c" gives null.
            String[] parts = value.split("!", -1);
            if (parts.length == 2) {
                pair = new PairValue(parts[0], parts[1]);
            }
        }
        return pair;
    }
}
