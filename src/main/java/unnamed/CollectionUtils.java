package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Collection conversions. */
public class CollectionUtils {
    /** The headers as name, value pairs, one pair per value; the status line (null name) is left out. */
    public static List<android.util.Pair<String, String>> toList(Map<String, List<String>> headers) {
        ArrayList<android.util.Pair<String, String>> pairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() == null) {
                continue;
            }
            for (String value : header.getValue()) {
                pairs.add(new android.util.Pair<>(header.getKey(), value));
            }
        }
        return pairs;
    }
}
