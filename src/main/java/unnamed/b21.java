/*
 * Caps how many tasks run at once on an underlying dispatcher. Tasks are queued, and a worker
 * slot, counted atomically up to the parallelism limit, is claimed before a queued task is wrapped
 * and dispatched. Delay requests go to the underlying dispatcher when it supports delays,
 * otherwise to a default.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class b21 extends TaskDispatcher implements DelaySupport {

   // updates the worker count; the field is looked up by name
   public static final AtomicIntegerFieldUpdater h = AtomicIntegerFieldUpdater
         .newUpdater(b21.class, "runningWorkers$volatile");
   private volatile int runningWorkers$volatile;
   public final DelaySupport c;
   public final TaskDispatcher d;
   public final int e;
   public final TaskQueue f;
   public final Object g;

   public b21(TaskDispatcher dispatcher, int parallelism) {
      DelaySupport delay;
      if (dispatcher instanceof DelaySupport) {
         delay = (DelaySupport) dispatcher;
      } else {
         delay = null;
      }
      this.c = delay == null ? DefaultDelay.INSTANCE : delay;
      this.d = dispatcher;
      this.e = parallelism;
      this.f = new TaskQueue();
      this.g = new Object();
   }

   @Override
   public final void F(TaskContext context, Runnable runnable) {
      f.add(runnable);
      AtomicIntegerFieldUpdater updater = b21.h;
      // The unlocked read is a fast path, and the recheck under the lock keeps two callers from
      // both claiming the last slot; at the limit the task simply stays queued.
      if (updater.get(this) < this.e) {
         synchronized (g) {
            if (updater.get(this) >= this.e) {
               return;
            }
            updater.incrementAndGet(this);
         }
         Runnable next = I();
         if (next != null) {
            try {
               IndexedTask task = new IndexedTask(this, next, 9, false);
               DispatchUtil.safeDispatch(d, this, task);
               return;
            } catch (Throwable error) {
               // If dispatch throws, the claimed slot is released before rethrowing, so the worker
               // count does not leak.
               b21.h.decrementAndGet(this);
               throw error;
            }
         }
      }
   }

   // takes the next queued task, giving back the worker slot when the queue is empty
   public final Runnable I() {
      while (true) {
         Runnable runnable = (Runnable) f.poll();
         if (runnable != null) {
            return runnable;
         }
         // Releasing the slot and rechecking the queue under one lock covers a task that arrives
         // just after the poll: the slot is reclaimed and the queue polled again, so that task is
         // not stranded.
         synchronized (g) {
            AtomicIntegerFieldUpdater updater = b21.h;
            updater.decrementAndGet(this);
            if (f.size() == 0) {
               return null;
            }
            updater.incrementAndGet(this);
         }
      }
   }

   @Override
   public final void m(long l, DelayedResume resume) {
      c.m(l, resume);
   }

   @Override
   public final String toString() {
      return TextFormat.appendNumberAndChar(new StringBuilder().append(d).append(".limitedParallelism("), e, ')');
   }
}
