/*
 * Fades the dividers on either side of a selected slider segment. Divider alphas live in alphas,
 * keyed by divider index and created lazily at 1.0. animateItemTo does nothing once isDisposed is
 * set, or when the value already sits at its target and is not running. animateCurrent takes the
 * pending current segment, stores a new job on it and then animates its neighbors toward 1.0.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class NeighborAnimator {
    public SliderSegment current;
    public List items;
    public LinkedHashMap alphas;
    public LinkedHashMap animatables;
    public CoroutineScopeState scope;
    public boolean isActive;
    public boolean isDisposed;

    public final void animateNeighbors(SliderSegment current, boolean z, int i, CoroutineScope coroutineScope) {
        if (current!=null && current.selected) {
            List currentList = this.items;
            int indexOfCurrent = currentList.indexOf(current);
            if (indexOfCurrent>=0) {
                float targetAlpha = z ? 1.0f : 0.0f;
                // Dividers sit between items: index-1 is before the item, index is after it
                if (indexOfCurrent>0 && (!z || i!=-1)) {
                    animateItemTo(indexOfCurrent-1, targetAlpha, coroutineScope);
                }
                if (indexOfCurrent<currentList.size()-1 && (!z || i!=1)) {
                    animateItemTo(indexOfCurrent, targetAlpha, coroutineScope);
                }
            }
        }
    }

    public final void animateItemTo(int i, float f, CoroutineScope coroutineScope) {
        if (this.isDisposed) {
            return;
        }
        Integer valueOf = i;
        Object objD = this.alphas.get(valueOf);
        if (objD==null) {
            objD = ComposeSpacer.createAnimatable(1.0f);
            this.alphas.put(valueOf, objD);
        }
        var animatedValue = (AnimatedValue) objD;
        if (((Number) animatedValue.getValue()).floatValue()==f && !((Boolean) animatedValue.isRunning.getValue()).booleanValue()) {
            return;
        }
        BuildersKt.x(coroutineScope, null, new FloatAnimationJob(animatedValue, f, null, 0), 3);
    }

    public final void animateCurrent(CoroutineScope coroutineScope) {
        var segment = this.current;
        if (segment==null) {
            return;
        }
        // Clearing current first makes a repeat call return early until a new segment is set.
        this.current = null;
        Job job = segment.state;
        if (job!=null) {
            job.c(null);
        }
        segment.state = BuildersKt.x(coroutineScope, null, new FadeLoopLambda(segment, null, 1), 3);
        animateNeighbors(segment, true, 0, coroutineScope);
    }
}
