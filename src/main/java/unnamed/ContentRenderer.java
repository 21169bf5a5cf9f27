/*
 * Declares a suspendable render call that takes a frame context, a from and to float range and a
 * per-step callback.
 */
package unnamed;

public interface ContentRenderer {
    Object render(FrameContext frameContext, Float from, Float to, ContinuationCallback callback, ContinuationWrapper2 continuation);
}
