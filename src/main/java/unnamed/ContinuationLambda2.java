/*
 * Packs many small callbacks into one class: the constructor fixes a case index, the receiver and
 * argument fields are filled in afterwards, and invoke casts them and its parameter to the types
 * that branch expects. Branches cover launching a named task, cancelling or completing jobs,
 * placing and drawing layout content, resolving typefaces, filtering installed applications, and
 * registering values that hand back a holder for later disposal. Side-effect branches return the
 * shared Unit instance, builder branches return what they create, and predicate branches return a
 * Boolean. Most branches cast receiver or argument, so both must be assigned before invoke runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContinuationLambda2 implements ContinuationCallback {
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own case and any other value falls
     * to the default branch.
     */
    public final int caseIndex;
    /**
     * Captured values are public and mutable so the creator can assign them after construction; a
     * type that does not match the chosen branch fails with a ClassCastException inside invoke.
     */
    public Object argument;
    public Object receiver;

    public ContinuationLambda2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for branches that act only by side effect.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                ((SuspendableDelegate) this.receiver).cancel((ResumeHandle) this.argument);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                MutableValue value = (MutableValue) this.argument;
                String name = (String) obj;
                // Launches the update under a fixed task name; the new name passed to invoke is
                // handed to the update lambda together with the captured mutable value.
                ScopeLauncher.launchNamed(scope, "\u624b\u673a\u6539\u540d", new ValueUpdateLambda(name, value, null, 4));
                return unit;
            }
            case 2: {
                FlowCollector collector = (FlowCollector) this.receiver;
                ViewBinder binder = (ViewBinder) this.argument;
                CallbackLambda callback = new CallbackLambda(1);
                callback.target = binder;
                // Orders the write of callback.target before later stores, so the callback is
                // fully set up before it is published inside the state object.
                VarHandle.storeStoreFence();
                BinderState state = new BinderState();
                state.collector = collector;
                state.callback = callback;
                state.lock = new Object();
                // The entry vector starts with room for 16 entries.
                VectorEntry[] entries = new VectorEntry[16];
                state.entries = new MutableVector(entries);
                VarHandle.storeStoreFence();
                return state;
            }
            case 3: {
                PopupHost popupHost = (PopupHost) this.receiver;
                PositionProvider positionProvider = (PositionProvider) this.argument;
                popupHost.setPositionProvider(positionProvider);
                popupHost.refresh();
                // The returned lambda is the disposal handle the caller keeps for this popup.
                return new DisposeLambda(0);
            }
            case 4: {
                ((LayoutOwner) this.receiver).setValue(((ComposeModifierChain) obj).apply((ComposeModifierChain) this.argument));
                return unit;
            }
            case 5: {
                Context context = (Context) this.receiver;
                PackageManager packageManager = (PackageManager) this.argument;
                ApplicationInfo applicationInfo = (ApplicationInfo) obj;
                // True only for an enabled application that is not this app's own package and has
                // a launch intent, for example an enabled third-party app with a launcher entry; a
                // disabled app or a service-only package yields false.
                if (applicationInfo.enabled && !ObjectUtils.equal(applicationInfo.packageName, context.getPackageName()) && packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 6: {
                ScopeHolder scopeHolder = (ScopeHolder) this.receiver;
                JobHolder jobHolder = (JobHolder) this.argument;
                JobHandle pendingJob = scopeHolder.pendingJob;
                if (pendingJob != null) {
                    // Any pending job is cancelled before its reference is cleared, so it cannot
                    // keep running unreferenced.
                    pendingJob.cancel();
                }
                scopeHolder.pendingJob = null;
                CompletableJob job = jobHolder.job;
                if (job != null) {
                    Object state;
                    // Retry until the job is completed or waits for its children
                    do {
                        // The loop condition reduces to state == RETRY, so it repeats only while
                        // the job reports RETRY and stops on any other state.
                        state = job.tryMakeCompleting(job.getState(), unit);
                    } while (state != JobStates.ALREADY_COMPLETE && state != JobStates.WAITING_CHILDREN && state == JobStates.RETRY);
                }
                // Cleared even when the job was null, so a second call finds nothing to complete.
                jobHolder.job = null;
                return unit;
            }
            case 7: {
                UnitMarker unitMarker = (UnitMarker) obj;
                ItemPair itemPair = (ItemPair) this.receiver;
                ScopeRefs scopeRefs = (ScopeRefs) this.argument;
                Registrar registrar = itemPair.first;
                // The registrar is preferred; the source is used only when no registrar is
                // present, and with neither the branch fails and returns null.
                if (registrar != null) {
                    Registrar.register(registrar, scopeRefs.cache);
                } else {
                    Source source = itemPair.second;
                    if (source != null) {
                        Store store = scopeRefs.owner;
                        store.getClass();
                        // The registration starts with the store's enabled flag but is then forced
                        // to enabled.
                        Registration registration = new Registration(new RegistrationBlock(store, null), store.enabled);
                        registration.store = store;
                        registration.enabled = true;
                        VarHandle.storeStoreFence();
                        // Added to the store's list before it is registered with the source's
                        // resolved registrar.
                        store.registrations.add(registration);
                        Registrar.register(source.resolve().registrar, registration);
                    } else {
                        Check.fail("Unreachable");
                        return null;
                    }
                }
                // The holder keeps both the pair and the refs, so the returned object can reach
                // what was registered.
                CallbackHolder callbackHolder = new CallbackHolder(0);
                callbackHolder.owner = itemPair;
                callbackHolder.target = scopeRefs;
                VarHandle.storeStoreFence();
                return callbackHolder;
            }
            case 8: {
                // Places the captured placeable at offset 0, 0, drawing it with the layer block
                // held by the argument.
                AbstractOffsetModifier.placeWithLayer((AbstractOffsetModifier) obj, (Placeable) this.receiver, 0, 0, ((GraphicsLayerHolder) this.argument).layerBlock, 4);
                return unit;
            }
            case 9: {
                Painter painter = (Painter) this.receiver;
                Brush brush = (Brush) this.argument;
                DrawScope withContentDrawScope = (DrawScope) obj;
                // Content is drawn first so the filled shape lands on top of it.
                withContentDrawScope.drawContent$ui_release();
                CanvasDrawScope.drawFilled(withContentDrawScope, painter, brush, 0.0F, null, 60);
                return unit;
            }
            case 10: {
                Overlay overlay = (Overlay) this.receiver;
                Brush brush = (Brush) this.argument;
                DrawScope withContentDrawScope = (DrawScope) obj;
                withContentDrawScope.drawContent$ui_release();
                // Same as the branch above, except the painter comes from the overlay.
                CanvasDrawScope.drawFilled(withContentDrawScope, overlay.painter, brush, 0.0F, null, 60);
                return unit;
            }
            case 11: {
                ((CompletionHandle) this.receiver).handler.invoke((PendingTask) this.argument);
                return unit;
            }
            case 12: {
                Placeable placeable = (Placeable) this.receiver;
                LayerSpec layerSpec = (LayerSpec) this.argument;
                AbstractOffsetModifier placementScope = (AbstractOffsetModifier) obj;
                // A fresh layer block is built on each call, carrying the captured layer spec.
                LayerBlockLambda layerBlock = new LayerBlockLambda(1);
                layerBlock.spec = layerSpec;
                VarHandle.storeStoreFence();
                AbstractOffsetModifier.placeWithLayer(placementScope, placeable, 0, 0, layerBlock, 4);
                return unit;
            }
            case 13: {
                UnitMarker unitMarker = (UnitMarker) obj;
                CallbackHolder createChannel = new CallbackHolder(1);
                // Both fields hold scope state objects; the holder's kind is fixed by the
                // constructor value 1.
                createChannel.owner = (CoroutineScopeState) this.receiver;
                createChannel.target = (CoroutineScopeState) this.argument;
                VarHandle.storeStoreFence();
                return createChannel;
            }
            case 14: {
                DrawScope withContentDrawScope = (DrawScope) obj;
                withContentDrawScope.drawContent$ui_release();
                // The rectangle is drawn over the content only while either state is true; with
                // both false only the content appears.
                if (((Boolean) ((ContextHost) this.receiver).primaryState.getValue()).booleanValue() || ((Boolean) ((ContextHost) this.receiver).secondaryState.getValue()).booleanValue()) {
                    CanvasDrawScope.drawRect(withContentDrawScope, (Placement) this.argument, 0L, 0L, 0.0F, null, 0, 126);
                }
                return unit;
            }
            case 15: {
                ScaleHolder scaleHolder = (ScaleHolder) this.receiver;
                ValueSource3 valueSource3 = (ValueSource3) this.argument;
                // The amount is packed with 1.0f into a single long holding two 32-bit floats.
                long dpOffset = Converters.DpOffset(1.0f, ((UnitMarkerPair) obj).amount);
                Object offsetDefault = Offsets.DEFAULT;
                // Take the packed component along the orientation's axis
                float intBitsToFloat = Float.intBitsToFloat((int) (valueSource3 == ValueSource3.Vertical ? dpOffset & 4294967295L : dpOffset >> 32));
                // The chosen component goes to the state's delta callback, for example a vertical
                // orientation forwards the float stored in the low 32 bits and any other value
                // forwards the high 32 bits.
                scaleHolder.state.onDelta.invoke(Float.valueOf(intBitsToFloat));
                return unit;
            }
            case 16: {
                Placeable placeable = (Placeable) this.receiver;
                PlacementSpec placementSpec = (PlacementSpec) this.argument;
                // Places at the zero packed offset using the layer taken from the placement spec.
                AbstractOffsetModifier.placeWithLayerAt((AbstractOffsetModifier) obj, placeable, 0L, placementSpec.layer, 2);
                return unit;
            }
            case 17: {
                ((SuspendableDelegate) this.receiver).cancel((WaitHandle) this.argument);
                return unit;
            }
            case 18: {
                FontLoader fontLoader = (FontLoader) this.receiver;
                FontRequest fontRequest = (FontRequest) this.argument;
                FontFamily family = fontRequest.family;
                ResourceHolder resolver = fontLoader.resolver;
                TypefaceResult result;
                // Only a null family or a FontFamily is resolved; any other family leaves the
                // result null and ends in the failure below.
                if (family != null && !(family instanceof FontFamily)) {
                    result = null;
                } else {
                    PlatformTypefaces typefaces = (PlatformTypefaces) resolver.typefaces;
                    FontWeight weight = fontRequest.weight;
                    int style = fontRequest.style;
                    typefaces.getClass();
                    // Style 0 with normal or bold weight reuses the platform default typefaces;
                    // anything else is created from the default with the request's numeric weight
                    // and italic when style is 1, e.g. weight 500 with style 1 gives
                    // create(DEFAULT, 500, true).
                    Typeface typeface = style == 0 && ObjectUtils.equal(weight, FontWeight.NORMAL) ? Typeface.DEFAULT
                            : style == 0 && ObjectUtils.equal(weight, FontWeight.BOLD) ? Typeface.DEFAULT_BOLD
                            : Typeface.create(Typeface.DEFAULT, weight.value, style == 1);
                    result = new TypefaceResult();
                    result.typeface = typeface;
                    // The result is marked cacheable before the fence publishes it.
                    result.cacheable = true;
                    VarHandle.storeStoreFence();
                }
                if (result != null) {
                    return result;
                }
                Check.fail("Could not load font");
                return null;
            }
            case 19: {
                ((MainDispatcher) this.receiver).handler.removeCallbacks((JobRunnable) this.argument);
                return unit;
            }
            case 20: {
                UnitMarker unitMarker = (UnitMarker) obj;
                OverlayVisibilityHolder overlayVisibilityHolder = (OverlayVisibilityHolder) this.receiver;
                DelegatedState2 delegatedState2 = (DelegatedState2) this.argument;
                overlayVisibilityHolder.registry.register(delegatedState2);
                // Visibility is set only after the state is registered.
                overlayVisibilityHolder.visible.setValue(Boolean.TRUE);
                CallbackHolder createChannel = new CallbackHolder(4);
                createChannel.owner = overlayVisibilityHolder;
                createChannel.target = delegatedState2;
                VarHandle.storeStoreFence();
                return createChannel;
            }
            case 21: {
                SuspendFunction2 transform = (SuspendFunction2) this.receiver;
                PackageManager packageManager = (PackageManager) this.argument;
                ApplicationInfo applicationInfo = (ApplicationInfo) obj;
                Object outcome;
                try {
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    String packageName = applicationInfo.packageName;
                    packageName.getClass();
                    boolean enabled = applicationInfo.enabled;
                    // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                    boolean isSystem = (applicationInfo.flags & 0x81) != 0;
                    // Any exception here, from reading the label or from the transform, is caught
                    // below instead of propagating.
                    outcome = (AppInfoItem) transform.invoke(new AppInfoItem(label, packageName, enabled, isSystem), packageManager);
                } catch (Throwable th) {
                    outcome = Results.failure(th);
                }
                // A failure becomes null, so callers can drop applications whose details could not
                // be read.
                return (AppInfoItem) (!(outcome instanceof ResultFailure) ? outcome : null);
            }
            case 22: {
                FilterMode filterMode = (FilterMode) this.receiver;
                ContinuationCallback predicate = (ContinuationCallback) this.argument;
                AppInfoItem item = (AppInfoItem) obj;
                boolean systemApp = item.isSystem;
                boolean matches;
                // Ordinal 0 keeps every item, 1 defers to the predicate, 2 keeps non-system apps
                // and 3 keeps system apps; any other ordinal returns null after the no-match call.
                switch (filterMode.ordinal()) {
                    case 0:
                        matches = true;
                        break;
                    case 1:
                        matches = ((Boolean) predicate.invoke(item)).booleanValue();
                        break;
                    case 2:
                        matches = !systemApp;
                        break;
                    case 3:
                        matches = systemApp;
                        break;
                    default:
                        WhenBranches.noMatch();
                        return null;
                }
                return matches;
            }
            case 23: {
                DrawResult drawResult = (DrawResult) this.receiver;
                DrawScope contentScope = (DrawScope) this.argument;
                CanvasDrawScope canvasDrawScope = (CanvasDrawScope) obj;
                // The draw callback receives the captured content scope, not the canvas scope
                // passed to invoke.
                drawResult.drawCache.onDraw.invoke(contentScope);
                return unit;
            }
            case 24: {
                Density density = (Density) this.receiver;
                ContinuationCallback block = (ContinuationCallback) this.argument;
                CanvasDrawScope canvasDrawScope = (CanvasDrawScope) obj;
                Density previous = canvasDrawScope.getDrawContext().getDensity();
                // The density is swapped only for the duration of the block.
                canvasDrawScope.getDrawContext().setDensity(density);
                try {
                    block.invoke(canvasDrawScope);
                } finally {
                    // Restored in finally so the previous density comes back even if the block
                    // throws.
                    canvasDrawScope.getDrawContext().setDensity(previous);
                }
                return unit;
            }
            case 25: {
                UnitMarker unitMarker = (UnitMarker) obj;
                LazyMapWrapper lazyMapWrapper = (LazyMapWrapper) this.receiver;
                Object key = this.argument;
                // The key is recorded in the cache before the holder that refers to it is
                // returned.
                lazyMapWrapper.cache.add(key);
                CallbackHolder createChannel = new CallbackHolder(5);
                createChannel.owner = lazyMapWrapper;
                createChannel.target = key;
                VarHandle.storeStoreFence();
                return createChannel;
            }
            case 26: {
                SessionRegistry sessionRegistry = (SessionRegistry) this.receiver;
                return new LazyMapWrapper(sessionRegistry, (Map) obj, (Params) this.argument);
            }
            case 27: {
                List slots = (List) this.receiver;
                Filter filter = (Filter) this.argument;
                AbstractOffsetModifier placementScope = (AbstractOffsetModifier) obj;
                // A null filter result places nothing.
                ArrayList filterSlots = SlotLists.filterSlots(slots, filter.selector);
                if (filterSlots != null) {
                    int size = filterSlots.size();
                    for (int i = 0; i < size; i++) {
                        OverlayAnimationInfo overlayAnimationInfo = (OverlayAnimationInfo) filterSlots.get(i);
                        Placeable placeable = (Placeable) overlayAnimationInfo.placeable;
                        ActionFunction actionFunction = (ActionFunction) overlayAnimationInfo.offsetSource;
                        // Slots without an offset source are placed at the zero packed offset.
                        long offset = actionFunction != null ? ((IntOffset) actionFunction.invoke()).packedValue : 0L;
                        AbstractOffsetModifier.placeAt(placementScope, placeable, offset);
                    }
                }
                return unit;
            }
            case 28: {
                MutableValue mutableValue = (MutableValue) this.receiver;
                ActionSpec actionSpec = (ActionSpec) this.argument;
                ((SuspendFunction2) mutableValue.getValue()).invoke(actionSpec.getId(), Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            }
            default: {
                UnitMarker unitMarker = (UnitMarker) obj;
                NeighborAnimator neighborAnimator = (NeighborAnimator) this.receiver;
                SliderSegment sliderSegment = (SliderSegment) this.argument;
                CoroutineScopeState animators = neighborAnimator.animators;
                // The contains check keeps a segment from being added twice when this runs again
                // for the same segment.
                if (!animators.contains(sliderSegment)) {
                    animators.add(sliderSegment);
                }
                CallbackHolder createChannel = new CallbackHolder(6);
                createChannel.owner = neighborAnimator;
                createChannel.target = sliderSegment;
                VarHandle.storeStoreFence();
                return createChannel;
            }
        }
    }
}
