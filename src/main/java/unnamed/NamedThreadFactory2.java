/*
 * Names threads for one of three uses, picked by constructor. The counter field holds an
 * AtomicInteger, a delegate ThreadFactory or an AtomicLong, and type tells newThread which cast to
 * apply.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final Object counter;
  public final int type;

  public NamedThreadFactory2() {
    this.type = 0;
    this.counter = new AtomicInteger(0);
  }

  public NamedThreadFactory2(FrontendApi api) {
    this.type = 2;
    this.counter = Executors.defaultThreadFactory();
  }

  public NamedThreadFactory2(AtomicLong counter) {
    this.type = 1;
    this.counter = counter;
  }

  @Override
  public final Thread newThread(Runnable r) {
    switch (this.type) {
      // Numbers threads from the shared AtomicInteger, so they are named arch_disk_io_0,
      // arch_disk_io_1 and so on.
      case 0:
        Thread thread = new Thread(r);
        StringBuilder sb = new StringBuilder();
        final String prefix = "arch_disk_io_";
        sb.append(prefix);
        final AtomicInteger counter = (AtomicInteger) this.counter;
        final int id = counter.getAndIncrement();
        sb.append(id);
        final String name = sb.toString();
        thread.setName(name);
        return thread;
      // Delegates creation to the stored default factory and gives every thread the same fixed
      // name.
      case 2:
        final ThreadFactory original = (ThreadFactory) this.counter;
        final Thread newThread = original.newThread(r);
        final String opTag = "ScionFrontendApi";
        newThread.setName(opTag);
        return newThread;
      default:
        // Wraps the task before the default factory creates the thread, so the thread runs the
        // wrapper and not r directly.
        final WrappedRunnable runnable = new WrappedRunnable(0, r);
        final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
        final Thread thread3 = defaultFactory.newThread(runnable);
        final StringBuilder sb3 = new StringBuilder();
        final String prefix3 = "awaitEvenIfOnMainThread task continuation executor";
        sb3.append(prefix3);
        final AtomicLong counter2 = (AtomicLong) this.counter;
        // getAndIncrement makes names unique per shared counter; starting from 5 the next threads
        // end in 5, then 6.
        final long id2 = counter2.getAndIncrement();
        sb3.append(id2);
        final String name2 = sb3.toString();
        thread3.setName(name2);
        return thread3;
    }
  }
}
