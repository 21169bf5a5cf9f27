/*
 * A single UnaryFunction class whose caseIndex, fixed at construction, selects which of eleven
 * branches invoke runs. Each branch reads the five captured slots as its own types. Cases 0 and 3
 * register or bind something and return a Lambda2 disposer. Cases 1 and 4 act on a two-way
 * ButtonChoice. Case 2 fills a FieldScope, case 5 drags a position, case 6 adds routes, case 7
 * feeds scroll samples to trackers, case 8 launches a coroutine and case 9 draws a cursor line.
 * The default branch draws a track and an indicator bar. The captured fields must hold the types
 * the chosen case casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;

public final class ScopedLambda implements UnaryFunction {

    /**
     * Any value outside 0 to 9 runs the default branch.
     */
    public final int caseIndex;

    /**
     * The slots are untyped; what A to E hold depends entirely on caseIndex.
     */
    public Object capturedA;
    public Object capturedB;
    public Object capturedC;
    public Object capturedD;
    public Object capturedE;

    public ScopedLambda(final int i) {
        caseIndex = i;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (caseIndex) {
            case 0: {
                DelegateHolder holder = (DelegateHolder) capturedB;
                TaskSource source = (TaskSource) capturedC;
                String key = (String) capturedD;
                TaskOption option = (TaskOption) capturedE;
                WritableState state = (WritableState) capturedA;
                // The callback carries only the state. The handle returned by register is stored
                // in holder.delegate, and the returned Lambda2(0) targets that same holder.
                final TaskCallback callback = new TaskCallback();
                callback.state = state;
                // storeStoreFence orders the preceding field writes before the object is handed
                // on; the same applies to each fence below.
                VarHandle.storeStoreFence();
                holder.delegate = source.register(key, option, callback);
                Lambda2 disposer = new Lambda2(0);
                disposer.target = holder;
                VarHandle.storeStoreFence();
                return disposer;
            }
            case 1: {
                ActionFunction primaryAction = (ActionFunction) capturedB;
                final Context context = (Context) capturedC;
                final TaskScope scope = (TaskScope) capturedD;
                WritableState visible = (WritableState) capturedA;
                WritableState resultState = (WritableState) capturedE;
                ButtonChoice choice = (ButtonChoice) o;
                choice.getClass();
                // The visible flag is cleared before anything else, whichever choice was made.
                visible.setValue(Boolean.FALSE);
                // Ordinal 0 runs primaryAction. Ordinal 1 calls launchActivation with a
                // ShizukuRequest(2) and a callback holding resultState. Any other ordinal goes to
                // BranchErrors.unexpectedBranch and returns null.
                switch (choice.ordinal()) {
                    case 0:
                        primaryAction.invoke();
                        break;
                    case 1:
                        final ShizukuRequest request = new ShizukuRequest(2);
                        final ShizukuCallback shizukuCallback = new ShizukuCallback(7);
                        shizukuCallback.state = resultState;
                        VarHandle.storeStoreFence();
                        ShizukuHelper.launchActivation(context, scope, request, shizukuCallback);
                        break;
                    default:
                        BranchErrors.unexpectedBranch();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ValueBox valueBox = (ValueBox) capturedB;
                ScrollableHost host = (ScrollableHost) capturedC;
                LayoutConfig layoutConfig = (LayoutConfig) capturedD;
                FieldOptions options = (FieldOptions) capturedE;
                UnaryFunction callback = (UnaryFunction) capturedA;
                FieldScope scope = (FieldScope) o;
                // host.node may be null. In that case the scope's hostPrimary, hostSecondary and
                // nodeData are set to null rather than read.
                final HostNode node = host.node;
                scope.valueBox = valueBox;
                scope.layoutConfig = layoutConfig;
                scope.options = options;
                scope.callback = callback;
                scope.hostPrimary = node != null ? node.primary : null;
                scope.hostSecondary = node != null ? node.secondary : null;
                NodeData nodeData;
                // requireLocal is called only for a non-null node.
                nodeData = node != null ? (NodeData) LocalAccess.requireLocal(node, LocalErrorThrower.nodeDataKey) : null;
                scope.nodeData = nodeData;
                return Unit.INSTANCE;
            }
            case 3: {
                BoundHost boundHost = (BoundHost) capturedB;
                ActionFunction action = (ActionFunction) capturedC;
                HostOptions options = (HostOptions) capturedE;
                String name = (String) capturedD;
                HostConfig config = (HostConfig) capturedA;
                // The view is added to its container before bind runs, and the returned Lambda2(2)
                // targets boundHost.
                boundHost.container.addView(boundHost, boundHost.layoutParams);
                boundHost.bind(action, options, name, config);
                final Lambda2 disposer = new Lambda2(2);
                disposer.target = boundHost;
                VarHandle.storeStoreFence();
                return disposer;
            }
            case 4: {
                ActionFunction primaryAction = (ActionFunction) capturedB;
                ShizukuHelper helper = (ShizukuHelper) capturedC;
                final Context context = (Context) capturedD;
                final TaskScope scope = (TaskScope) capturedE;
                WritableState visible = (WritableState) capturedA;
                ButtonChoice choice = (ButtonChoice) o;
                choice.getClass();
                visible.setValue(Boolean.FALSE);
                switch (choice.ordinal()) {
                    case 0:
                        primaryAction.invoke();
                        break;
                    case 1:
                        // Unlike case 1, ordinal 1 passes a DefaultValueProvider(22) and a
                        // ContextRequest carrying the context to launchActivation.
                        final ContextRequest contextRequest = new ContextRequest(1);
                        contextRequest.context = context;
                        VarHandle.storeStoreFence();
                        final ShizukuHelper instance = ShizukuHelper.INSTANCE;
                        final DefaultValueProvider provider = new DefaultValueProvider(22);
                        // getClass() acts as a null check on helper before the launch.
                        helper.getClass();
                        ShizukuHelper.launchActivation(context, scope, provider, contextRequest);
                        break;
                    default:
                        BranchErrors.unexpectedBranch();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // moves the position by the horizontal drag delta, clamped to the valid range
                AnimatedValue position = (AnimatedValue) capturedB;
                ReadableState scaleState = (WritableState) capturedA;
                ReadableState forwardState = (WritableState) capturedC;
                ReadableState countState = (WritableState) capturedD;
                ReadableState callbackState = (WritableState) capturedE;
                final PackedOffset delta = (PackedOffset) o;
                final float current = position.get();
                // delta packs x as float bits in its high 32 bits; only x is used here.
                final float deltaX = Float.intBitsToFloat((int) (delta.packed >> 32));
                // The scale comes from scaleState and must be a Number.
                final float scale = ((Number) scaleState.getValue()).floatValue();
                // The delta is divided by the scale, which is floored at 1, negated when
                // forwardState is false, and then added to the current position. Example: current
                // 2, deltaX 30, scale 10 and forward true give 2 + 3 = 5.
                final float target = deltaX / (scale < 1.0F ? 1.0F : scale)
                        * (!((Boolean) forwardState.getValue()).booleanValue() ? -1.0F : 1.0F) + current;
                // The upper bound is count - 1, and the target is clamped to the range 0 to count
                // - 1. Continuing the example with count 4, the value 5 clamps to 3. With count 0
                // the bound is -1 and the result is -1, because the upper bound is applied after
                // the lower one.
                final float last = ((Number) countState.getValue()).intValue() - 1;
                float clamped = 0.0F;
                if (!(target < 0.0F)) {
                    clamped = target;
                }
                // The callback receives the value read back from position after the set.
                position.set(!(clamped > last) ? clamped : last);
                ((UnaryFunction) callbackState.getValue()).invoke(position.get());
                return Unit.INSTANCE;
            }
            case 6: {
                // registers the navigation destinations
                Context context = (Context) capturedC;
                ReplaceHost navHost = (ReplaceHost) capturedD;
                UpdateViewModel viewModel = (UpdateViewModel) capturedE;
                WritableState scopeState = (WritableState) capturedA;
                ScopeBuilder builder = (ScopeBuilder) o;
                // getClass() null-checks the builder before any route is added.
                builder.getClass();
                final UpdateScreenAction composableLambda = new UpdateScreenAction();
                composableLambda.context = context;
                composableLambda.state = navHost;
                composableLambda.viewModel = viewModel;
                composableLambda.scope = scopeState;
                VarHandle.storeStoreFence();
                // Each route name is paired with a ComposableLambda2 that wraps its content
                // lambda, a fixed int and true. Routes are added in this order, starting with
                // "main".
                SharedHelpers.addRoute(builder, "main", new ComposableLambda2(
                        1131097283, composableLambda, true
                ));
                // Apart from main and live_text_notification, whose lambdas also hold viewModel,
                // each route's lambda captures only navHost.
                final ContentLambda composableLambda2 = new ContentLambda(6);
                composableLambda2.host = navHost;
                VarHandle.storeStoreFence();
                SharedHelpers.addRoute(builder, "video_wallpaper", new ComposableLambda2(
                        1056142266, composableLambda2, true
                ));
                final ContentLambda composableLambda3 = new ContentLambda(7);
                composableLambda3.host = navHost;
                VarHandle.storeStoreFence();
                SharedHelpers.addRoute(builder, "ad_guide", new ComposableLambda2(
                        171406459, composableLambda3, true
                ));
                final ContentLambda composableLambda4 = new ContentLambda(8);
                composableLambda4.host = navHost;
                VarHandle.storeStoreFence();
                SharedHelpers.addRoute(builder, "notification_manager", new ComposableLambda2(
                        -713329348, composableLambda4, true
                ));
                final ContentLambda composableLambda5 = new ContentLambda(9);
                composableLambda5.host = navHost;
                VarHandle.storeStoreFence();
                SharedHelpers.addRoute(builder, "dial_code", new ComposableLambda2(
                        -1598065155, composableLambda5, true
                ));
                final ContentLambdaWithUser composableLambda6 = new ContentLambdaWithUser(2);
                composableLambda6.host = navHost;
                composableLambda6.viewModel = viewModel;
                VarHandle.storeStoreFence();
                SharedHelpers.addRoute(builder, "live_text_notification", new ComposableLambda2(
                        1812166334, composableLambda6, true
                ));
                final ContentLambda composableLambda7 = new ContentLambda(10);
                composableLambda7.host = navHost;
                VarHandle.storeStoreFence();
                SharedHelpers.addRoute(builder, "apk_extractor", new ComposableLambda2(
                        927430527, composableLambda7, true
                ));
                return Unit.INSTANCE;
            }
            case 7: {
                final PagerState pagerState = (PagerState) capturedB;
                OverlayResultHolder boundRef = (OverlayResultHolder) capturedC;
                RefreshListener offsetRef = (RefreshListener) capturedD;
                AxisConverter axis = (AxisConverter) capturedE;
                BoundFlag flag = (BoundFlag) capturedA;
                final float floatValue = (Float) o;
                // When findBound returns null, no state changes and the case returns false.
                final Bound scrollingChild = PagerState.findBound(pagerState.source);
                if (scrollingChild != null) {
                    final TrackerPair trackers = pagerState.trackers;
                    // offset packs x in its high 32 bits and y in its low 32; each value goes to
                    // its own axis tracker with the same timestamp.
                    final long time = scrollingChild.time;
                    final long offset = scrollingChild.offset;
                    ((PathHelper) trackers.xTracker).addSample(Float.intBitsToFloat((int) (offset >> 32)), time);
                    ((PathHelper) trackers.yTracker).addSample(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)), time);
                    // boundRef accumulates by combining its previous Bound with this one. The
                    // combined offset is reduced to one axis with its direction applied and stored
                    // in offsetRef.
                    final Bound combined = ((Bound) boundRef.value).combine(scrollingChild);
                    boundRef.value = combined;
                    final float axisValue = axis.applyDirection(axis.axisComponent(combined.offset));
                    offsetRef.value = axisValue;
                    // flag is true when that axis value differs from the float argument by more
                    // than MathUtils.isNegligible allows.
                    flag.value = !MathUtils.isNegligible(axisValue - floatValue);
                }
                return Boolean.valueOf(scrollingChild != null);
            }
            case 8: {
                TaskScope scope = (TaskScope) capturedB;
                Context context = (Context) capturedC;
                ValueHolder firstHolder = (ValueHolder) capturedD;
                ValueHolder secondHolder = (ValueHolder) capturedE;
                WritableState state = (WritableState) capturedA;
                boolean enabled = (Boolean) o;
                // Starts ScreenTimeoutCoroutine2 in scope with the new enabled value, both holders
                // and state; the string is passed as the second argument of launch.
                AnimationSpecs2.launch(scope, "\u8bbe\u7f6e\u63d2\u7535\u5e38\u4eae", new ScreenTimeoutCoroutine2(
                        enabled, context, firstHolder, secondHolder, state, null
                ));
                return Unit.INSTANCE;
            }
            case 9: {
                // draws the cursor line at the selection start
                final PendingState cursorState = (PendingState) capturedB;
                EditorState editorState = (EditorState) capturedC;
                ValueBox selection = (ValueBox) capturedD;
                ContextHost layoutHost = (ContextHost) capturedE;
                final Brush brush = (Brush) capturedA;
                MeasureScope scope = (MeasureScope) o;
                // Content is drawn first so the cursor paints on top of it; nothing more is drawn
                // while the alpha is 0.
                scope.drawContent();
                final DrawNode drawNode = scope.drawNode;
                final float alpha = cursorState.alpha.currentValue();
                if (alpha != 0.0F) {
                    long packedSelection = selection.packedValue;
                    int marker = Objects2.value;
                    // The selection start comes from the high 32 bits of packedValue and is mapped
                    // through editorState before the cursor rectangle is looked up. Without a
                    // layout, the rectangle is all zeros.
                    int offset = editorState.mapOffset((int) (packedSelection >> 32));
                    final Layout layout = layoutHost.currentLayout();
                    final RectValue rect;
                    if (layout != null) {
                        rect = layout.paragraphs.cursorRect(offset);
                    } else {
                        rect = new RectValue(0.0F, 0.0F, 0.0F, 0.0F);
                    }

                    // The stroke is 2 units converted to pixels and rounded down, with a minimum
                    // of 1: a toPx of 2.625 gives 2, and 0.75 gives 1.
                    float strokeWidth = 1.0F;
                    float floor = (float) Math.floor(scope.toPx(2.0F));
                    if (!(floor < 1.0F)) {
                        strokeWidth = floor;
                    }

                    // x is the rectangle's left edge plus half the stroke, clamped to halfWidth
                    // through width - halfWidth so the whole line stays inside. The upper bound is
                    // applied first, so on a node narrower than the stroke, x ends at halfWidth.
                    float halfWidth = strokeWidth / 2.0F;
                    float x = rect.left + halfWidth;
                    float maxX = Float.intBitsToFloat((int) (drawNode.size() >> 32)) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    float clampedX = halfWidth;
                    if (!(x < halfWidth)) {
                        clampedX = x;
                    }

                    float lineX;
                    // Odd widths are placed on a pixel centre (floor + 0.5) and even widths on a
                    // pixel edge (rint). For clampedX 10.3, width 1 gives 10.5 and width 2 gives
                    // 10.
                    if ((int) strokeWidth % 2 == 1) {
                        lineX = (float) Math.floor(clampedX) + 0.5F;
                    } else {
                        lineX = (float) Math.rint(clampedX);
                    }

                    // start and end share x in the high bits and take the rectangle's top or
                    // bottom in the low bits, which gives a vertical line.
                    final long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(rect.top) & 0xFFFFFFFFL;
                    final long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(rect.bottom) & 0xFFFFFFFFL;
                    final Canvas canvas = drawNode.drawContext.canvas;
                    PaintWrapper paint = drawNode.paint;
                    // The paint is created once, with style 1, and cached on drawNode for later
                    // frames.
                    if (paint == null) {
                        paint = PaintFactory.create();
                        paint.setStyle(1);
                        drawNode.paint = paint;
                    }

                    final Paint nativePaint = paint.nativePaint;
                    // With a brush, the brush configures the paint at this alpha. Without one,
                    // only the alpha is changed, and only when the current value, scaled from 0 to
                    // 255, differs.
                    if (brush != null) {
                        brush.applyTo(alpha, drawNode.size(), paint);
                    } else if (nativePaint.getAlpha() / 255.0F != alpha) {
                        paint.setAlpha(alpha);
                    }

                    // The checks that follow set colour filter, blend mode 3, stroke width, miter
                    // 4, cap 0, join 0 and filter quality only where they differ, so a reused
                    // paint ends up in a known state.
                    if (!ObjectUtils.equals(paint.colorFilter, null)) {
                        paint.setColorFilter(null);
                    }

                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }

                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.setStrokeWidth(strokeWidth);
                    }

                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }

                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }

                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }

                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }

                    canvas.drawLine(start, end, paint);
                }

                return Unit.INSTANCE;
            }
            default: {
                // draws the track and, while visible, the indicator bar along the bottom edge
                final ReadableState heightState = (ReadableState) capturedB;
                final ReadableState trackColorState = (ReadableState) capturedC;
                final AnimationHolder alphaAnimation = (AnimationHolder) capturedD;
                final ReadableState indicatorColorState = (ReadableState) capturedE;
                final AnimationHolder fractionAnimation = (AnimationHolder) capturedA;
                DrawScope drawScope = (DrawScope) o;
                drawScope.getClass();
                // size packs width in its high 32 bits and height in its low 32. The track spans
                // the full width and is trackHeight tall, with its top at height - trackHeight.
                final float trackHeight = drawScope.toPx(((FloatUtils) heightState.getValue()).value);
                final long trackColor = ((PackedColor) trackColorState.getValue()).value;
                final float trackTop = Float.intBitsToFloat((int) (drawScope.size() & 0xFFFFFFFFL)) - trackHeight;
                DrawScope.drawRect(drawScope, trackColor,
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(trackTop) & 0xFFFFFFFFL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.size() >> 32))) << 32
                        | Float.floatToRawIntBits(trackHeight) & 0xFFFFFFFFL, 0.0F, null, 0, 120);
                // The bar is drawn only while alpha is above 0.
                final float alpha = ((Number) alphaAnimation.currentValue()).floatValue();
                if (alpha > 0.0F) {
                    final float barHeight = drawScope.toPx(Dimens.barHeight);
                    final long indicatorColor = ((PackedColor) indicatorColorState.getValue()).value;
                    final float barTop = Float.intBitsToFloat((int) (drawScope.size() & 0xFFFFFFFFL)) - barHeight;
                    final long topLeft = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(barTop) & 0xFFFFFFFFL;
                    final float width = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                    // The bar's width is the fraction animation's value times the full width; for
                    // example, 0.25 on a scope 400 pixels wide gives 100.
                    DrawScope.drawRect(drawScope, indicatorColor, topLeft,
                            (long) Float.floatToRawIntBits(((Number) fractionAnimation.currentValue()).floatValue() * width) << 32
                            | Float.floatToRawIntBits(barHeight) & 0xFFFFFFFFL, alpha, null, 0, 112);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
