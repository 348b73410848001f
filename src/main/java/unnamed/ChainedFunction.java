/*
 * Future transform whose behaviour is chosen by kind. Kind 0 submits a SyncStep to the executor
 * supplied by a task, kind 2 writes the input to a file and records a pending future, and kind 3
 * enqueues a chained step on a session's sequencer. Kind 1 builds a chain of futures that first
 * waits for the session's queue. Any other kind, 4 in practice, runs another transform under a
 * trace span captured earlier. Kind 1 builds its chain from kind 3 and kind 4 instances, so these
 * objects call one another.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class ChainedFunction implements FutureTransform {
   /**
    * Selects the branch in apply and toString. What first and second hold depends on this value.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public ChainedFunction(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final ListenableFuture apply(Object input) throws IOException, ExecutionException {
      switch (this.kind) {
         case 0: {
            SyncTask task = (SyncTask) this.first;
            SyncRequest request = (SyncRequest) this.second;
            // The provider's value must be a Guava ListeningExecutorService, whose submit returns
            // the ListenableFuture handed back to the caller.
            return ((com.google.common.util.concurrent.ListeningExecutorService) task.runnerProvider.get()).submit(new SyncStep(task, request));
         }
         case 1: {
            List items = (List) this.first;
            StoreSession session = (StoreSession) input;
            int size = items.size();
            ArrayList results = new ArrayList<>(size);
            Iterator iterator = items.iterator();
            // any element in the list is rejected
            if (iterator.hasNext()) {
               throw IteratorErrors.unexpected(iterator);
            }

            // Past the check above the list is empty, so size is 0 and results starts empty when
            // it is handed to both BatchStep objects.
            BatchStep collect = new BatchStep(this, results, size);
            int traceMode = TraceConfig.mode;
            // Each Tracing.capture call records the span at build time, and the kind-4 wrapper
            // reinstates it when the step actually runs later.
            TraceSpan span = Tracing.capture();
            ChainedFunction traced = new ChainedFunction(span, 4, collect);
            InlineExecutor executor = InlineExecutor.INSTANCE;
            // Guava's nonCancellationPropagating means that cancelling this chain does not cancel
            // the session queue's own future.
            ListenableFuture pending = com.google.common.util.concurrent.Futures.nonCancellationPropagating(session.owner.queue.future());
            ChainedFunction sequenced = new ChainedFunction(session, 3, traced);
            TraceSpan sequencedSpan = Tracing.capture();
            // Order of steps: wait for the queue future, then enqueue the traced collect step on
            // the sequencer through kind 3, then map the result with ResultFunction, and finally
            // run the finish step below.
            ListenableFuture merged = com.google.common.util.concurrent.Futures.transform(com.google.common.util.concurrent.Futures.transformAsync(pending, new ChainedFunction(sequencedSpan, 4, sequenced), executor), new ResultFunction(), executor);
            BatchStep finish = new BatchStep(this, size, results);
            TraceSpan finishSpan = Tracing.capture();
            return com.google.common.util.concurrent.Futures.transformAsync(merged, new ChainedFunction(finishSpan, 4, finish), executor);
         }
         case 2: {
            WebPageDialog renderer = (WebPageDialog) this.first;
            AsyncTransformFuture transform = (AsyncTransformFuture) this.second;
            renderer.writeFile((Uri) renderer.view, input);
            // pendingFuture is written under renderer.dialog's monitor, so any reader has to lock
            // the same object.
            synchronized (renderer.dialog) {
               renderer.pendingFuture = transform;
            }

            // Returns the input unchanged as an already completed future.
            return com.google.common.util.concurrent.Futures.immediateFuture(input);
         }
         case 3: {
            // second must be a ChainedFunction. The sequencer's result future becomes this step's
            // result.
            return ((StoreSession) this.first).owner.sequencer.enqueue((ChainedFunction) this.second, InlineExecutor.INSTANCE);
         }
         default: {
            TraceSpan span = (TraceSpan) this.first;
            TraceContext saved = Tracing.state();
            // Installs the captured span and keeps the previous one; the finally block restores it
            // even when next throws.
            TraceSpan previous = Tracing.restore(saved, span);

            ListenableFuture result;
            try {
               FutureTransform next = (FutureTransform) this.second;
               result = next.apply(input);
               // A null result breaks the contract of Guava's AsyncFunction, so it is rejected
               // immediately.
               if (result == null) {
                  throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
               }
            } catch (Throwable e) {
               // The failure is recorded with the tracing error handler and then rethrown
               // unchanged.
               TraceErrors.record(e);
               throw e;
            } finally {
               Tracing.restore(saved, previous);
            }

            return result;
         }
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 4: {
            FutureTransform next = (FutureTransform) this.second;
            int length = next.toString().length();
            // The capacity is the text length plus 14: 13 characters for "propagating=[" and 1 for
            // "]". For example, "x" gives "propagating=[x]", which is 15 characters.
            return new StringBuilder(length + 14).append("propagating=[").append(next).append("]").toString();
         }
         default:
            return super.toString();
      }
   }
}
