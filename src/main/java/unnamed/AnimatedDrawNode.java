/*
 * Modifier node that keeps a hover value and repaints with a background and an optional overlay.
 * When any cached size or direction value changes, it rebuilds an animation state. draw compares
 * four values held in animationState with the current draw scope, stores the new ones and then
 * calls updateState. updateState resets h and i, runs sizeTransform over the state, hands i to
 * animationJob if one exists, and feeds h to animatedOffset. onAttach must run first to create
 * animationJob; onDetach hands the job to context.a and resets the cached state.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class AnimatedDrawNode extends ModifierNode implements IntrinsicMeasurable2, zh0, bx0, px1 {
    public BooleanState hoverState;
    public OffsetAnimator animatedOffset;
    public GraphRenderLambda alphaAnimator;
    public GraphRenderLambda backgroundPainter;
    public PipelineStage config;
    public jp2 coroutineScope;
    public ContinuationCallback sizeTransform;
    public sh0 animationState;
    public ContinuationCallback endTransform;
    public ContinuationCallback startTransform;
    public GraphRenderLambda overlayPainter;
    public vt0 timer;
    public kx0 animationJob;

    @Override
    public final void onAction(yu1 coordinates) {
        BooleanState hover = hoverState;
        if (coordinates.x1().q) {
            if (config.a()) {
                hover.setValue(coordinates);
            } else if (hover.getValue() != null) {
                hover.setValue(null);
            }
        }
    }

    @Override
    public final qn1 measure(ConstraintsReceiver receiver, MeasureScope2 scope, long constraints) {
        scope.getClass();
        LayoutPlaceable placeable = scope.e(constraints);
        int placeableWidth = placeable.d;
        int placeableHeight = placeable.e;
        ContinuationLambda2 placement = new ContinuationLambda2(16);
        placement.receiver = placeable;
        placement.argument = this;
        // The fence orders the two field writes before the lambda is handed on, so it is fully set
        // up when used.
        VarHandle.storeStoreFence();
        return receiver.I0(placeableWidth, placeableHeight, LayoutDirectionDefault.d, placement);
    }

    @Override
    public final void scheduleUpdate() {
        // Same registration of a SwitchCallable(15) read observer as in onAttach, repeated
        // whenever an update is asked for.
        SwitchCallable update = new SwitchCallable(15);
        update.payload = this;
        VarHandle.storeStoreFence();
        LiveNotificationUiUtils.observeReads(this, update);
    }

    @Override
    public final void draw(DelegatingDrawScope scope) {
        sh0 anim = this.animationState;
        anim.getClass();
        rv drawScope = scope.drawScope;
        float size = drawScope.c();
        float size2 = drawScope.u();
        long size3 = drawScope.a();
        fc1 direction = scope.getLayoutDirection();
        // A change in any one of the four values makes the state stale; for example, a resize
        // where c() goes from 100 to 120 triggers updateState even when direction is unchanged.
        boolean shouldUpdate = (size != anim.d) || (size2 != anim.e) || !vs2.b(size3, anim.f) || (direction != anim.g);
        if (shouldUpdate) {
            anim.d = size;
            anim.e = size2;
            anim.f = size3;
            direction.getClass();
            anim.g = direction;
        }
        // updateState runs only after the new values are cached, so the transform reads the
        // current size rather than the old one.
        if (shouldUpdate) {
            updateState();
        }
        // The background is painted on every draw, and the optional overlay from endTransform is
        // drawn over it.
        backgroundPainter.j(scope);
        ContinuationCallback overlay = this.endTransform;
        if (overlay != null) {
            overlay.map(scope);
        }
        scope.b();
    }

    @Override
    public final void onAttach() {
        // The job is kept in a field so onDetach can pass it to the context obtained from the same
        // node.
        this.animationJob = at.S(this).c();
        SwitchCallable update = new SwitchCallable(15);
        update.payload = this;
        VarHandle.storeStoreFence();
        LiveNotificationUiUtils.observeReads(this, update);
    }

    @Override
    public final void onDetach() {
        ix0 context = at.S(this);
        kx0 job = this.animationJob;
        if (job != null) {
            context.a(job);
            this.animationJob = null;
        }
        // back to the initial state, with an unspecified size
        sh0 anim = this.animationState;
        anim.d = 1.0f;
        anim.e = 1.0f;
        anim.f = 9205357640488583168L;
        anim.g = fc1.Ltr;
        anim.h = 0.0f;
        anim.i = null;
        // Clearing the collection under j stops entries from the last attachment from carrying
        // over into the next.
        anim.j.d.clear();
        // Clearing the hover value as well means a reattached node starts with no stored
        // coordinates.
        hoverState.setValue(null);
    }

    public final void updateState() {
        sh0 anim = this.animationState;
        ContinuationCallback transform = this.sizeTransform;
        anim.getClass();
        transform.getClass();

        // h and i are cleared before the transform runs, so values from an earlier run cannot leak
        // into this one.
        anim.h = 0.0f;
        anim.i = null;
        transform.map(anim);
        kx0 job = this.animationJob;
        if (job != null) {
            job.l(anim.i);
        }

        // Whatever h the transform left becomes the input to animatedOffset.h; if the transform
        // did not write h, that value is 0.
        float p = anim.h;
        animatedOffset.h(p);
    }
}
