/*
 * Caches what a draw block produces and replays it until something invalidates it. draw rebuilds
 * the cache when needsDraw is false, running the build under read observation so that later
 * changes to observed state reach onObservedReadsChanged. Density, layout direction, measure,
 * reset and read changes all go through invalidateDrawCache, which releases any cached layer and
 * clears the stored result. The node and cacheHolder point at each other, and the stored draw
 * result lives on cacheHolder.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CacheDrawModifierNode extends ModifierNode implements ReadObserverNode, DrawCacheParams, DrawNode {
    public boolean needsDraw;
    public CachedLayer job;
    public final NodeChain cacheHolder;
    public ContinuationCallback layerBlock;

    public CacheDrawModifierNode(NodeChain cacheHolder, ContinuationCallback layerBlock) {
        this.cacheHolder = cacheHolder;
        this.layerBlock = layerBlock;
        cacheHolder.owner = this;
        SwitchCallable switchCallable = new SwitchCallable(8);
        switchCallable.payload = this;
        // The fence orders the payload write before the callback is published on cacheHolder.
        VarHandle.storeStoreFence();
        cacheHolder.buildCallback = switchCallable;
    }

    @Override
    public final void onDensityChange() {
        invalidateDrawCache();
    }

    @Override
    public final void onReset() {
        invalidateDrawCache();
    }

    @Override
    public final long getSize() {
        return CommonUtils.floatPairToRawBits(at.R(this, 4).measuredSize);
    }

    @Override
    public final void onLayoutDirectionChange() {
        invalidateDrawCache();
    }

    @Override
    public final CanvasContext getDensity() {
        return at.U(this).density;
    }

    @Override
    public final void onMeasureResultChanged() {
        invalidateDrawCache();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return at.U(this).layoutDirection;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // A false needsDraw means the cache is stale; it turns true only after a rebuild has
        // stored a draw result.
        boolean needsDraw = this.needsDraw;
        NodeChain cacheHolder = this.cacheHolder;
        if (!needsDraw) {
            // Cleared first so that the check below can tell whether the task run under
            // observeReads stored a new result.
            cacheHolder.drawResult = null;
            TaskRunner3 taskRunner3 = new TaskRunner3(12);
            taskRunner3.primary = this;
            taskRunner3.secondary = cacheHolder;
            VarHandle.storeStoreFence();
            LiveNotificationUiUtils.observeReads(this, taskRunner3);
            if (cacheHolder.drawResult == null) {
                throw Errors.error("DrawResult not defined, did you forget to call onDraw?");
            }
            this.needsDraw = true;
        }
        // Every call, whether cached or just rebuilt, runs the stored block against the current
        // drawScope.
        ScaleAnimator drawResult = cacheHolder.drawResult;
        ((ContinuationCallback) drawResult.block).call(drawScope);
    }

    @Override
    public final void onDetach() {
        CachedLayer cachedLayer = this.job;
        if (cachedLayer != null) {
            cachedLayer.release();
        }
    }

    @Override
    public final void onObservedReadsChanged() {
        invalidateDrawCache();
    }

    public final void invalidateDrawCache() {
        CachedLayer cachedLayer = this.job;
        if (cachedLayer != null) {
            cachedLayer.release();
        }
        this.needsDraw = false;
        this.cacheHolder.drawResult = null;
        AsnUtil.invalidateDraw(this);
    }
}
