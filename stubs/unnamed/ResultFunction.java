// Stands for an internal class of Google's file-storage data store (not served by any registry): passes a step's result on.
package unnamed;

import com.google.common.base.Function;

public final class ResultFunction implements Function {
    @Override
    public Object apply(Object input) {
        return input;
    }
}
