// Stands for the tracer SDK's drop storage state: records read and not yet sent.
package unnamed;

import java.util.List;

public final class LoadedDrops extends BaseState {
    public final List drops;

    public LoadedDrops(List drops) {
        this.drops = drops;
    }
}
