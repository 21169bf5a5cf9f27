/*
 * Composable content that picks a slider, a surface or a panel from the current DragPhase. It
 * first turns each TickLabel in items into a TextEntry with a resolved string. It then hands those
 * entries, the slider state, onDragTo, ticks and labels to the renderer the phase selects. The
 * slider branch remembers method references to the drag controller and a capture of sliderState,
 * so these survive recomposition until their keys change.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class DragHandleContent implements TriFunction {
    public List items;
    public State dragState;
    public SliderState sliderState;
    public SliderDragController dragController;
    public float bottomInset;
    public ModifierState modifier;
    public ContinuationCallback onDragTo;
    public List ticks;
    public ArrayList labels;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int flags = (Integer) p3;
        Composer composer = (Composer) p2;
        // changed is false only when bit 4 is set and bit 0 is clear; for example, 0x10 gives
        // false and 0x11 gives true.
        boolean changed = (flags & 0x11) != 0x10;
        if (!composer.shouldExecute(flags & 1, changed)) {
            // When the composer declines to run, the group is skipped and the unit instance is
            // returned.
            composer.skipToGroupEnd();
            return WallpaperUi.INSTANCE;
        }

        composer.startReplaceableGroup(1708676452);
        int count = CollectionUtils.sizeOf(items);
        // Sized to items, so the entry list does not grow while it is filled.
        ArrayList entries = new ArrayList(count);
        for (TickLabel tickLabel : (Iterable<TickLabel>) items) {
            String text = ComposeAppUtils.getStringResource(tickLabel.textRes, composer);
            AnnotatedText annotated = tickLabel.annotated;
            TextEntry entry = new TextEntry();
            entry.text = text;
            entry.annotated = annotated;
            // Orders the field stores before the entry is added to the list.
            VarHandle.storeStoreFence();
            entries.add(entry);
        }
        composer.endGroup(false);

        // Ordinal 0 shows the slider, 1 the surface and 2 the panel; any other ordinal ends in
        // failNoBranch and a null return.
        int dragIndex = ((DragPhase) dragState.getValue()).ordinal();
        if (dragIndex == 0) {
            composer.startReplaceableGroup(1431673264);
            boolean enabled = sliderState.enabledFlag.value();
            int domainSize = sliderState.getStepCount();
            boolean controllerChanged = composer.changed(dragController);
            Object startDragValue = composer.rememberedValue();
            ComposeEmpty empty = ComposeDefaults.EMPTY;
            // Each reference is rebuilt only when dragController changes or nothing is remembered
            // yet, so recompositions reuse the same function objects.
            if (controllerChanged || startDragValue == empty) {
                startDragValue = new FunctionReferenceAdapter(0, dragController, SliderDragController.class, "startDrag", "startDrag()V", 0, 7);
                composer.updateRememberedValue(startDragValue);
            }
            FunctionReferenceBase startDrag = (FunctionReferenceBase) startDragValue;
            boolean controllerChanged2 = composer.changed(dragController);
            Object dragToValue = composer.rememberedValue();
            if (controllerChanged2 || dragToValue == empty) {
                dragToValue = new FloatFunctionReferenceAdapter(1, dragController, SliderDragController.class, "dragTo", "dragTo(F)V", 0, 2);
                composer.updateRememberedValue(dragToValue);
            }
            FunctionReferenceBase dragTo = (FunctionReferenceBase) dragToValue;
            boolean controllerChanged3 = composer.changed(dragController);
            Object finishDragValue = composer.rememberedValue();
            if (controllerChanged3 || finishDragValue == empty) {
                finishDragValue = new DragFinishReference(2, dragController, SliderDragController.class, "finishDrag", "finishDrag(FZ)V", 0, 2);
                composer.updateRememberedValue(finishDragValue);
            }
            FunctionReferenceBase finishDrag = (FunctionReferenceBase) finishDragValue;
            // The fourth padding argument is bottomInset + 30; for example, an inset of 24 gives
            // 54.
            Modifier contentModifier = ColorPalette.fillFraction(ColorPalette.maxWidth(ComposeBorder.padding(ComposeColors.DEFAULT, 18.0f, 0.0f, 18.0f, bottomInset + 30.0f, 2), 420.0f, 1), 0.9f);
            boolean sliderStateChanged = composer.changedInstance(sliderState);
            Object captureValue = composer.rememberedValue();
            // This capture is keyed on sliderState identity through changedInstance, unlike the
            // references above, which key on dragController.
            if (sliderStateChanged || captureValue == empty) {
                SliderStateCapture captureHandler = new SliderStateCapture(2);
                captureValue = captureHandler;
                captureHandler.sliderState = sliderState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(captureValue);
            }
            ActionFunction enabledCheck = (ActionFunction) captureValue;
            ActionFunction onStartDrag = (ActionFunction) startDrag;
            ContinuationCallback onDrag = (ContinuationCallback) dragTo;
            SuspendFunction2 onFinishDrag = (SuspendFunction2) finishDrag;
            // Built fresh on each composition and wrapped through rememberLambda as the slider's
            // nested content.
            LabelsHolder renderer = new LabelsHolder();
            renderer.ticks = ticks;
            renderer.labels = labels;
            VarHandle.storeStoreFence();
            // Passes the entries, step count, remembered callbacks and both modifiers, with the
            // enabled value read from sliderState above.
            GlassNavigation.renderSlider(entries, domainSize, enabledCheck, onStartDrag, onDrag, onFinishDrag, modifier, onDragTo, contentModifier, AnimationSpecs2.rememberLambda(1903747005, renderer, composer), enabled, composer, 805306368);
            composer.endGroup(false);
        } else if (dragIndex == 1) {
            composer.startReplaceableGroup(1708718303);
            // The surface and panel branches put the same entries, slider state, callback, ticks
            // and labels into their content objects.
            ConsentDialogLambda wrapper = new ConsentDialogLambda(2);
            wrapper.items = entries;
            wrapper.sliderState = sliderState;
            wrapper.onDragTo = onDragTo;
            wrapper.ticks = ticks;
            wrapper.labels = labels;
            VarHandle.storeStoreFence();
            SegmentedIndicator.renderSurface(null, 0L, 0.0f, null, 0.0f, 0.0f, false, AnimationSpecs2.rememberLambda(-870628569, wrapper, composer), composer, 100663296);
            composer.endGroup(false);
        } else if (dragIndex != 2) {
            composer.startReplaceableGroup(1708686466);
            composer.endGroup(false);
            Easing.failNoBranch();
            return null;
        } else {
            composer.startReplaceableGroup(1708686543);
            DragHandleLambda2 handle = new DragHandleLambda2(2);
            handle.items = entries;
            handle.sliderState = sliderState;
            handle.onDragTo = onDragTo;
            handle.ticks = ticks;
            handle.labels = labels;
            VarHandle.storeStoreFence();
            SegmentedIndicator.renderPanel(null, 0L, false, false, null, AnimationSpecs2.rememberLambda(-1107636705, handle, composer), composer, 196608);
            composer.endGroup(false);
        }
        return WallpaperUi.INSTANCE;
    }
}
