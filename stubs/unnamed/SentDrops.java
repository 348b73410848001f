// Stands for the tracer SDK's drop storage state: records handed to a report.
package unnamed;

import java.util.List;

public final class SentDrops extends BaseState {
    public final List drops;

    public SentDrops(List drops) {
        this.drops = drops;
    }
}
