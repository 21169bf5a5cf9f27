/*
 * Builds the Compose UI for choosing, cropping and applying a background image.
 * drawBackgroundSettings is the screen entry point: it loads the saved style, crop offset,
 * watermark, rounded-corner and applied flags from the "advanced_settings" preferences into
 * remembered ObservableValue holders, wires the effects and callbacks, and passes the current
 * values to drawSettingsPanel. drawBackgroundPreview and pickBackgroundImage draw rounded,
 * clickable cards whose border is either a thick primary line or a thin accent line.
 * drawCropPreview lays out a cover-scaled, draggable image with an overlay row of drawStatItem
 * entries. Each composable here follows the same composer protocol: open a restart group, fold
 * parameter comparisons into a dirty bitmask, run the body or skip to the group end, then register
 * a block that re-invokes the function with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.invoke.VarHandle;

/**
 * All members are static, so the class serves as a holder for these composable functions and for
 * the shared clip value.
 */
public abstract class BackgroundSettingsUi {
   /**
    * Created once in the static initializer and passed as the clip shape by drawCropPreview when
    * fillScreen is set.
    */
   public static final StyleCatalogSource instance;

   /**
    * Draws a rounded card for a bitmap choice. The content action is the click handler, not child
    * content, and enabled gates that click. overlay is handed to the card's content lambda
    * together with the bitmap and enabled.
    */
   public static final void drawBackgroundPreview(ComposeModifierChain modifier, Bitmap bitmap, boolean darkTheme, boolean enabled, ActionFunction content, ActionFunction overlay, ComposeContext composeContext, int changed) {
      CompositionWriter composer = (CompositionWriter)composeContext;
      // The group key must stay stable and unique, because the composer matches stored slots to
      // this function by it.
      composer.startRestartGroup(-815703477);
      // Each parameter owns a three-bit slot starting at bit 1 + 3 × index: 2, 16, 128 … mean
      // "same" and 4, 32, 256 … mean "changed". For example, an unchanged bitmap adds 16 and a new
      // one adds 32.
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(bitmap) ? 32 : 16) | (composer.changedFlag(darkTheme) ? 256 : 128) | (composer.changedFlag(enabled) ? 2048 : 1024) | (composer.changedInstance(content) ? 16384 : 8192) | (composer.changedInstance(overlay) ? 131072 : 65536);
      // The mask keeps bit 0 plus the "same" bit of all six slots, and 74898 is
      // 2+16+128+1024+8192+65536. The body is therefore skipped only when every parameter reports
      // same and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         // A single 12-unit rounded shape is shared by the clip, the border and the card, so all
         // three corners line up.
         RoundedOutline shape = RoundedOutlines.rounded(12.0F);
         ComposeModifierChain clickable = ClickModifiers.clickable(ComposeSpacer.clip(modifier, shape), enabled, null, null, null, content, 14);
         BorderModifierElement border;
         // A true flag gives a 2.0-wide border in the theme primary color. Otherwise the border is
         // 0.5 wide in the accent color. Each branch uses its own replace-group key, so its theme
         // reads keep separate slots when the flag flips.
         if (darkTheme) {
            composer.startReplaceGroup(2087986461);
            long color = Strings.theme(composer).primary();
            SolidFill fill = new SolidFill(color);
            border = new BorderModifierElement();
            border.width = 2.0F;
            border.brush = fill;
            border.shape = shape;
            // Makes the border's field writes visible before the object is published into the
            // modifier chain. The same fence precedes every hand-off of a freshly filled object in
            // this class.
            VarHandle.storeStoreFence();
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2087989055);
            long color = ((ColorSpec)Strings.theme(composer).accentState.getValue()).packed;
            SolidFill fill = new SolidFill(color);
            border = new BorderModifierElement();
            border.width = 0.5F;
            border.brush = fill;
            border.shape = shape;
            VarHandle.storeStoreFence();
            composer.endGroup(false);
         }

         ComposeModifierChain bordered = clickable.then(border);
         long surface = Strings.theme(composer).surface();
         // The card content captures bitmap, enabled and overlay. It is wrapped under a fixed key
         // and shown on the surface color inside the bordered, clipped shape.
         PreviewContentLambda previewContent = new PreviewContentLambda(0);
         previewContent.bitmap = bitmap;
         previewContent.enabled = enabled;
         previewContent.overlay = overlay;
         VarHandle.storeStoreFence();
         Action.show(bordered, shape, surface, AnimationSpecs2.rememberLambda(1514882183, previewContent, composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      // A restart block is stored only when the composer returns a scope. This lets the composer
      // later re-run this function alone with the captured arguments.
      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         PreviewRestartLambda restart = new PreviewRestartLambda(2);
         restart.modifier = modifier;
         restart.bitmap = bitmap;
         restart.darkTheme = darkTheme;
         restart.enabled = enabled;
         restart.content = content;
         restart.overlay = overlay;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   /**
    * Draws a rounded card for an ImageSource. The image is loaded by a remembered task keyed on
    * source.path, and enabled only chooses the border style. path is read before the group starts
    * because it serves as both a remember key and an effect key.
    */
   public static final void pickBackgroundImage(ComposeModifierChain modifier, ImageSource source, boolean enabled, ActionFunction callback, ComposeContext composeContext, int changed) {
      String path = source.path;
      CompositionWriter composer = (CompositionWriter)composeContext;
      composer.startRestartGroup(-43806665);
      // Four slots, in order: modifier (2/4), source (16/32), enabled (128/256) and callback
      // (1024/2048).
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(source) ? 32 : 16) | (composer.changedFlag(enabled) ? 256 : 128) | (composer.changedInstance(callback) ? 2048 : 1024);
      // Because this stays true, the source term in the task check reduces to whether the source
      // slot reads "changed" (32 in bits 4–6).
      boolean sourceDirty = true;
      // 1170 is 2+16+128+1024, so the body is skipped only when all four parameters report same
      // and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         boolean pathChanged = composer.changed(path);
         Object remembered = composer.rememberedValue();
         ComposeContextGroup empty = ComposeDefaults.EMPTY;
         // A new path, or a first composition, replaces the image state with a fresh holder set to
         // null. A different path therefore never shows the previous path's image while its task
         // runs.
         if (pathChanged || remembered == empty) {
            remembered = StateFactory.createState(null);
            composer.updateRememberedValue(remembered);
         }

         ObservableValue imageState = (ObservableValue)remembered;
         // The load task is rebuilt when the image-state holder, the context instance or the
         // source argument changes. Otherwise the remembered task is reused.
         boolean taskInvalid = composer.changed(imageState) | composer.changedInstance(context) | ((dirty & 0x70) != 32 ? false : sourceDirty);
         Object rememberedTask = composer.rememberedValue();
         Object task;
         ObservableValue taskImageState;
         if (!taskInvalid && rememberedTask != empty) {
            task = rememberedTask;
            taskImageState = imageState;
         } else {
            // The task receives the context, the source and the image-state holder it writes into.
            // taskImageState is assigned in both branches, so it always equals imageState.
            task = new UpdateTask(context, source, taskImageState = imageState, null, 14);
            composer.updateRememberedValue(task);
         }

         // path is passed as the effect key, the same key that resets imageState above, so a new
         // path starts a new load into the new holder.
         WallpaperUi.runEffect(composer, (SuspendBlock)task, path);
         RoundedOutline shape = RoundedOutlines.rounded(12.0F);
         ComposeModifierChain clickable = ClickModifiers.clickable(ComposeSpacer.clip(modifier, shape), false, null, null, null, callback, 15);
         BorderModifierElement border;
         // enabled picks the 2.0 primary border or the 0.5 accent border, in the same way as
         // drawBackgroundPreview.
         if (enabled) {
            composer.startReplaceGroup(851489353);
            long color = Strings.theme(composer).primary();
            SolidFill fill = new SolidFill(color);
            border = new BorderModifierElement();
            border.width = 2.0F;
            border.brush = fill;
            border.shape = shape;
            VarHandle.storeStoreFence();
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(851491947);
            long color = ((ColorSpec)Strings.theme(composer).accentState.getValue()).packed;
            SolidFill fill = new SolidFill(color);
            border = new BorderModifierElement();
            border.width = 0.5F;
            border.brush = fill;
            border.shape = shape;
            VarHandle.storeStoreFence();
            composer.endGroup(false);
         }

         ComposeModifierChain bordered = clickable.then(border);
         long surface = Strings.theme(composer).surface();
         // The card content reads the remembered image state, so it redraws when the task fills
         // it. It also receives the source for its own use.
         ContentCallback cardContent = new ContentCallback(0);
         cardContent.imageState = taskImageState;
         cardContent.source = source;
         VarHandle.storeStoreFence();
         Action.show(bordered, shape, surface, AnimationSpecs2.rememberLambda(-1870746757, cardContent, composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         ClickHandler restart = new ClickHandler(2);
         restart.modifier = modifier;
         restart.source = source;
         restart.enabled = enabled;
         restart.callback = callback;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   /**
    * Holds no state of its own. It bundles its seventeen arguments into a SettingsPanelState,
    * which a remembered lambda renders under a color scheme resolved from the local color value.
    */
   public static final void drawSettingsPanel(Bitmap renderedBitmap, Bitmap sourceBitmap, CropOffset cropOffset, boolean watermarkEnabled, boolean roundedCornersEnabled, String styleName, boolean busy, boolean applied, ActionFunction onBack, ContinuationCallback onCropChange, ContinuationCallback onWatermarkChange, ContinuationCallback onRoundedCornersChange, ActionFunction onChangeImage, ActionFunction onPickImage, ContinuationCallback onStyleChange, ActionFunction onApply, ActionFunction onRestore, ComposeContext composeContext, int changed) {
      CompositionWriter composer = (CompositionWriter)composeContext;
      composer.startRestartGroup(-1577273664);
      // These locals hold the "same" value of each slot position. They are reused for the second
      // parameter bitmask below.
      int same2 = 2;
      int dirtyFirst;
      // A slot is compared only when the caller left it zero. For example, drawBackgroundSettings
      // pre-fills the onBack and onCropChange slots, so neither is compared again here.
      if ((changed & 6) == 0) {
         dirtyFirst = (composer.changedInstance(renderedBitmap) ? 4 : 2) | changed;
      } else {
         dirtyFirst = changed;
      }

      int same16 = 16;
      int dirtySecond = (changed & 0x30) == 0 ? dirtyFirst | (composer.changedInstance(sourceBitmap) ? 32 : 16) : dirtyFirst;
      int same128 = 128;
      // When the caller sets the top bit of cropOffset's slot (0x200), the comparison uses
      // identity (changedInstance) rather than equality (changed).
      int dirtyThird = (changed & 0x180) == 0 ? dirtySecond | (((changed & 0x200) == 0 ? composer.changed(cropOffset) : composer.changedInstance(cropOffset)) ? 256 : 128) : dirtySecond;
      int same1024 = 1024;
      int dirty = (changed & 0xc00) == 0 ? dirtyThird | (composer.changedFlag(watermarkEnabled) ? 2048 : 1024) : dirtyThird;
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedFlag(roundedCornersEnabled) ? 16384 : 8192;
      }

      int same65536 = 65536;
      if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(styleName) ? 131072 : 65536;
      }

      int same524288 = 524288;
      if ((changed & 0x180000) == 0) {
         dirty |= composer.changedFlag(busy) ? 1048576 : 524288;
      }

      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedFlag(applied) ? 8388608 : 4194304;
      }

      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(onBack) ? 67108864 : 33554432;
      }

      // onCropChange takes the tenth slot (bits 28–30), the last one in the first bitmask. The
      // remaining callbacks continue in dirtyHigh.
      int dirtyLow = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onCropChange) ? 536870912 : 268435456) : dirty;
      // dirtyHigh restarts slot numbering for the callbacks, and 0x6000 fills onStyleChange's slot
      // without comparing it. onStyleChange is never compared.
      int dirtyHigh = 0x6000 | (composer.changedInstance(onWatermarkChange) ? 4 : same2) | (composer.changedInstance(onRoundedCornersChange) ? 32 : same16) | (composer.changedInstance(onChangeImage) ? 256 : same128) | (composer.changedInstance(onPickImage) ? 2048 : same1024) | (composer.changedInstance(onApply) ? 131072 : same65536) | (composer.changedInstance(onRestore) ? 1048576 : same524288);
      // 306783378 (0x12492492) means all ten first-mask slots are same, and 599186 (0x92492) means
      // the same for the second mask. Bit 13 is always set by the 0x6000 constant, so
      // onStyleChange can never force the body to run.
      if (composer.shouldExecute(dirtyLow & 1, (dirtyLow & 0x12492493) != 306783378 || (dirtyHigh & 0x92493) != 599186)) {
         // The scheme is resolved anew on each executed composition from the local color value,
         // converted to a ColorSpec. It is then provided to the panel content.
         GradientBrush scheme = ColorResolver.INSTANCE.resolve(ColorSpec.fromValue(((ColorValue)composer.consume(ComposerDefaults.localColorValue)).toComposeColor()));
         // The panel content reads all values and callbacks from this one holder, so the holder
         // must be fully filled before the fence and the hand-off.
         SettingsPanelState panel = new SettingsPanelState();
         panel.onBack = onBack;
         panel.renderedBitmap = renderedBitmap;
         panel.cropOffset = cropOffset;
         panel.watermarkEnabled = watermarkEnabled;
         panel.roundedCornersEnabled = roundedCornersEnabled;
         panel.styleName = styleName;
         panel.busy = busy;
         panel.onCropChange = onCropChange;
         panel.onWatermarkChange = onWatermarkChange;
         panel.onRoundedCornersChange = onRoundedCornersChange;
         panel.sourceBitmap = sourceBitmap;
         panel.onChangeImage = onChangeImage;
         panel.onPickImage = onPickImage;
         panel.onStyleChange = onStyleChange;
         panel.onApply = onApply;
         panel.applied = applied;
         panel.onRestore = onRestore;
         VarHandle.storeStoreFence();
         ObjectUtils.provide(scheme, AnimationSpecs2.rememberLambda(-1933612160, panel, composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         SettingsPanelLambda restart = new SettingsPanelLambda();
         restart.renderedBitmap = renderedBitmap;
         restart.sourceBitmap = sourceBitmap;
         restart.cropOffset = cropOffset;
         restart.watermarkEnabled = watermarkEnabled;
         restart.roundedCornersEnabled = roundedCornersEnabled;
         restart.styleName = styleName;
         restart.busy = busy;
         restart.applied = applied;
         restart.onBack = onBack;
         restart.onCropChange = onCropChange;
         restart.onWatermarkChange = onWatermarkChange;
         restart.onRoundedCornersChange = onRoundedCornersChange;
         restart.onChangeImage = onChangeImage;
         restart.onPickImage = onPickImage;
         restart.onStyleChange = onStyleChange;
         restart.onApply = onApply;
         restart.onRestore = onRestore;
         restart.changed = changed;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   /**
    * Owns the whole screen's state. The remembered slots below are read in a fixed order on every
    * composition; adding or removing a remember, or making one conditional, would shift every
    * later slot onto the wrong value.
    */
   public static final void drawBackgroundSettings(ActionFunction onBack, ActionFunction onFinish, ComposeContext composeContext, int changed) {
      CompositionWriter composer = (CompositionWriter)composeContext;
      composer.startRestartGroup(1071846516);
      int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onFinish) ? 32 : 16);
      // 18 is 2+16: the body is skipped only when both callbacks report same and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Object rememberedScope = composer.rememberedValue();
         ComposeContextGroup empty = ComposeDefaults.EMPTY;
         if (rememberedScope == empty) {
            // The task scope is created once and kept for the life of this composition. The
            // pick-result handler, the apply and restore actions and the confirm dialog all share
            // it.
            rememberedScope = WallpaperUi.createScope(composer);
            composer.updateRememberedValue(rememberedScope);
         }

         TaskScope scope = (TaskScope)rememberedScope;
         Object rememberedRepository = composer.rememberedValue();
         if (rememberedRepository == empty) {
            // The repository is a singleton but still occupies a slot, which keeps the slot order
            // constant.
            rememberedRepository = BackgroundRepository.INSTANCE;
            composer.updateRememberedValue(rememberedRepository);
         }

         BackgroundRepository repository = (BackgroundRepository)rememberedRepository;
         // The default style is the path of the first entry in BackgroundStyles.ALL. It is
         // recomputed on each composition and used as a key for the load and apply objects.
         String defaultStyle = ((ImageSource)CollectionUtils.first(BackgroundStyles.ALL)).path;
         Object rememberedStyle = composer.rememberedValue();
         if (rememberedStyle == empty) {
            // Mode 0 is Context.MODE_PRIVATE. The saved style is read only on the first
            // composition, and a missing key falls back to the default style.
            SharedPreferences preferences = context.getSharedPreferences("advanced_settings", 0);
            String savedStyle = preferences.getString("game_assistant_background_style", null);
            rememberedStyle = StateFactory.createState(savedStyle == null ? defaultStyle : savedStyle);
            composer.updateRememberedValue(rememberedStyle);
         }

         ObservableValue styleState = (ObservableValue)rememberedStyle;
         Object rememberedRendered = composer.rememberedValue();
         if (rememberedRendered == empty) {
            // The rendered bitmap starts as null and is filled by the render effect.
            rememberedRendered = StateFactory.createState(null);
            composer.updateRememberedValue(rememberedRendered);
         }

         ObservableValue renderedState = (ObservableValue)rememberedRendered;
         Object rememberedSource = composer.rememberedValue();
         if (rememberedSource == empty) {
            // The source bitmap starts as null and is filled by the default-image load effect or
            // by the pick-result handler.
            rememberedSource = StateFactory.createState(null);
            composer.updateRememberedValue(rememberedSource);
         }

         ObservableValue sourceState = (ObservableValue)rememberedSource;
         Object rememberedCrop = composer.rememberedValue();
         if (rememberedCrop == empty) {
            SharedPreferences preferences = context.getSharedPreferences("advanced_settings", 0);
            // A missing key defaults each crop axis to 0.5, giving (0.5, 0.5), which reads as the
            // centre if the axes are fractions of the free range.
            Float cropX = preferences.getFloat("game_assistant_background_crop_x", 0.5F);
            Float cropY = preferences.getFloat("game_assistant_background_crop_y", 0.5F);
            ValuePair loadedCrop = new ValuePair(cropX, cropY);
            // The loaded pair is stored in its own slot, so the preferences are read only once.
            // The next slot turns it into the observable crop state.
            composer.updateRememberedValue(loadedCrop);
            rememberedCrop = loadedCrop;
         }

         ValuePair savedCrop = (ValuePair)rememberedCrop;
         Object rememberedCropState = composer.rememberedValue();
         if (rememberedCropState == empty) {
            rememberedCropState = StateFactory.createState(new CropOffset(((Number)savedCrop.first).floatValue(), ((Number)savedCrop.second).floatValue()));
            composer.updateRememberedValue(rememberedCropState);
         }

         ObservableValue cropState = (ObservableValue)rememberedCropState;
         Object rememberedApplied = composer.rememberedValue();
         if (rememberedApplied == empty) {
            SharedPreferences preferences = context.getSharedPreferences("advanced_settings", 0);
            // The applied flag defaults to false when the key is missing.
            rememberedApplied = StateFactory.createState(preferences.getBoolean("game_assistant_background_applied", false));
            composer.updateRememberedValue(rememberedApplied);
         }

         ObservableValue appliedState = (ObservableValue)rememberedApplied;
         Object rememberedWatermark = composer.rememberedValue();
         if (rememberedWatermark == empty) {
            SharedPreferences preferences = context.getSharedPreferences("advanced_settings", 0);
            // The watermark flag defaults to true when the key is missing.
            rememberedWatermark = StateFactory.createState(preferences.getBoolean("game_assistant_background_watermark_enabled", true));
            composer.updateRememberedValue(rememberedWatermark);
         }

         ObservableValue watermarkState = (ObservableValue)rememberedWatermark;
         Object rememberedRounded = composer.rememberedValue();
         if (rememberedRounded == empty) {
            SharedPreferences preferences = context.getSharedPreferences("advanced_settings", 0);
            // The rounded-corners flag defaults to true when the key is missing.
            rememberedRounded = StateFactory.createState(preferences.getBoolean("game_assistant_background_rounded_corners_enabled", true));
            composer.updateRememberedValue(rememberedRounded);
         }

         ObservableValue roundedState = (ObservableValue)rememberedRounded;
         Object rememberedBusy = composer.rememberedValue();
         if (rememberedBusy == empty) {
            // busy, confirm and notice all start false. confirm and notice control the two dialogs
            // drawn at the end of this function.
            rememberedBusy = StateFactory.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedBusy);
         }

         ObservableValue busyState = (ObservableValue)rememberedBusy;
         Object rememberedConfirm = composer.rememberedValue();
         if (rememberedConfirm == empty) {
            rememberedConfirm = StateFactory.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedConfirm);
         }

         ObservableValue confirmState = (ObservableValue)rememberedConfirm;
         Object rememberedNotice = composer.rememberedValue();
         if (rememberedNotice == empty) {
            rememberedNotice = StateFactory.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedNotice);
         }

         ObservableValue noticeState = (ObservableValue)rememberedNotice;
         // The current style and source values are passed as the render effect's keys, so either
         // one changing triggers a new render.
         String style = (String)styleState.getValue();
         Bitmap source = (Bitmap)sourceState.getValue();
         boolean renderInvalid = composer.changedInstance(context);
         Object renderEffect = composer.rememberedValue();
         // The render effect holds the state holders rather than their values. Only a new context
         // instance rebuilds it.
         if (renderInvalid || renderEffect == empty) {
            renderEffect = new BackgroundRenderEffect(styleState, sourceState, context, renderedState, null, 4);
            composer.updateRememberedValue(renderEffect);
         }

         WallpaperUi.runEffectForKeys(style, source, (SuspendBlock)renderEffect, composer);
         // latestCrop always holds the newest crop value, so objects created once can read it
         // without being rebuilt.
         ObservableValue latestCrop = StateFactory.rememberUpdated((CropOffset)cropState.getValue(), composer);
         CropOffset cropKey = (CropOffset)cropState.getValue();
         boolean cropInvalid = composer.changedInstance(context);
         Object cropEffect = composer.rememberedValue();
         if (cropInvalid || cropEffect == empty) {
            cropEffect = new CropSaveEffect(context, cropState, null, 3);
            composer.updateRememberedValue(cropEffect);
         }

         // The crop-save effect is keyed on the current crop value, so every crop change starts it
         // again with context and cropState.
         WallpaperUi.runEffect(composer, (SuspendBlock)cropEffect, cropKey);
         // The callback is rebuilt when the context or the latestCrop holder changes. Because it
         // captures the holder, it reads the newest crop whenever it runs.
         boolean disposeInvalid = composer.changedInstance(context) | composer.changed(latestCrop);
         Object rememberedDispose = composer.rememberedValue();
         if (disposeInvalid || rememberedDispose == empty) {
            PreferenceSetter cropSaver = new PreferenceSetter(2);
            rememberedDispose = cropSaver;
            cropSaver.context = context;
            cropSaver.state = latestCrop;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedDispose);
         }

         ContinuationCallback disposeCallback = (ContinuationCallback)rememberedDispose;
         UnitToken unit = UnitToken.INSTANCE;
         // The constant unit key never changes between compositions, so this effect is not
         // restarted by key changes.
         WallpaperUi.disposableEffect(unit, disposeCallback, composer);
         ImagePickContract contract = new ImagePickContract(0);
         // The pick-result handler is rebuilt only when the scope or the context instance changes.
         // It captures the busy, source, crop, style and rendered holders, so it can update all of
         // them from one result.
         boolean resultInvalid = composer.changedInstance(scope) | composer.changedInstance(context);
         Object rememberedResult = composer.rememberedValue();
         if (resultInvalid || rememberedResult == empty) {
            PickResultHandler resultHandler = new PickResultHandler(1);
            rememberedResult = resultHandler;
            resultHandler.scope = scope;
            resultHandler.busyState = busyState;
            resultHandler.context = context;
            resultHandler.sourceState = sourceState;
            resultHandler.cropState = cropState;
            resultHandler.styleState = styleState;
            resultHandler.renderedState = renderedState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedResult);
         }

         // The launcher pairs the image-pick contract with the result handler. The change-image
         // and pick-image actions below both key on this launcher.
         ResultLauncher launcher = LauncherFactory.rememberLauncher(contract, (ContinuationCallback)rememberedResult, composer);
         // The default-image load effect is rebuilt when the context or the default style changes.
         // It receives the repository and the source and style holders.
         boolean loadInvalid = composer.changedInstance(context) | composer.changed(defaultStyle);
         Object loadEffect = composer.rememberedValue();
         if (loadInvalid || loadEffect == empty) {
            loadEffect = new DefaultImageLoadEffect(repository, context, defaultStyle, sourceState, styleState, null, 4);
            composer.updateRememberedValue(loadEffect);
         }

         // The constant unit key is passed, so this load is not restarted by key changes.
         WallpaperUi.runEffect(composer, (SuspendBlock)loadEffect, unit);
         // Shifting dirty left by 3 moves onBack's slot (bits 1–3) into the second slot (bits
         // 4–6), the slot of backHandler's onBack parameter. backHandler therefore reuses the
         // comparison already made here.
         ComposeBorder.backHandler(false, onBack, composer, dirty << 3 & 0x70, 1);
         // These reads subscribe this group to every state, so a change to any of them recomposes
         // the screen and passes fresh values to the panel.
         Bitmap rendered = (Bitmap)renderedState.getValue();
         Bitmap sourceImage = (Bitmap)sourceState.getValue();
         CropOffset currentCrop = (CropOffset)cropState.getValue();
         boolean watermark = (Boolean)watermarkState.getValue();
         boolean rounded = (Boolean)roundedState.getValue();
         String currentStyle = (String)styleState.getValue();
         boolean busy = (Boolean)busyState.getValue();
         boolean applied = (Boolean)appliedState.getValue();
         Object rememberedCropSetter = composer.rememberedValue();
         // The crop setter has no keys, because cropState's holder never changes identity after
         // the first composition.
         if (rememberedCropSetter == empty) {
            StateSetter cropSetter = new StateSetter(22);
            rememberedCropSetter = cropSetter;
            cropSetter.state = cropState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedCropSetter);
         }

         ContinuationCallback onCropChange = (ContinuationCallback)rememberedCropSetter;
         boolean watermarkInvalid = composer.changedInstance(context);
         Object rememberedWatermarkSetter = composer.rememberedValue();
         // The watermark setter gets the context as well as the state, presumably to persist the
         // flag. It is rebuilt only when the context instance changes.
         if (watermarkInvalid || rememberedWatermarkSetter == empty) {
            PreferenceSetter watermarkSetter = new PreferenceSetter(3);
            rememberedWatermarkSetter = watermarkSetter;
            watermarkSetter.context = context;
            watermarkSetter.state = watermarkState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedWatermarkSetter);
         }

         ContinuationCallback onWatermarkChange = (ContinuationCallback)rememberedWatermarkSetter;
         boolean roundedInvalid = composer.changedInstance(context);
         Object rememberedRoundedSetter = composer.rememberedValue();
         // The rounded-corners setter follows the same pattern as the watermark setter, with its
         // own holder.
         if (roundedInvalid || rememberedRoundedSetter == empty) {
            PreferenceSetter roundedSetter = new PreferenceSetter(4);
            rememberedRoundedSetter = roundedSetter;
            roundedSetter.context = context;
            roundedSetter.state = roundedState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedRoundedSetter);
         }

         ContinuationCallback onRoundedCornersChange = (ContinuationCallback)rememberedRoundedSetter;
         boolean changeImageInvalid = composer.changedInstance(launcher);
         Object rememberedChangeImage = composer.rememberedValue();
         // Change-image uses the launcher and also captures the source and style holders.
         if (changeImageInvalid || rememberedChangeImage == empty) {
            PickImageAction changeImage = new PickImageAction(6);
            rememberedChangeImage = changeImage;
            changeImage.launcher = launcher;
            changeImage.sourceState = sourceState;
            changeImage.styleState = styleState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedChangeImage);
         }

         ActionFunction onChangeImage = (ActionFunction)rememberedChangeImage;
         boolean pickImageInvalid = composer.changedInstance(launcher);
         Object rememberedPickImage = composer.rememberedValue();
         if (pickImageInvalid || rememberedPickImage == empty) {
            // Pick-image captures only the launcher and is rebuilt when the launcher instance
            // changes.
            LaunchAction pickImage = new LaunchAction(17);
            rememberedPickImage = pickImage;
            pickImage.launcher = launcher;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedPickImage);
         }

         ActionFunction onPickImage = (ActionFunction)rememberedPickImage;
         Object rememberedStyleSetter = composer.rememberedValue();
         if (rememberedStyleSetter == empty) {
            StateSetter styleSetter = new StateSetter(23);
            rememberedStyleSetter = styleSetter;
            styleSetter.state = styleState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedStyleSetter);
         }

         ContinuationCallback onStyleChange = (ContinuationCallback)rememberedStyleSetter;
         boolean applyInvalid = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changed(defaultStyle);
         Object rememberedApply = composer.rememberedValue();
         if (applyInvalid || rememberedApply == empty) {
            // Apply captures the scope, the busy, confirm, style, crop, applied and notice
            // holders, and the default style. That is why the default style is one of its rebuild
            // keys.
            ApplyBackgroundAction apply = new ApplyBackgroundAction(scope, busyState, confirmState, defaultStyle, context, styleState, cropState, appliedState, noticeState);
            composer.updateRememberedValue(apply);
            rememberedApply = apply;
         }

         ActionFunction onApply = (ActionFunction)(CallableBase)rememberedApply;
         boolean restoreInvalid = composer.changedInstance(scope) | composer.changedInstance(context);
         Object rememberedRestore = composer.rememberedValue();
         if (restoreInvalid || rememberedRestore == empty) {
            // Restore captures the same holders as apply but not the default style, so it keys
            // only on the scope and the context.
            RestoreBackgroundAction restore = new RestoreBackgroundAction(scope, busyState, confirmState, context, styleState, cropState, appliedState, noticeState);
            composer.updateRememberedValue(restore);
            rememberedRestore = restore;
         }

         ActionFunction onRestore = (ActionFunction)(CallableBase)rememberedRestore;
         // dirty << 24 & 0xe000000 moves onBack's slot into the panel's ninth slot (bits 25–27).
         // 0x30000000 fills the onCropChange slot, so the panel never compares that remembered,
         // keyless setter.
         drawSettingsPanel(rendered, sourceImage, currentCrop, watermark, rounded, currentStyle, busy, applied, onBack, onCropChange, onWatermarkChange, onRoundedCornersChange, onChangeImage, onPickImage, onStyleChange, onApply, onRestore, composer, dirty << 24 & 0xe000000 | 0x30000000);
         boolean confirmVisible = (Boolean)confirmState.getValue();
         ConfirmDialogContent confirmContent = new ConfirmDialogContent(1);
         confirmContent.onFinish = onFinish;
         confirmContent.context = context;
         confirmContent.scope = scope;
         confirmContent.visibleState = confirmState;
         confirmContent.repository = repository;
         VarHandle.storeStoreFence();
         // The confirm dialog content receives onFinish, the context, the scope, the repository
         // and the confirm holder, and is shown while that holder is true.
         AnimatedVisibilityHost.show(confirmVisible, null, AnimationSpecs2.rememberLambda(-597274088, confirmContent, composer), composer, 384, 2);
         boolean noticeVisible = (Boolean)noticeState.getValue();
         NoticeDialogContent noticeContent = new NoticeDialogContent(2);
         noticeContent.context = context;
         noticeContent.visibleState = noticeState;
         VarHandle.storeStoreFence();
         // The notice dialog content receives only the context and its own holder, and is shown
         // while the notice holder is true.
         AnimatedVisibilityHost.show(noticeVisible, null, AnimationSpecs2.rememberLambda(831090127, noticeContent, composer), composer, 384, 2);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block captures only the two callbacks. All other screen state lives in
         // remembered slots and survives a restart.
         ScreenRestartLambda restart = new ScreenRestartLambda(1);
         restart.onBack = onBack;
         restart.onFinish = onFinish;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   /**
    * Sets a boolean observable holder to value.
    */
   public static final void setFlag(ObservableValue state, boolean value) {
      state.setValue(value);
   }

   /**
    * Draws the crop preview. An outer box holds an inner box with the cover-scaled bitmap and its
    * drag handler, an overlay column with three stat items, and up to two hint texts. Drags report
    * new offsets through onOffsetChange.
    */
   public static final void drawCropPreview(Bitmap bitmap, CropOffset cropOffset, boolean enabled, boolean fillScreen, boolean showLabels, ContinuationCallback onOffsetChange, ComposeContext composeContext, int changed) {
      // Boxed zeros, reused as the initial width and height and as the empty offset and size
      // pairs.
      Float zeroFloat = 0.0F;
      Integer zeroInt = 0;
      CompositionWriter composer = (CompositionWriter)composeContext;
      composer.startRestartGroup(-582975932);
      // Six slots, in order: bitmap, cropOffset, enabled, fillScreen, showLabels and
      // onOffsetChange. The mask below checks all six, as in drawBackgroundPreview.
      int dirty = changed | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changed(cropOffset) ? 32 : 16) | (composer.changedFlag(enabled) ? 256 : 128) | (composer.changedFlag(fillScreen) ? 2048 : 1024) | (composer.changedFlag(showLabels) ? 16384 : 8192) | (composer.changedInstance(onOffsetChange) ? 131072 : 65536);
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         EmptyModifier base = EmptyModifier.INSTANCE;
         // The outer box fills the width and carries the test tag "game-preview".
         ComposeModifierChain tagged = WallpaperUi.testTag(ColorPalette.fillWidth(base, 1.0F), "game-preview");
         BiasAlignment2 topStart = Strings.topStart;
         LayoutPolicy boxPolicy = AnimationSpecs.boxPolicy(topStart, false);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap locals = composer.currentLocalMap();
         ComposeModifierChain materialized = AnimationSpecs2.materialize(composer, tagged);
         // Node emission pattern: start a node, then create it when inserting or reuse the
         // existing one. Next apply the measure policy, local map, key hash and modifier. Every
         // started node must be closed with endGroup(true) in reverse order.
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNodeFactory factory = LayoutOwner.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = Strings.setMeasurePolicy;
         Errors.set(composer, setMeasurePolicy, boxPolicy);
         NodeSetter setLocalMap = Strings.setLocalMap;
         Errors.set(composer, setLocalMap, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = Strings.setKeyHash;
         Errors.set(composer, setKeyHash, keyHashValue);
         Errors.markUpdated(composer);
         NodeSetter setModifier = Strings.setModifier;
         Errors.set(composer, setModifier, materialized);
         Strings boxScope = Strings.boxScope;
         // These holders let the remembered drag handler read the newest crop and callback without
         // being rebuilt on every change.
         ObservableValue latestCrop = StateFactory.rememberUpdated(cropOffset, composer);
         ObservableValue latestCallback = StateFactory.rememberUpdated(onOffsetChange, composer);
         Object rememberedWidth = composer.rememberedValue();
         ComposeContextGroup empty = ComposeDefaults.EMPTY;
         if (rememberedWidth == empty) {
            // Width and height start at 0 and are filled from onSizeChanged. Until then, both the
            // offset limits and the scaled size stay (0, 0).
            rememberedWidth = StateFactory.createState(zeroInt);
            composer.updateRememberedValue(rememberedWidth);
         }

         ObservableValue widthState = (ObservableValue)rememberedWidth;
         Object rememberedHeight = composer.rememberedValue();
         if (rememberedHeight == empty) {
            rememberedHeight = StateFactory.createState(zeroInt);
            composer.updateRememberedValue(rememberedHeight);
         }

         ObservableValue heightState = (ObservableValue)rememberedHeight;
         // How far the scaled image overflows the preview area on each axis
         ValuePair maxOffset;
         // Cover scaling uses the larger of the two axis ratios. For a 1000×500 preview and a
         // 2000×2000 bitmap, scale = max(0.5, 0.25) = 0.5, the scaled image is 1000×1000, and the
         // maximum offset is (0, 500). Overflow is clamped at 0.
         if (bitmap != null && ((Number)widthState.getValue()).intValue() > 0 && ((Number)heightState.getValue()).intValue() > 0) {
            float scale = Math.max((float)((Number)widthState.getValue()).intValue() / bitmap.getWidth(), (float)((Number)heightState.getValue()).intValue() / bitmap.getHeight());
            float overflowX = bitmap.getWidth() * scale - ((Number)widthState.getValue()).intValue();
            Float maxX = overflowX < 0.0F ? 0.0F : overflowX;
            float overflowY = bitmap.getHeight() * scale - ((Number)heightState.getValue()).intValue();
            Float maxY = overflowY < 0.0F ? 0.0F : overflowY;
            maxOffset = new ValuePair(maxX, maxY);
         } else {
            maxOffset = new ValuePair(zeroFloat, zeroFloat);
         }

         ValuePair scaledSize;
         // Uses the same scale as above. In the example it gives (1000, 1000). A null bitmap or
         // zero size gives (0, 0).
         if (bitmap != null && ((Number)widthState.getValue()).intValue() > 0 && ((Number)heightState.getValue()).intValue() > 0) {
            float scale = Math.max((float)((Number)widthState.getValue()).intValue() / bitmap.getWidth(), (float)((Number)heightState.getValue()).intValue() / bitmap.getHeight());
            Float scaledWidth = bitmap.getWidth() * scale;
            Float scaledHeight = bitmap.getHeight() * scale;
            scaledSize = new ValuePair(scaledWidth, scaledHeight);
         } else {
            scaledSize = new ValuePair(zeroFloat, zeroFloat);
         }

         ComposeModifierChain framed = ObjectUtils.framePreview(ColorPalette.fillWidth(base, 1.0F));
         SizeToken previewShape = ComposeBorder.previewShape;
         // The clip and the background share previewShape, and the background color comes from the
         // local color value.
         ComposeModifierChain backgrounded = BackgroundModifiers.background(ComposeSpacer.clip(framed, previewShape), ((ColorValue)composer.consume(ComposerDefaults.localColorValue)).backgroundColor(), previewShape);
         Object rememberedSizeHolder = composer.rememberedValue();
         // The size holder is created once and writes measured sizes into the width and height
         // states. A size change therefore recomposes and recomputes both pairs.
         if (rememberedSizeHolder == empty) {
            SlotHolder sizeHolder = new SlotHolder(1);
            rememberedSizeHolder = sizeHolder;
            sizeHolder.widthState = widthState;
            sizeHolder.heightState = heightState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedSizeHolder);
         }

         ComposeModifierChain measured = SizeModifiers.onSizeChanged(backgrounded, (ContinuationCallback)rememberedSizeHolder);
         // The pointer input is keyed on the bitmap, showLabels and the max offset, so a change to
         // any of them starts a new gesture handler.
         Object[] keys = new Object[]{bitmap, showLabels, maxOffset};
         // (dirty & 0xe000) == 16384 is true when showLabels' slot reads "changed". The handler is
         // also rebuilt when the latest-value holders or the max offset change.
         boolean handlerInvalid = (dirty & 0xe000) == 16384 | composer.changed(latestCrop) | composer.changed(maxOffset) | composer.changed(latestCallback);
         Object rememberedHandler = composer.rememberedValue();
         if (handlerInvalid || rememberedHandler == empty) {
            CropDragHandler dragHandler = new CropDragHandler();
            rememberedHandler = dragHandler;
            // showLabels doubles as the flag that allows dragging.
            dragHandler.draggable = showLabels;
            dragHandler.maxOffset = maxOffset;
            dragHandler.cropState = latestCrop;
            dragHandler.callbackState = latestCallback;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedHandler);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)rememberedHandler;
         PointerPass pass = PointerInputs.DEFAULT_PASS;
         ComposeModifierChain pointerModifier = measured.then(new PointerInputNode(null, null, keys, handler, 3));
         LayoutPolicy innerPolicy = AnimationSpecs.boxPolicy(topStart, false);
         int innerKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap innerLocals = composer.currentLocalMap();
         ComposeModifierChain innerModifier = AnimationSpecs2.materialize(composer, pointerModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Errors.set(composer, setMeasurePolicy, innerPolicy);
         Errors.set(composer, setLocalMap, innerLocals);
         NodeUpdates.applyKeyHash(innerKeyHash, composer, setKeyHash, composer);
         Errors.set(composer, setModifier, innerModifier);
         // Each branch opens a replace group with its own key. The empty group for a null bitmap
         // keeps the slot structure consistent when the bitmap appears or disappears.
         if (bitmap != null) {
            composer.startReplaceGroup(-685048133);
            // With fillScreen, the image is additionally clipped with the shared static shape.
            // Otherwise only the full-size modifier applies.
            ComposeModifierChain imageModifier = ColorPalette.fillSize.then(fillScreen ? ComposeSpacer.clip(base, BackgroundSettingsUi.instance) : base);
            // (dirty & 0x70) == 32 is true when cropOffset's slot reads "changed". The draw lambda
            // captures cropOffset by value, so it must be rebuilt then, and also for a new bitmap,
            // max offset or scaled size.
            boolean drawInvalid = composer.changedInstance(bitmap) | composer.changed(maxOffset) | (dirty & 0x70) == 32 | composer.changed(scaledSize);
            Object rememberedDraw = composer.rememberedValue();
            if (drawInvalid || rememberedDraw == empty) {
               CropLayoutLambda draw = new CropLayoutLambda(5);
               rememberedDraw = draw;
               draw.bitmap = bitmap;
               draw.maxOffset = maxOffset;
               draw.cropOffset = cropOffset;
               draw.scaledSize = scaledSize;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedDraw);
            }

            ComposeBorder.canvas(0, composer, (ContinuationCallback)rememberedDraw, imageModifier);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-684041966);
            composer.endGroup(false);
         }

         // The overlay column fills the box, with 24 horizontal padding and 20 extra padding on
         // one edge.
         ComposeModifierChain columnModifier = ComposeBorder.paddingEach(ComposeBorder.paddingSymmetric(ColorPalette.fillSize, 24.0F, 0.0F, 2), 0.0F, 20.0F, 0.0F, 0.0F, 13);
         LayoutMeasurer columnPolicy = LayoutFactory.column(AsnUtil.columnTop, Strings.columnAlignment, composer, 6);
         int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap columnLocals = composer.currentLocalMap();
         ComposeModifierChain columnMaterialized = AnimationSpecs2.materialize(composer, columnModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Errors.set(composer, setMeasurePolicy, columnPolicy);
         Errors.set(composer, setLocalMap, columnLocals);
         NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
         Errors.set(composer, setModifier, columnMaterialized);
         // The stat row fills the width, with 12 horizontal padding and spaced arrangement.
         ComposeModifierChain rowModifier = ComposeBorder.paddingSymmetric(ColorPalette.fillWidth(base, 1.0F), 12.0F, 0.0F, 2);
         RowLayoutPolicy rowPolicy = AlignmentFactory.row(AsnUtil.spaced, Strings.rowAlignment, composer, 54);
         int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap rowLocals = composer.currentLocalMap();
         ComposeModifierChain rowMaterialized = AnimationSpecs2.materialize(composer, rowModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Errors.set(composer, setMeasurePolicy, rowPolicy);
         Errors.set(composer, setLocalMap, rowLocals);
         NodeUpdates.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Errors.set(composer, setModifier, rowMaterialized);
         WeightScope weightScope = WeightScope.INSTANCE;
         // The three stat items show fixed sample figures with equal weights. The middle one is
         // shifted up by 8, uses an inline unit and is emphasized. The outer two pass defaults 48
         // (0x30), which marks both trailing flags as defaulted.
         drawStatItem(WeightScope.weight(weightScope, base), "\u5e27\u7387", "30", "fps", false, false, composer, 3504, 48);
         drawStatItem(WallpaperUi.offset(WeightScope.weight(weightScope, base), 0.0F, -8.0F), "\u7535\u91cf", "89", "%", true, true, composer, 224688, 0);
         drawStatItem(WeightScope.weight(weightScope, base), "\u7f51\u7edc", "57.0", "ms", false, false, composer, 3504, 48);
         // Closes the row node, then the column node.
         composer.endGroup(true);
         composer.endGroup(true);
         // This hint is drawn only when dragging is allowed and an image exists. It uses white at
         // 0.72 alpha in caption style at the bottom centre.
         if (showLabels && bitmap != null) {
            composer.startReplaceGroup(-682873142);
            long hintColor = ColorSpec.withAlpha(0.72F, ColorSpec.white);
            TextAppearance hintStyle = ((TypographyProvider)composer.consume(DefaultValues.localTypography)).caption();
            KeyCode.text("\u62d6\u52a8\u56fe\u7247\u8c03\u6574\u88c1\u5207\u4f4d\u7f6e", ComposeBorder.paddingEach(boxScope.align(base, Strings.bottomCenter), 0.0F, 0.0F, 0.0F, 8.0F, 7), hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 390, 0, 131064);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-682544046);
            composer.endGroup(false);
         }

         // This hint is drawn only when an image exists and enabled is set. It uses white at 0.3
         // alpha in the small style at the top centre.
         if (bitmap != null && enabled) {
            composer.startReplaceGroup(-682463694);
            long hintColor = ColorSpec.withAlpha(0.3F, ColorSpec.white);
            TextAppearance hintStyle = ((TypographyProvider)composer.consume(DefaultValues.localTypography)).small();
            KeyCode.text("\u901a\u8fc7\u6b22\u592a\u5de5\u5177\u7bb1\u7f8e\u5316", ComposeBorder.paddingEach(boxScope.align(base, Strings.topCenter), 0.0F, 8.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 390, 0, 131064);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-682142286);
            composer.endGroup(false);
         }

         // Closes the inner box, then the outer box, which balances the two box nodes opened
         // above.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         CropPreviewLambda restart = new CropPreviewLambda(0);
         restart.bitmap = bitmap;
         restart.cropOffset = cropOffset;
         restart.enabled = enabled;
         restart.fillScreen = fillScreen;
         restart.showLabels = showLabels;
         restart.onOffsetChange = onOffsetChange;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   /**
    * Draws a centred column with a label line above either an inline value-and-unit row or a value
    * stacked over its unit. Bits 0x10 and 0x20 of defaults mark inlineUnit and emphasized as
    * omitted by the caller.
    */
   public static final void drawStatItem(ComposeModifierChain modifier, String label, String value, String unit, boolean inlineUnit, boolean emphasized, ComposeContext composeContext, int changed, int defaults) {
      CompositionWriter composer = (CompositionWriter)composeContext;
      composer.startRestartGroup(1592258589);
      int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      // A defaulted inlineUnit fills its slot with 0x6000, so it is never compared. Otherwise it
      // is compared unless the caller already filled the slot.
      int inlineUnitDefault = defaults & 0x10;
      if (inlineUnitDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changedFlag(inlineUnit) ? 16384 : 8192;
      }

      // emphasized is handled the same way, with 0x30000 in its slot when defaulted.
      int emphasizedDefault = defaults & 0x20;
      if (emphasizedDefault != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composer.changedFlag(emphasized) ? 131072 : 65536;
      }

      // As elsewhere, the mask checks the "same" bit of the six slots plus bit 0, so the body runs
      // if any slot reads changed.
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         // Defaulted flags are forced to false only when the body runs. On a skip, the stored
         // arguments are left untouched.
         if (inlineUnitDefault != 0) {
            inlineUnit = false;
         }

         if (emphasizedDefault != 0) {
            emphasized = false;
         }

         HorizontalBias alignment = Strings.statAlignment;
         LayoutMeasurer columnPolicy = LayoutFactory.column(AsnUtil.centered, alignment, composer, 48);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap locals = composer.currentLocalMap();
         ComposeModifierChain materialized = AnimationSpecs2.materialize(composer, modifier);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNodeFactory factory = LayoutOwner.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = Strings.setMeasurePolicy;
         Errors.set(composer, setMeasurePolicy, columnPolicy);
         NodeSetter setLocalMap = Strings.setLocalMap;
         Errors.set(composer, setLocalMap, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = Strings.setKeyHash;
         Errors.set(composer, setKeyHash, keyHashValue);
         Errors.markUpdated(composer);
         NodeSetter setModifier = Strings.setModifier;
         Errors.set(composer, setModifier, materialized);
         long white = ColorSpec.white;
         // The label is white at 0.62 alpha in caption style.
         long labelColor = ColorSpec.withAlpha(0.62F, white);
         CompositionKey typographyKey = DefaultValues.localTypography;
         KeyCode.text(label, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyProvider)composer.consume(typographyKey)).caption(), composer, 390, 0, 131066);
         // The inline layout puts value and unit side by side in a row node, with the unit at 0.86
         // alpha and a small padding. The stacked layout places the unit below the value in the
         // detail style at 0.42 alpha.
         if (inlineUnit) {
            composer.startReplaceGroup(979124621);
            VerticalBias rowAlignment = Strings.valueRowAlignment;
            RowLayoutPolicy rowPolicy = AlignmentFactory.row(AsnUtil.rowStart, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap rowLocals = composer.currentLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            ComposeModifierChain rowModifier = AnimationSpecs2.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Errors.set(composer, setMeasurePolicy, rowPolicy);
            Errors.set(composer, setLocalMap, rowLocals);
            NodeUpdates.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Errors.set(composer, setModifier, rowModifier);
            TextAppearance valueStyle;
            // Only the inline layout can use the emphasis style. The stacked layout always uses
            // the regular value style.
            if (emphasized) {
               composer.startReplaceGroup(-249527579);
               valueStyle = ((TypographyProvider)composer.consume(typographyKey)).emphasis();
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-249447227);
               valueStyle = (TextAppearance)((TypographyProvider)composer.consume(typographyKey)).valueStyle.getValue();
               composer.endGroup(false);
            }

            KeyCode.text(value, null, white, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 1573254, 0, 131002);
            long unitColor = ColorSpec.withAlpha(0.86F, white);
            TextAppearance unitStyle = ((TypographyProvider)composer.consume(typographyKey)).caption();
            KeyCode.text(unit, ComposeBorder.paddingEach(base, 0.0F, 0.0F, 0.0F, 2.0F, 7), unitColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, unitStyle, composer, 438, 0, 131064);
            // Closes the row node, then this branch's replace group.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(979820726);
            TextAppearance valueStyle = (TextAppearance)((TypographyProvider)composer.consume(typographyKey)).valueStyle.getValue();
            KeyCode.text(value, null, white, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 1573254, 0, 131002);
            KeyCode.text(unit, null, ColorSpec.withAlpha(0.42F, white), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyProvider)composer.consume(typographyKey)).detail(), composer, 390, 0, 131066);
            composer.endGroup(false);
         }

         // Closes the column node opened for the item.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         StatItemLambda restart = new StatItemLambda();
         restart.modifier = modifier;
         restart.label = label;
         restart.value = value;
         restart.unit = unit;
         restart.inlineUnit = inlineUnit;
         restart.emphasized = emphasized;
         // changed and defaults are kept with the arguments, so a restarted call still treats the
         // defaulted flags as defaulted.
         restart.changed = changed;
         restart.defaults = defaults;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   static {
      // Builds the shared clip value once at class load. The fence ensures its dispatcher field is
      // visible before the instance is published.
      ComposeLambdaDispatcher dispatcher = new ComposeLambdaDispatcher(17);
      StyleCatalogSource source = new StyleCatalogSource();
      source.dispatcher = dispatcher;
      VarHandle.storeStoreFence();
      instance = source;
   }
}
