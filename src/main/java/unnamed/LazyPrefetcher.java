/*
 * Schedules item prefetch requests through the host's scheduler, sharing one FeatureRepository
 * across all requests. Without a host nothing is scheduled and a no-op cancellable comes back.
 */
package unnamed;

import android.os.Trace;

import java.lang.invoke.VarHandle;

public final class LazyPrefetcher {
   public final FeatureRepository repository;
   public final ContinuationCallback callback;
   public PrefetchHost host;
   public int firstIndex;
   public int lastIndex;
   public int mode;

   public LazyPrefetcher(ContinuationCallback callback) {
      FeatureRepository repository = new FeatureRepository(14);
      long[] emptyBits = BitArrays.EMPTY;
      repository.items = new ItemSet();
      VarHandle.storeStoreFence();
      this.repository = repository;
      // -1 marks both indices as unset.
      this.firstIndex = -1;
      this.lastIndex = -1;
      this.callback = callback;
   }

   public final Cancellable schedulePrefetch(int index, long constraints, boolean highPriority, ContinuationCallback onPrefetched) {
      // host is assigned from outside; until then every call returns NoOpCancellable.INSTANCE.
      PrefetchHost host = this.host;
      if (host != null) {
         PrefetchScheduler scheduler = (PrefetchScheduler) host.scheduler;
         boolean handlerBased = scheduler instanceof HandlerScheduler;
         FeatureRepository repository = this.repository;
         PrefetchRequest request = new PrefetchRequest(host, index, repository, onPrefetched);
         request.constraints = ConstraintUtils.fromPacked(constraints);
         if (handlerBased) {
            // Handler-based scheduling enqueues a PrefetchTask tagged 1 for high priority or 0
            // otherwise, and posts the scheduler onto its view only while posted is false, so
            // repeated calls batch into one post.
            if (highPriority) {
               HandlerScheduler handlerScheduler = (HandlerScheduler) scheduler;
               handlerScheduler.queue.add(new PrefetchTask(1, request));
               if (!handlerScheduler.posted) {
                  handlerScheduler.posted = true;
                  handlerScheduler.view.post(handlerScheduler);
               }
            } else {
               HandlerScheduler handlerScheduler = (HandlerScheduler) scheduler;
               handlerScheduler.queue.add(new PrefetchTask(0, request));
               if (!handlerScheduler.posted) {
                  handlerScheduler.posted = true;
                  handlerScheduler.view.post(handlerScheduler);
               }
            }
         } else {
            // Any other scheduler receives the request directly.
            scheduler.schedule(request);
         }

         // The trace counter records the latest scheduled index for system tracing.
         Trace.setCounter("compose:lazy:schedule_prefetch:index", index);
         // The request itself is the returned handle, so callers can cancel it.
         return request;
      } else {
         return NoOpCancellable.INSTANCE;
      }
   }
}
