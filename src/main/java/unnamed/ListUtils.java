package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static List immutableCopy(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
