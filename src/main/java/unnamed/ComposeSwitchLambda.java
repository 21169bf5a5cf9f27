/*
 * Composable lambda with three variants that all read the mutable enabled and onClick fields, so
 * both must be set before invoke. Variant 0 builds a modifier by attaching a remembered
 * SnackbarContent2; variant 1 shows a text button only while enabled; the default variant draws a
 * section header whose state is enabled and whose click runs a remembered wrapper around onClick.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComposeSwitchLambda implements TriFunction {
   public final int variant;
   public boolean enabled;
   public ActionFunction onClick;

   public ComposeSwitchLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      ComposeEmpty empty = ComposeDefaults.EMPTY;
      boolean fallback = false;
      switch (variant) {
         case 0: {
            ActionFunction onClick = this.onClick;
            boolean enabled = this.enabled;
            ModifierData modifier = (ModifierData) arg1;
            ComposeContext context = (ComposeContext) arg2;
            ((Integer) arg3).getClass();
            ComposerCore composer = (ComposerCore) context;
            composer.startGroup(-196777734);
            long value = ((PackedValue) composer.consume(LocalValues.CURRENT)).value;
            // Non-short-circuit | so each changed call runs every time rather than stopping at the
            // first true result.
            boolean invalid = composer.changedLong(value) | composer.changedObject(onClick) | composer.changedBoolean(enabled);
            Object remembered = composer.rememberedValue();
            // The remembered object is rebuilt when any key changed or nothing has been stored yet
            // (the EMPTY sentinel); otherwise the stored instance is reused.
            if (invalid || remembered == empty) {
               SnackbarContent2 content = new SnackbarContent2();
               remembered = content;
               content.value = value;
               content.action = onClick;
               content.enabled = enabled;
               // Fence so the three field writes are visible before the object is stored and
               // shared.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(remembered);
            }

            ModifierData result = ModifierOps.withCallback(modifier, (ContinuationCallback) remembered);
            composer.endGroup(false);
            return result;
         }
         case 1: {
            boolean enabled = this.enabled;
            ActionFunction onClick = this.onClick;
            AndroidAnimationSpec scope = (AndroidAnimationSpec) arg1;
            ComposeContext context = (ComposeContext) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            // Flag bits 0 and 4 decide whether work may be skipped: flags 16 gives 16 and
            // shouldRun false, while 17 or 0 give true; bit 0 is passed on as skipBit.
            boolean shouldRun = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            ComposerCore composer = (ComposerCore) context;
            if (composer.shouldExecute(skipBit, shouldRun)) {
               // Each branch opens its own group key, so the button and the empty case occupy
               // separate groups.
               if (enabled) {
                  composer.startGroup(-2086912508);
                  TextButtons.button("停止", onClick, null, false, false, 0.0F, 0.0F, 0.0F, null, null, null, composer, 6, 0, 8188);
               } else {
                  composer.startGroup(-269733139);
               }

               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            boolean enabled = this.enabled;
            ActionFunction onClick = this.onClick;
            ContentScope scope = (ContentScope) arg1;
            ComposeContext context = (ComposeContext) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            boolean shouldRun = (flags & 0x11) != 16 ? true : fallback;
            int skipBit = flags & 1;
            ComposerCore composer = (ComposerCore) context;
            if (composer.shouldExecute(skipBit, shouldRun)) {
               // Only onClick keys the remembered wrapper; enabled is passed straight to
               // SectionHeader on every call.
               boolean changed = composer.changedObject(onClick);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  ActionLambda lambda = new ActionLambda(6);
                  remembered = lambda;
                  lambda.action = onClick;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }

               WallpaperUi.SectionHeader("仅显示系统应用", enabled, (ContinuationCallback) remembered, null, null, null, false, composer, 6, 0, 65528);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
