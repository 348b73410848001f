/*
 * Wraps a map from header names to lists of HeaderValue and builds, once and on demand, a
 * read-only map of each name to its non-empty values joined by commas. The first a() call builds
 * that map under the instance lock, with a double check on the volatile cache, and later calls
 * return the cached map. Equality and hashing use only the source map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements HeaderProvider {
    public final Map headers;
    public volatile Map c;

    public LazyHeaders(Map map) {
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map a() {
        if (this.c == null) {
            synchronized (this) {
                if (this.c == null) {
                    this.c = Collections.unmodifiableMap(b());
                }
            }
        }
        return this.c;
    }

    public final HashMap b() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            List list = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String value = ((HeaderValue) list.get(i)).value;
                // Empty or null values are skipped, and a name whose joined text is empty is left
                // out entirely; for example, values "a" and "b" become "a,b".
                if (!TextUtils.isEmpty(value)) {
                    sb.append(value);
                    if (i != list.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String joined = sb.toString();
            if (!TextUtils.isEmpty(joined)) {
                hashMap.put((String) entry.getKey(), joined);
            }
        }
        return hashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }
}
