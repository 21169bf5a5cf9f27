/*
 * Bundles many unrelated callback bodies into one class. The constructor fixes kind, and invoke
 * switches on it, casting the four captured slots (first to fourth) and the argument p1 to the
 * types that case expects. The slots are public and must hold the matching objects before invoke
 * runs, or the casts fail. Cases 0, 4 and 10 run once per animation frame against an
 * AnimatedValueState and may stop it through hide; the other cases bind views, launch jobs, set up
 * prefetching, compute a packed position or draw. Most cases return UnitValue.INSTANCE, while
 * cases 3, 7 and 8 return an object they build.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ContinuationLambda implements ContinuationCallback {
    /**
     * The four slots have no fixed type; each case reads them in its own order, so the same slot
     * holds a different kind of object depending on kind.
     */
    public Object third;
    public Object first;
    public Object second;
    public Object fourth;
    public final int kind;

    public ContinuationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            // Per-frame step that keeps the animation inside the animatable's bounds. onFinished
            // is called in both branches whenever it is non-null. Only when clamp changes the
            // offset, say turning 120 into 100, are the animatable and target overwritten with the
            // clamped value, the animation stopped with hide, and wasClamped set to record that
            // the run ended at a bound.
            case 0: {
                AnimatedValueStateImpl animatable = (AnimatedValueStateImpl) this.first;
                LazyValue target = (LazyValue) this.second;
                ContinuationCallback onFinished = (ContinuationCallback) this.third;
                BoundFlag wasClamped = (BoundFlag) this.fourth;
                AnimatedValueState state = (AnimatedValueState) p1;
                AnimateKt.bindState(state, animatable.state);
                ObservableValue offsetState = state.offsetState;
                Object clamped = animatable.clamp(offsetState.getValue());
                if (!ObjectUtils.areEqual(clamped, offsetState.getValue())) {
                    animatable.state.valueState.setValue(clamped);
                    target.state.setValue(clamped);
                    if (onFinished != null) {
                        onFinished.invoke(animatable);
                    }
                    state.hide();
                    wasClamped.value = true;
                } else if (onFinished != null) {
                    onFinished.invoke(animatable);
                }
                return unit;
            }
            // renderItems gets the item count plus three objects built over the same items list:
            // one for keys backed by a new ItemStore, one for content types, and a ContentHolder
            // that carries title, next and toggle into the item content lambda.
            case 1: {
                List items = (List) this.first;
                String title = (String) this.second;
                ContinuationCallback next = (ContinuationCallback) this.third;
                ToggleState toggle = (ToggleState) this.fourth;
                CoroutineScope2 $this$runBlocking = (CoroutineScope2) p1;
                // getClass throws NullPointerException when the scope is null, so a missing
                // receiver fails here rather than later.
                $this$runBlocking.getClass();
                ItemStore keyMapper = new ItemStore(28);
                int itemCount = items.size();
                TaskQueue keyedItemFactory = new TaskQueue(4);
                keyedItemFactory.store = keyMapper;
                keyedItemFactory.items = items;
                // The store-store fence orders the field writes above before later stores, so once
                // the factory reference is published its fields are seen filled; each fence below
                // serves the same purpose.
                VarHandle.storeStoreFence();
                TaskList contentTypeFactory = new TaskList(1);
                contentTypeFactory.items = items;
                VarHandle.storeStoreFence();
                ContentHolder itemContent = new ContentHolder();
                itemContent.items = items;
                itemContent.title = title;
                itemContent.next = next;
                itemContent.toggle = toggle;
                VarHandle.storeStoreFence();
                $this$runBlocking.renderItems(itemCount, keyedItemFactory, contentTypeFactory, new ComposableLambda2(802480018, itemContent, true));
                return unit;
            }
            // p1 is a Float that intValue truncates toward zero, so 42.9 becomes 42 and -0.7
            // becomes 0. Any job still held from an earlier call is cancelled before a new one is
            // launched and stored back, so jobHolder only ever holds the latest launch.
            case 2: {
                TaskScope scope = (TaskScope) this.first;
                ParcelableMutableIntState intState = (ParcelableMutableIntState) this.second;
                MutableValue jobHolder = (MutableValue) this.third;
                MutableValue isDraggingHolder = (MutableValue) this.fourth;
                Float value = (Float) p1;
                intState.setIntValue(value.intValue());
                CancellableTask currentJob = (CancellableTask) jobHolder.getValue();
                if (currentJob != null) {
                    currentJob.cancel(null);
                }
                jobHolder.setValue(AnimationSpecs2.launch(scope, "设置电池电量", new StateMachineLambda(intState, isDraggingHolder, null, 9)));
                return unit;
            }
            // Binding happens only when contextHost.isReady(), yet a new Placeholder(1) is
            // returned either way.
            case 3: {
                ContextHost contextHost = (ContextHost) this.first;
                ViewHost viewHost = (ViewHost) this.second;
                ValueBox model = (ValueBox) this.third;
                LayoutConfig config = (LayoutConfig) this.fourth;
                ScopeSource scopeSource = (ScopeSource) p1;
                if (contextHost.isReady()) {
                    AnimationHost host = contextHost.host;
                    ActionHandler2 factory = contextHost.primary;
                    ActionHandler2 manager = contextHost.secondary;
                    OverlayResultHolder resultHolder = new OverlayResultHolder();
                    ConfigBundle bundle = new ConfigBundle(18);
                    bundle.host = host;
                    bundle.primary = factory;
                    bundle.holder = resultHolder;
                    VarHandle.storeStoreFence();
                    ViewBinder binder = viewHost.binder;
                    binder.bind(model, config, bundle, manager);
                    // The same subscription is stored in three places: the view's subscriptionRef,
                    // the result holder passed inside the bundle, and contextHost.
                    ViewSubscription subscription = new ViewSubscription(viewHost, binder);
                    viewHost.subscriptionRef.set(subscription);
                    resultHolder.node = subscription;
                    contextHost.subscription = subscription;
                }
                return new Placeholder(1);
            }
            // The delta is the animated offset minus the offset reached on the previous frame, and
            // syncAction.step reports how much of it was consumed. lastValue moves to the new
            // offset whether or not the delta was fully consumed.
            case 4: {
                RefreshListener scrollState = (RefreshListener) this.first;
                Frame syncAction = (Frame) this.second;
                RefreshListener animatable = (RefreshListener) this.third;
                Tracker updateCallback = (Tracker) this.fourth;
                AnimatedValueState state2 = (AnimatedValueState) p1;
                float totalAnimationDelta = ((Number) state2.offsetState.getValue()).floatValue() - scrollState.lastValue;
                float actualConsumedDelta = syncAction.step(totalAnimationDelta);
                scrollState.lastValue = ((Number) state2.offsetState.getValue()).floatValue();
                animatable.lastValue = ((Number) state2.owner.animatedValue.invoke(state2.animation)).floatValue();

                // 实际消耗量与预期相差过大时取消动画
                float consumptionTolerance = 0.5f;
                // With a last value of 10 and an offset of 30 the delta is 20. If 19.6 is
                // consumed, the animation keeps running. If only 19.2 is consumed, the gap of 0.8
                // is over the 0.5 tolerance and hide stops it.
                if (Math.abs(totalAnimationDelta - actualConsumedDelta) > consumptionTolerance) {
                    state2.hide();
                }

                updateCallback.getClass();
                return unit;
            }
            // Draws the bitmap shifted so that the crop fraction selects the visible part: each
            // fraction is clamped to 0..1 and scaled by the negated image size. For a 1000 by 500
            // image with crop (0.25, 1.3), the offset is (-250, -500), because 1.3 is clamped to
            // 1.
            case 5: {
                Bitmap bitmap = (Bitmap) this.first;
                ValuePair imageSize = (ValuePair) this.second;
                CropOffset cropOffset = (CropOffset) this.third;
                ValuePair drawSize = (ValuePair) this.fourth;
                DrawingScope graphicsLayer = (DrawingScope) p1;
                graphicsLayer.getClass();
                BitmapImage bitmapPainter = new BitmapImage(bitmap);
                float imageWidth = ((Number) imageSize.first).floatValue();
                float negativeImageWidth = -imageWidth;
                int offsetX = WallpaperUi.roundToIntSafe(MathUtils.clamp(cropOffset.x, 0.0f, 1.0f) * negativeImageWidth);
                float imageHeight = ((Number) imageSize.second).floatValue();
                float negativeImageHeight = -imageHeight;
                int offsetY = WallpaperUi.roundToIntSafe(MathUtils.clamp(cropOffset.y, 0.0f, 1.0f) * negativeImageHeight);
                // x goes in the high 32 bits and y in the low 32; masking y with 0xffffffffL stops
                // a negative y such as -500 from sign-extending into the high half and overwriting
                // x.
                long dstOffset = ((long) offsetX << 32) | ((long) offsetY & 0xffffffffL);
                int dstWidth = WallpaperUi.roundToIntSafe(((Number) drawSize.first).floatValue());
                int dstHeight = WallpaperUi.roundToIntSafe(((Number) drawSize.second).floatValue());
                // The draw size is rounded and packed the same way, with width high and height
                // low.
                long dstSize = ((long) dstWidth << 32) | ((long) dstHeight & 0xffffffffL);
                DrawingScope.drawImage(graphicsLayer, bitmapPainter, 0L, dstOffset, dstSize, 0.0f, null, 0, 998);
                return unit;
            }
            // Frame callback that advances every state in interpolator.states. targetTime comes
            // from the inner value held in targetState when there is one, otherwise from the frame
            // time p1, and scrollState2.lastValue serves as the cached scale that the elapsed time
            // is divided by.
            case 6: {
                ReadableValue targetState = (MutableValue) this.first;
                OverlayVisibilityHolder interpolator = (OverlayVisibilityHolder) this.second;
                RefreshListener scrollState2 = (RefreshListener) this.third;
                TaskScope scope2 = (TaskScope) this.fourth;
                long frameTime = (Long) p1;
                ReadableValue targetFrameTime = (ReadableValue) targetState.getValue();

                long targetTime = targetFrameTime != null ? ((Number) targetFrameTime.getValue()).longValue() : frameTime;

                long previousTime = interpolator.previousTime;
                ElementList states = interpolator.states;
                // 起始时间未知或时长缩放变化时，重置所有动画
                if (previousTime == Long.MIN_VALUE || scrollState2.lastValue != AnimateKt.getFrameTime(scope2.getContext())) {
                    // A reset sets previousTime to this frame and marks each state isRunning,
                    // which makes the loop below restart that state's start time at the current
                    // elapsed time.
                    interpolator.previousTime = frameTime;
                    Object[] elements = states.elements;
                    int size = states.size;
                    for (int index = 0; index < size; index++) {
                        ((DelegatedState2) elements[index]).isRunning = true;
                    }
                    scrollState2.lastValue = AnimateKt.getFrameTime(scope2.getContext());
                }
                float durationScale = scrollState2.lastValue;
                // A zero scale skips timing: every state jumps straight to transitionSpec.value
                // and is marked to restart.
                if (durationScale == 0.0f) {
                    Object[] elements = states.elements;
                    int size1 = states.size;
                    for (int index = 0; index < size1; index++) {
                        DelegatedState2 state3 = (DelegatedState2) elements[index];
                        Object target = state3.transitionSpec.value;
                        state3.valueSource.setValue(target);
                        state3.isRunning = true;
                    }
                } else {
                    // Elapsed time is the distance from previousTime divided by the scale, so
                    // 1,000,000 with a scale of 2 gives 500,000, and a scale of 0.5 doubles it.
                    long elapsedTime = (long) ((targetTime - interpolator.previousTime) / durationScale);
                    Object[] elements = states.elements;
                    int size2 = states.size;
                    boolean allFinished = true;
                    for (int index = 0; index < size2; index++) {
                        DelegatedState2 st = (DelegatedState2) elements[index];
                        // reverseDirection acts here as each state's finished flag: a state
                        // already flagged is not sampled again and counts as finished.
                        boolean finished = st.reverseDirection;
                        if (!finished) {
                            st.animationState.flag.setValue(Boolean.FALSE);
                            if (st.isRunning) {
                                st.isRunning = false;
                                st.startTimeNanos = elapsedTime;
                            }
                            // playTime is measured from the state's own start, so a state
                            // restarted at elapsed 300 and evaluated at elapsed 800 is sampled at
                            // 500.
                            long playTime = elapsedTime - st.startTimeNanos;
                            Object target2 = st.transitionSpec.valueAt(playTime);
                            st.valueSource.setValue(target2);
                            finished = st.transitionSpec.isFinished(playTime);
                            st.reverseDirection = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // runningState stays true while any state is unfinished and becomes false once
                    // all are finished, including when states is empty.
                    interpolator.runningState.setValue(Boolean.valueOf(!allFinished));
                }
                return unit;
            }
            // Installs a fresh, active PrefetchState built from the captured factory, measurer and
            // scheduler as the pool's controller, then returns a TaskDispatcher that targets that
            // pool.
            case 7: {
                LazyPrefetcher pool = (LazyPrefetcher) this.first;
                ItemFactory contentFactory = (ItemFactory) this.second;
                Measurer itemMeasurer = (Measurer) this.third;
                Scheduler scheduler = (Scheduler) this.fourth;
                ScopeSource doubleDpOffsetUnit = (ScopeSource) p1;
                PrefetchState prefetchState = new PrefetchState();
                prefetchState.factory = contentFactory;
                prefetchState.measurer = itemMeasurer;
                prefetchState.scheduler = scheduler;
                prefetchState.active = true;
                VarHandle.storeStoreFence();
                pool.controller = prefetchState;
                TaskDispatcher listener = new TaskDispatcher(8);
                listener.target = pool;
                VarHandle.storeStoreFence();
                return listener;
            }
            // arrangementSpacing.bits carries a float width in its high 32 bits and a float height
            // in its low 32. The main position is startOffset plus placeableSize times (compute()
            // + 0.5), measured from the right edge when vertical is false. With startOffset 10,
            // placeableSize 40 and compute() 0.5 the total is 50, so a width of 300 gives 250, and
            // a height of 80 puts the other coordinate at 40.
            case 8: {
                ReadableValue alignment = (MutableValue) this.first;
                ReadableValue contentSize = (MutableValue) this.second;
                ReadableValue placeableSize = (MutableValue) this.third;
                ReadableValue vertical = (MutableValue) this.fourth;
                PackedSize arrangementSpacing = (PackedSize) p1;
                float placeablePositionX;
                float startOffset = ((Number) alignment.getValue()).floatValue();
                float factor = ((Number) ((GoneVisibility2) contentSize.getValue()).compute()).floatValue() + 0.5f;
                float totalSpacing = ((Number) placeableSize.getValue()).floatValue() * factor + startOffset;
                if (!((Boolean) vertical.getValue()).booleanValue()) {
                    float totalPlaceableWidth = Float.intBitsToFloat((int) (arrangementSpacing.bits >> 32));
                    placeablePositionX = totalPlaceableWidth - totalSpacing;
                } else {
                    placeablePositionX = totalSpacing;
                }
                float totalPlaceableHeight = Float.intBitsToFloat((int) (arrangementSpacing.bits & 0xffffffffL));
                float auxiliaryStart = totalPlaceableHeight / 2f;

                // Both coordinates are packed as raw float bits, x high and y low, the same layout
                // the size was read from.
                long packedPlaceablePosition = ((long) Float.floatToRawIntBits(placeablePositionX) << 32) | (Float.floatToRawIntBits(auxiliaryStart) & 0xffffffffL);

                return ElapsedTime.pack(packedPlaceablePosition);
            }
            // Looks up items with p1 as both bounds of findItems and the "DOWNLOAD" tag. Only when
            // a first match exists does it launch an OpenLinkContinuation with the captured view
            // model and Android context in the captured scope.
            case 9: {
                Node nodeInfo = (Node) this.first;
                TaskScope context = (TaskScope) this.second;
                UpdateViewModel brightnessManager = (UpdateViewModel) this.third;
                Context startContinuation = (Context) this.fourth;
                int brightness = (Integer) p1;
                FoundItem brightnessNode = (FoundItem) CollectionsKt3.firstOrNull(
                        nodeInfo.findItems(
                                brightness,
                                brightness,
                                "DOWNLOAD"
                        )
                );
                if (brightnessNode != null) {
                    CoroutineLauncher.launch(
                            context,
                            null,
                            new OpenLinkContinuation(
                                    brightnessManager,
                                    startContinuation,
                                    null,
                                    5
                            ),
                            3
                    );
                }
                return unit;
            }
            // Feeds the new delta to computeOffset and keeps the animation going only while all of
            // it is consumed. With a delta of 12 and 12 consumed, lastValue grows by 12; if only 8
            // are consumed, the 4 left over stops the animation and returns before the boundary
            // check. A delta near zero leaves lastValue untouched but still reaches the boundary
            // check.
            case 10: {
                RefreshListener item = (RefreshListener) this.first;
                FlingDecay flingDecayHandler = (FlingDecay) this.second;
                WifiPairingRequest handleFling = (WifiPairingRequest) this.third;
                ScopedLambda isAtBoundary = (ScopedLambda) this.fourth;
                AnimatedValueState animationState = (AnimatedValueState) p1;

                float totalAnimatedDelta = ((Number) animationState.offsetState.getValue()).floatValue() - item.lastValue;

                if (!ComposeAppUtils.isNearZero(totalAnimatedDelta)) {
                    float remaining = totalAnimatedDelta;
                    float consumed = flingDecayHandler.computeOffset(handleFling, remaining);
                    float overshoot = remaining - consumed;

                    if (ComposeAppUtils.isNearZero(overshoot)) {
                        item.lastValue += totalAnimatedDelta;
                    } else {
                        animationState.hide();
                        return unit;
                    }
                }

                // isAtBoundary is asked with the updated lastValue, and a true answer stops the
                // animation even when the whole delta was consumed.
                if (((Boolean) isAtBoundary.invoke(item.lastValue)).booleanValue()) {
                    animationState.hide();
                }

                return unit;
            }
            // Draws a shadow-colored rect, the content and its shadow. When both sides are at most
            // 2048, everything is drawn directly. Larger content is first recorded into the
            // content layer and then drawn in horizontal bands: a top part, a clipped middle and a
            // bottom part.
            case 11: {
                SizeCalculator shadowRadiusProvider = (SizeCalculator) this.first;
                Vector2 shadowColor = (Vector2) this.second;
                LayerSource content = (LayerSource) this.third;
                BrushSpec isIndoor = (BrushSpec) this.fourth;
                DelegatingDrawScope contentDrawer = (DelegatingDrawScope) p1;
                contentDrawer.getClass();

                DrawScopeRecord scope3 = contentDrawer.drawScope;
                float maxDimension = Math.max(Float.intBitsToFloat((int) (scope3.packedSize() >> 32)),
                        Float.intBitsToFloat((int) (scope3.packedSize() & 0xffffffffL)));

                // 尺寸较大时分段绘制阴影
                if (maxDimension <= 2048.0f) {
                    DrawingScope.drawRect(contentDrawer, shadowColor.bits, 0L, 0L, 0.0f, null, 0, 126);
                    contentDrawer.drawContent();
                    ShadowDrawer.drawShadow(contentDrawer, shadowRadiusProvider, true, true);
                } else {
                    RecordCallback scopeCallback = new RecordCallback(27);
                    scopeCallback.scope = contentDrawer;
                    VarHandle.storeStoreFence();
                    contentDrawer.drawWithLayer(content, CommonUtils.canonicalizeFloatPair(contentDrawer.packedSize()), scopeCallback);
                    float originalWidth = Float.intBitsToFloat((int) (scope3.packedSize() >> 32));
                    float originalHeight = Float.intBitsToFloat((int) (scope3.packedSize() & 0xffffffffL));

                    CanvasHandle nativeCanvas = scope3.layer.canvas();

                    long calcSize1 = scope3.packedSize();
                    // Radii at indices 0 and 1 set the extent of the top band, and indices 2 and 3
                    // that of the bottom band; each band is as tall as the larger of its pair.
                    float leftShadow = shadowRadiusProvider.radiusAt(calcSize1, 0);
                    float topShadow = shadowRadiusProvider.radiusAt(calcSize1, 1);
                    float leftTopMax = Math.max(leftShadow, topShadow);

                    long calcSize2 = scope3.packedSize();
                    float rightShadow = shadowRadiusProvider.radiusAt(calcSize2, 2);
                    float bottomShadow = shadowRadiusProvider.radiusAt(calcSize2, 3);
                    float rightBottomMax = Math.max(rightShadow, bottomShadow);

                    // When the two bands would meet or overlap, the whole height is drawn as one
                    // part instead.
                    if (originalHeight <= leftTopMax + rightBottomMax) {
                        ShadowDrawer.drawPart(nativeCanvas, originalWidth, isIndoor, shadowColor, contentDrawer, content, shadowRadiusProvider, 0.0f, originalHeight, true, true, false);
                    } else {
                        // startY is rounded up and endY down, so the bands meet on whole pixels: a
                        // height of 3000 with extents 12.3 and 20.6 gives parts from 0 to 13, 13
                        // to 2979 and 2979 to 3000.
                        float startYFloat = ((leftTopMax));
                        float startY = (float) Math.ceil(startYFloat);
                        float endYFloat = ((originalHeight - rightBottomMax));
                        float endY = (float) Math.floor(endYFloat);

                        if (leftTopMax > 0.0f) {
                            ShadowDrawer.drawPart(nativeCanvas, originalWidth, isIndoor, shadowColor, contentDrawer, content, shadowRadiusProvider, 0.0f, startY, true, false, true);
                        }

                        float clipWidth = Float.intBitsToFloat((int) (scope3.packedSize() >> 32));
                        LayerHandle layerHandle = scope3.layer;
                        // The middle band is drawn under a clip between startY and endY; restoring
                        // in finally removes that clip even if drawing throws.
                        long saveId = layerHandle.save();

                        layerHandle.canvas().begin();
                        try {
                            int saveFlags = 1;
                            ((LayerHandle) ((LayerTransform) layerHandle.transform).owner).canvas().clipRect(0.0f, startY, clipWidth, endY, saveFlags);
                            DrawingScope.drawRect(contentDrawer, shadowColor.bits, 0L, 0L, 0.0f, null, 0, 126);
                            Objects2.draw(contentDrawer, content);
                        } finally {
                            Errors.restoreLayer(layerHandle, saveId);
                        }

                        if (rightBottomMax > 0.0f) {
                            ShadowDrawer.drawPart(nativeCanvas, originalWidth, isIndoor, shadowColor, contentDrawer, content, shadowRadiusProvider, endY, originalHeight, false, true, true);
                        }
                    }
                }
                return unit;
            }
            // Draws a ring stroked with a sweep gradient, scaled and rotated about the center, and
            // draws nothing while alpha is 0 or below. The stroke is a fifth of the smaller side
            // and the ring box four fifths of it, centered, so a 100 by 60 area gives a stroke of
            // 12, a box of 48 and a top-left of (26, 6).
            default: {
                AnimatedValueStateImpl alphaAnim = (AnimatedValueStateImpl) this.first;
                ReadableValue colorState = (ReadableValue) this.second;
                AnimatedValueStateImpl scaleAnim = (AnimatedValueStateImpl) this.third;
                AnimatedValueStateImpl rotationAnim = (AnimatedValueStateImpl) this.fourth;
                DrawingScope drawScope = (DrawingScope) p1;
                drawScope.getClass();
                float alpha = ((Number) alphaAnim.currentValue()).floatValue();
                if (alpha > 0.0f) {
                    float minSize = PackedSize.minDimension(drawScope.packedSize());
                    float strokeWidth = minSize * 0.2f;
                    float ringSize = minSize * 0.8f;
                    float left = (Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - ringSize) / 2.0f;
                    float top = (Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - ringSize) / 2.0f;
                    long leftBits = Float.floatToRawIntBits(left);
                    long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;

                    // 渐变色标：起点透明，0.8666667 处为带透明度的颜色
                    ValuePair[] colorStops = new ValuePair[2];
                    long color = ((Vector2) colorState.getValue()).bits;
                    Float firstStop = 0.0f;
                    Vector2 clearColor = Vector2.wrap(Vector2.withAlpha(0.0f, color));
                    colorStops[0] = new ValuePair(firstStop, clearColor);
                    Float secondStop = 0.8666667f;
                    // The color's own alpha is multiplied by the animated alpha, so a color at
                    // alpha 0.5 with an animated alpha of 0.4 ends at 0.2.
                    Vector2 fadedColor = Vector2.wrap(Vector2.withAlpha(Vector2.alphaOf(color) * alpha, color));
                    colorStops[1] = new ValuePair(secondStop, fadedColor);

                    float centerX = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) / 2.0f;
                    float centerY = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) / 2.0f;
                    long centerXBits = Float.floatToRawIntBits(centerX);
                    long center = Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32;
                    // The color and stop lists are copied out of colorStops in the same order, so
                    // colors.get(i) pairs with stops.get(i).
                    ArrayList colors = new ArrayList<>(2);
                    for (int i = 0; i < 2; i++) {
                        colors.add(Vector2.wrap(((Vector2) colorStops[i].second).bits));
                    }
                    ArrayList stops = new ArrayList<>(2);
                    for (int i = 0; i < 2; i++) {
                        stops.add(Float.valueOf(((Number) colorStops[i].first).floatValue()));
                    }
                    SweepBrush brush = new SweepBrush();
                    brush.center = center;
                    brush.colors = colors;
                    brush.stops = stops;
                    VarHandle.storeStoreFence();

                    float scale = ((Number) scaleAnim.currentValue()).floatValue();
                    long scalePivot = drawScope.center();
                    LayerHandle outerLayer = drawScope.layer();
                    // The outer save carries the scale and the inner save the rotation. Each
                    // finally restores its own save, inner first, so neither transform outlives
                    // this draw even if drawing throws.
                    long outerSave = outerLayer.save();
                    outerLayer.canvas().begin();
                    try {
                        ((LayerTransform) outerLayer.transform).scale(scale, scale, scalePivot);
                        float degrees = ((Number) rotationAnim.currentValue()).floatValue() + 150.0f;
                        long rotationPivot = drawScope.center();
                        LayerHandle innerLayer = drawScope.layer();
                        long innerSave = innerLayer.save();
                        innerLayer.canvas().begin();
                        try {
                            ((LayerTransform) innerLayer.transform).rotate(degrees, rotationPivot);
                            long sizeBits = Float.floatToRawIntBits(ringSize);
                            drawScope.drawShape(brush, topLeft, Float.floatToRawIntBits(ringSize) & 0xffffffffL | sizeBits << 32,
                                    new StrokeStyle(strokeWidth, 0.0f, 0, 0, 26));
                        } finally {
                            innerLayer.canvas().end();
                            innerLayer.restore(innerSave);
                        }
                    } finally {
                        Errors.restoreLayer(outerLayer, outerSave);
                    }
                }
                return unit;
            }
        }
    }
}
