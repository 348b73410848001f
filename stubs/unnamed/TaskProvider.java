// Stands for the RuStore Pay SDK (internal part): holds the keys of purchases whose data is loading.
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskProvider {
    public final Queue<Object> store = new ConcurrentLinkedQueue<>();
}
