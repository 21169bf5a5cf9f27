/*
 * Runs one of fifteen small callback bodies chosen by kind. Each body reads its captured object
 * from state and its arguments from the three untyped parameters. Several bodies are composable
 * content: they check the change flags, then either emit text, metric rows, icons or loading
 * indicators through the composer runtime, or skip to the group end. Others forward an error to a
 * handler, apply a text selection range, release a lock, build a draw-behind modifier, measure a
 * fixed-height child, format a slider value or release a channel. Callers must set state to the
 * type the chosen kind casts it to before invoke runs.
 */
package unnamed;

import android.net.Uri;

import com.alberia.app.wallpaper.VideoWallpaperActivity;

import java.lang.invoke.VarHandle;
import java.util.Collection;

// Several merged lambda bodies; kind selects which one runs.
public final class ComposeSwitchLambda2 implements Lambda3 {

   /**
    * Fixed at construction. Values 0 to 13 pick the matching case; any other value, negative ones
    * included, falls to the default branch that renders the automation state.
    */
   public final int kind;

   /**
    * Untyped captured object that each branch casts to a different type (text params, camera info,
    * an OwnedLock, a channel and so on), so a mismatch with kind fails with ClassCastException at
    * that cast.
    */
   public Object state;

   public ComposeSwitchLambda2(int kind) {
      this.kind = kind;
   }

