/*
 * Keeps free Segment objects in per-thread-bucket slots. Each slot holds a singly linked stack of
 * free segments. getAndSet with the EMPTY_CHUNK sentinel claims a slot for the length of a push or
 * pop, so no locks are needed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ChunkPool {
   public static final Segment EMPTY_CHUNK = new Segment(new byte[0], 0, 0, false);

   /**
    * Always a power of two, so masking the thread id picks a slot; for example, 6 processors give
    * highestOneBit(11) = 8.
    */
   public static final int POOL_SIZE;

   public static final AtomicReference[] slots;

   static {
      int num = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      POOL_SIZE = num;
      AtomicReference[] ary = new AtomicReference[num];

      for (int i = 0; i < num; i++) {
         ary[i] = new AtomicReference();
      }

      slots = ary;
   }

   public static final void recycle(Segment segment) {
      // Only unlinked segments may be returned; a linked one throws IllegalArgumentException, and
      // shared ones are dropped.
      if (segment.next == null && segment.prev == null) {
         if (!segment.shared) {
            // One pool slot per thread bucket
            int idx = (int)(Thread.currentThread().getId() & POOL_SIZE - 1L);
            AtomicReference slot = slots[idx];
            Segment oldTop = (Segment)slot.getAndSet(EMPTY_CHUNK);
            // A sentinel result means another caller holds the slot, and the segment is then
            // dropped.
            if (oldTop == EMPTY_CHUNK) {
               return;
            }

            // The top segment's limit stores the pooled byte total at 8192 per segment, so a slot
            // keeps at most 8 segments.
            int oldSize = oldTop != null ? oldTop.limit : 0;
            if (oldSize >= 65536) {
               slot.set(oldTop);
               return;
            }

            segment.next = oldTop;
            segment.pos = 0;
            segment.limit = oldSize + 8192;
            slot.set(segment);
            return;
         }

         return;
      }

      throw new IllegalArgumentException("Failed requirement.");
   }

   public static final Segment obtain() {
      int idx = (int)(Thread.currentThread().getId() & POOL_SIZE - 1L);
      AtomicReference slot = slots[idx];
      Segment s = (Segment)slot.getAndSet(EMPTY_CHUNK);
      Segment result;
      // A busy slot and an empty stack both yield a fresh segment.
      if (s == EMPTY_CHUNK) {
         result = new Segment();
      } else if (s == null) {
         slot.set(null);
         result = new Segment();
      } else {
         slot.set(s.next);
         s.next = null;
         s.limit = 0;
         result = s;
      }

      return result;
   }
}