   /**
    * The return value depends on the branch: UnitValue for most, a Boolean for kind 4, a modifier
    * chain for kinds 8 and 11, the layout result for kind 10, and whatever the activity helper
    * returns for kind 12.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      return switch (this.kind) {
         case 0 -> {
            TextParams params = (TextParams)this.state;

            LayoutScope scope = (LayoutScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            // Calling getClass() acts as a null check on the scope, since a null scope throws
            // NullPointerException here.
            scope.getClass();
            // (flags & 17) != 16 is false only when the 16 bit is set and the 1 bit is clear:
            // flags 16 gives 16, so false, while flags 17 gives 17 and flags 0 gives 0, both true.
            boolean changed = (flags & 17) != 16;
            ComposerRuntime runtime = (ComposerRuntime)composer;
            // The body runs only when shouldRun accepts the low flag bit together with the changed
            // result; otherwise the composer is told to skip to the end of this group.
            if (runtime.shouldRun(flags & 1, changed)) {
               // The text colour is read from the LOCAL_CONTENT_COLOR local at this point, so it
               // follows whatever colour the enclosing content provides.
               KeyCode.Text(
                  params.text, null, ((ColorProducer)runtime.consume(ComposerDefaults.LOCAL_CONTENT_COLOR)).getColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0, 262138
               );
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
         case 1 -> {
            CameraInfo info = (CameraInfo)this.state;
            Collection hardwareTags = info.hardwareTags;
            LayoutScope scope = (LayoutScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               // Nine rows, one per camera attribute, are emitted in fixed order whenever the body
               // runs; only the sensor ID and hardware tags rows below are conditional.
               LiveNotificationUiUtils.MetricRow("厂商", info.vendor, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("分辨率", info.resolution, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("传感器尺寸", info.sensorPhysicalSize, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("单像素尺寸", info.pixelPitch, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("光圈", info.aperture, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("焦距", info.focalLength, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("视场角", info.fov, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("防抖", info.oisStatus, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("对焦", info.focusCapability, null, 0L, 0L, null, 0, runtime, 6, 124);
               String sensorId = info.sensorIdHex;
               // Both branches open and close a group under distinct keys, so the composer can
               // tell the "sensor ID present" and "sensor ID absent" layouts apart instead of
               // seeing a shifted sequence of rows.
               if (sensorId == null) {
                  runtime.startGroup(441060008);
                  runtime.endGroup(false);
               } else {
                  runtime.startGroup(441060009);
                  LiveNotificationUiUtils.MetricRow("传感器 ID", sensorId, null, 0L, 0L, null, 0, runtime, 6, 124);
                  runtime.endGroup(false);
               }

               // An empty tag collection adds no row; otherwise every tag is joined into a single
               // row value with " · " as the separator.
               if (!hardwareTags.isEmpty()) {
                  runtime.startGroup(441153350);
                  LiveNotificationUiUtils.MetricRow("硬件特性", CollectionUtils.joinToString(hardwareTags, " · ", null, null, null, 62), null, 0L, 0L, null, 0, runtime, 6, 124);
                  runtime.endGroup(false);
               } else {
                  runtime.startGroup(441253294);
                  runtime.endGroup(false);
               }
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
         case 2 -> {
            CameraReport report = (CameraReport)this.state;
            LayoutScope scope = (LayoutScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               // The rear and front combination rows are always shown when the body runs.
               LiveNotificationUiUtils.MetricRow("后置组合", report.rearCombo, null, 0L, 0L, null, 0, runtime, 6, 124);
               LiveNotificationUiUtils.MetricRow("前置组合", report.frontCombo, null, 0L, 0L, null, 0, runtime, 6, 124);
               String colorTempChip = report.colorTempChip;
               // Each optional report field opens a group whose key depends on whether the field
               // is present, and adds its row only when the field is non-null. The first three
               // fields share one endGroup after the if/else, while the tele OIS driver closes its
               // group inside each branch; both shapes keep start and end calls balanced.
               if (colorTempChip == null) {
                  runtime.startGroup(754977986);
               } else {
                  runtime.startGroup(754977987);
                  LiveNotificationUiUtils.MetricRow("色温芯片", colorTempChip, null, 0L, 0L, null, 0, runtime, 6, 124);
               }

               runtime.endGroup(false);
               String motorDriver = report.motorDriver;
               if (motorDriver == null) {
                  runtime.startGroup(755051487);
               } else {
                  runtime.startGroup(755051488);
                  LiveNotificationUiUtils.MetricRow("马达驱动 ID", motorDriver, null, 0L, 0L, null, 0, runtime, 6, 124);
               }

               runtime.endGroup(false);
               String mainOisDriver = report.mainOisDriver;
               if (mainOisDriver == null) {
                  runtime.startGroup(755131901);
               } else {
                  runtime.startGroup(755131902);
                  LiveNotificationUiUtils.MetricRow("主摄 OIS 驱动", mainOisDriver, null, 0L, 0L, null, 0, runtime, 6, 124);
               }

               runtime.endGroup(false);
               String teleOisDriver = report.teleOisDriver;
               if (teleOisDriver == null) {
                  runtime.startGroup(755214237);
                  runtime.endGroup(false);
               } else {
                  runtime.startGroup(755214238);
                  LiveNotificationUiUtils.MetricRow("长焦 OIS 驱动", teleOisDriver, null, 0L, 0L, null, 0, runtime, 6, 124);
                  runtime.endGroup(false);
               }
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
         case 3 -> {
            ErrorHandler handler = (ErrorHandler)this.state;
            Throwable error = (Throwable)first;
            ExecutionContext context = (ExecutionContext)third;
            handler.handle(error);
            yield UnitValue.INSTANCE;
         }
         case 4 -> {
            SelectionController controller = (SelectionController)this.state;
            int start = (Integer)first;
            int end = (Integer)second;
            boolean skipMapping = (Boolean)third;
            // Unless skipMapping is true, both offsets first pass through the controller's
            // converter; with skipMapping true they are used as given.
            if (!skipMapping) {
               start = controller.converter.mapOffset(start);
            }

            if (!skipMapping) {
               end = controller.converter.mapOffset(end);
            }

            boolean handled = true;
            // When the controller is not ready, nothing is changed and the branch returns false.
            if (controller.ready) {
               long range = controller.span.range;
               int defaultIndex = TextSpan.defaultIndex;
               // The current range packs start in the high 32 bits and end in the low 32 bits. For
               // a range of (3L << 32) | 7 the start is 3 and the end is 7, so a request for 3 to
               // 7 changes nothing and returns false.
               if (start != (int)(range >> 32) || end != (int)(range & 4294967295L)) {
                  // Both offsets must lie between 0 and the text length inclusive. For text of
                  // length 5, a request for 0 to 5 passes, but 2 to 6 resets the selection state
                  // and returns false.
                  if (Math.min(start, end) >= 0 && Math.max(start, end) <= controller.span.text.value.length()) {
                     // A mapped, non-collapsed range makes the selection visible; a collapsed
                     // range or an unmapped request instead stops dragging and sets the mode to
                     // None.
                     if (!skipMapping && start != end) {
                        controller.selection.setVisible(true);
                     } else {
                        TextSelection selection = controller.selection;
                        selection.setDragging(false);
                        selection.setMode(SelectionMode.None);
                     }

                     // The text value with the requested range is sent to the channel's sink,
                     // after which the branch returns true.
                     controller.channel.sink.send(new ValueBox(controller.span.text, TextRangeFactory.of(start, end), null));
                  } else {
                     TextSelection selection = controller.selection;
                     selection.setDragging(false);
                     selection.setMode(SelectionMode.None);
                     handled = false;
                  }
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }

            yield handled;
         }
         case 5 -> {
            OverlayView view = (OverlayView)this.state;
            LayoutScope scope = (LayoutScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            // Delegates to the view's content function, passing the composer and flags unchanged.
            OverlayView.access$Content(view, scope, composer, (Integer)third);
            yield UnitValue.INSTANCE;
         }
         case 6 -> {
            ResultCallbackFunction callback = (ResultCallbackFunction)this.state;
            SliderItem previous = (SliderItem)first;
            // Only the new slider item's value is formatted and handed to the callback; the
            // previous item is not read.
            callback.invoke(ElapsedTime.format(((SliderItem)second).value));
            yield UnitValue.INSTANCE;
         }
         case 7 -> {
            OwnedLock lock = (OwnedLock)this.state;
            Throwable error = (Throwable)first;
            // The owner field is cleared through the OWNER handle before release, so the lock
            // names no owner by the time it is released; the throwable is not examined.
            OwnedLock.OWNER.set(lock, null);
            lock.release(null);
            yield UnitValue.INSTANCE;
         }
         case 8 -> {
            RenderTarget target = (RenderTarget)this.state;
            ComposeModifierChain modifier = (ComposeModifierChain)first;
            ComposerHandle composer = (ComposerHandle)second;
            ((Integer)third).getClass();
            ComposerRuntime runtime = (ComposerRuntime)composer;
            // The group brackets three remembered slots read in a fixed order: the offset holder,
            // the task runner, then the canvas reader. The order must stay the same on every run,
            // because each rememberedValue call returns the next slot.
            runtime.startGroup(-1914520728);
            CanvasContext canvas = (CanvasContext)runtime.consume(CompositionLocals.LocalCanvasContext);
            Object remembered = runtime.rememberedValue();
            // Created only on first composition, holding a boxed offset of 0L, and reused on every
            // later run.
            if (remembered == ComposerConstants.EMPTY) {
               remembered = ValueFactory.of(PackedOffset.box(0L));
               runtime.updateValue(remembered);
            }

            StateHolder holder = (StateHolder)remembered;
            boolean targetChanged = runtime.changedInstance(target);
            Object runner = runtime.rememberedValue();
            // The runner is rebuilt when the target is a different instance from last time, or on
            // first composition; otherwise the remembered one is reused.
            if (targetChanged || runner == ComposerConstants.EMPTY) {
               TaskRunner task = new TaskRunner(8);
               runner = task;
               task.target = target;
               task.state = holder;
               // The fence orders the two field writes before the runner is stored in the composer
               // and read elsewhere.
               VarHandle.storeStoreFence();
               runtime.updateValue(runner);
            }

            ContentFunction content = (ContentFunction)runner;
            boolean canvasChanged = runtime.changed(canvas);
            Object reader = runtime.rememberedValue();
            // The reader is keyed on the canvas context instead, so a new canvas context rebuilds
            // it while the holder stays the same.
            if (canvasChanged || reader == ComposerConstants.EMPTY) {
               CanvasReader canvasReader = new CanvasReader(0);
               reader = canvasReader;
               canvasReader.canvas = canvas;
               canvasReader.holder = holder;
               VarHandle.storeStoreFence();
               runtime.updateValue(reader);
            }

            ComposableSlot slot = (ComposableSlot)reader;
            SizeSpec unsetSize = SizeModifier.UnsetSize;
            ComposeBlock block = new ComposeBlock(9);
            block.first = content;
            block.second = slot;
            VarHandle.storeStoreFence();
            // Both remembered lambdas go into one block passed to drawBehind, and the resulting
            // modifier chain becomes the return value.
            ComposeModifierChain result = ComposableExtKt.drawBehind(modifier, block);
            runtime.endGroup(false);
            yield result;
         }
         case 9 -> {
            OrderedChannel channel = (OrderedChannel)this.state;
            // Releases the captured channel; none of the three arguments are read.
            channel.release();
            yield UnitValue.INSTANCE;
         }
         case 10 -> {
            ControlService service = (ControlService)this.state;
            ConstraintsReceiver receiver = (ConstraintsReceiver)first;
            MeasurableItem measurable = (MeasurableItem)second;
            ConstraintUtils constraints = (ConstraintUtils)third;
            receiver.getClass();
            measurable.getClass();
            float displaySize = SizeDefaults.DISPLAY_SIZE;
            // Height is 18 converted to pixels by the receiver, and width scales it by the
            // service's current value. For example, a value of 1.5 with a height of 54 gives a
            // width of 81.
            int height = receiver.toPx(18.0F);
            int width = AppManagerUtils.roundToIntSafe(((Number)service.value()).floatValue() * height);
            boolean valid;
            // A negative service value yields a negative width, which reaches the failure call
            // below with the message shown.
            if (width >= 0 && height >= 0) {
               valid = true;
            } else {
               valid = false;
            }

            if (!valid) {
               InlineChecks.fail("width and height must be >= 0");
            }

            // The child is measured with minimum and maximum both set to width and height, so it
            // takes exactly that size before being placed by the action built next.
            MeasuredItem placeable = measurable.measure(ConstraintPacker.exact(width, width, height, height));
            PlaceableAction action = new PlaceableAction(10);
            action.placeable = placeable;
            VarHandle.storeStoreFence();
            yield receiver.layout(width, height, LayoutDefaults.EMPTY, action);
         }
         case 11 -> {
            TextSelection selection = (TextSelection)this.state;
            ComposeModifierChain modifier = (ComposeModifierChain)first;
            ComposerHandle composer = (ComposerHandle)second;
            ((Integer)third).getClass();
            ComposerRuntime runtime = (ComposerRuntime)composer;
            // Same pattern as kind 8, but keyed on the selection instead of a render target, and
            // using runner kind 11 and reader kind 2.
            runtime.startGroup(1980580247);
            CanvasContext canvas = (CanvasContext)runtime.consume(CompositionLocals.LocalCanvasContext);
            Object remembered = runtime.rememberedValue();
            if (remembered == ComposerConstants.EMPTY) {
               remembered = ValueFactory.of(PackedOffset.box(0L));
               runtime.updateValue(remembered);
            }

            StateHolder holder = (StateHolder)remembered;
            boolean selectionChanged = runtime.changedInstance(selection);
            Object runner = runtime.rememberedValue();
            if (selectionChanged || runner == ComposerConstants.EMPTY) {
               TaskRunner task = new TaskRunner(11);
               runner = task;
               task.target = selection;
               task.state = holder;
               VarHandle.storeStoreFence();
               runtime.updateValue(runner);
            }

            ContentFunction content = (ContentFunction)runner;
            boolean canvasChanged = runtime.changed(canvas);
            Object reader = runtime.rememberedValue();
            if (canvasChanged || reader == ComposerConstants.EMPTY) {
               CanvasReader canvasReader = new CanvasReader(2);
               reader = canvasReader;
               canvasReader.canvas = canvas;
               canvasReader.holder = holder;
               VarHandle.storeStoreFence();
               runtime.updateValue(reader);
            }

            ComposableSlot slot = (ComposableSlot)reader;
            SizeSpec unsetSize = SizeModifier.UnsetSize;
            ComposeBlock block = new ComposeBlock(9);
            block.first = content;
            block.second = slot;
            VarHandle.storeStoreFence();
            ComposeModifierChain result = ComposableExtKt.drawBehind(modifier, block);
            runtime.endGroup(false);
            yield result;
         }
         case 12 -> {
            VideoWallpaperActivity activity = (VideoWallpaperActivity)this.state;
            Uri uri = (Uri)first;
            ComposerHandle composer = (ComposerHandle)second;
            Integer flags = (Integer)third;
            // Forwards the URI, composer and flags to the activity's preview helper and returns
            // its result unchanged.
            yield VideoWallpaperActivity.access$invokeVideoPreview(activity, uri, composer, flags);
         }
         case 13 -> {
            PairingStateBase pairingState = (PairingStateBase)this.state;
            ButtonContentScope scope = (ButtonContentScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               // PairingState and PairingDoneState both show a 20-unit loading indicator,
               // PairedState shows the fixed done text, and every other state shows a forward
               // chevron; each case uses its own group key.
               if (!(pairingState instanceof PairingState) && !(pairingState instanceof PairingDoneState)) {
                  if (pairingState instanceof PairedState) {
                     runtime.startGroup(397079563);
                     KeyCode.Text("已完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ColorSpec)runtime.consume(DefaultValues.LOCAL_COLOR_SPEC)).getColor(), runtime, 6, 0, 131070);
                     runtime.endGroup(false);
                  } else {
                     runtime.startGroup(397223155);
                     IconComposables.icon(VideoWallpaperUtils.createChevronForward(), null, null, ((ColorProducer)runtime.consume(ComposerDefaults.LOCAL_CONTENT_COLOR)).getContentColor(), runtime, 48, 4);
                     runtime.endGroup(false);
                  }
               } else {
                  runtime.startGroup(396888727);
                  LoadingIndicators.show(null, 20.0F, runtime, 384, 11);
                  runtime.endGroup(false);
               }
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
         default -> {
            AutomationState automationState = (AutomationState)this.state;
            ButtonContentScope scope = (ButtonContentScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               // Same three-way choice as kind 13, applied to automation states: connecting shows
               // the loading indicator, connected shows the done text, and anything else shows the
               // chevron.
               if (automationState instanceof ConnectingState) {
                  runtime.startGroup(-842260168);
                  LoadingIndicators.show(null, 20.0F, runtime, 384, 11);
                  runtime.endGroup(false);
               } else if (automationState instanceof ConnectedState) {
                  runtime.startGroup(-842061396);
                  KeyCode.Text("已完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ColorSpec)runtime.consume(DefaultValues.LOCAL_COLOR_SPEC)).getColor(), runtime, 6, 0, 131070);
                  runtime.endGroup(false);
               } else {
                  runtime.startGroup(-841917804);
                  IconComposables.icon(VideoWallpaperUtils.createChevronForward(), null, null, ((ColorProducer)runtime.consume(ComposerDefaults.LOCAL_CONTENT_COLOR)).getContentColor(), runtime, 48, 4);
                  runtime.endGroup(false);
               }
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
      };
   }
}
