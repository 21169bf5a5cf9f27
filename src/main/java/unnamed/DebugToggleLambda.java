/*
 * Composable lambda that shows a dialog while its Boolean argument is true and nothing otherwise.
 * Both variants share the same change tracking and differ only in the remembered dismiss action
 * (StateLambda 29 or ResetLambda 1), the ContentLambda variant wrapping the content, and their
 * group keys. The state field must be set before invoke, since it keys and feeds the dismiss
 * action.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DebugToggleLambda implements FourArgFunction {
   public final int variant;
   public ToggleState state;

   public DebugToggleLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      ComposeEmpty empty = ComposeDefaults.EMPTY;
      // Per-argument change bits: 2 and 16 mean unchanged, 4 and 32 mean changed, for the Boolean
      // and content arguments respectively.
      int objectUnchanged = 16;
      int booleanUnchanged = 2;
      ToggleState state = this.state;
      boolean visible = (Boolean) arg1;
      SuspendFunction2 content = (SuspendFunction2) arg2;
      ComposeContext context = (ComposeContext) arg3;
      int flags = (Integer) arg4;
      switch (variant) {
         case 0: {
            content.getClass();
            int dirty;
            // Bits already set in mask 6 by the caller are kept; only when both are clear is the
            // Boolean compared against the last call.
            if ((flags & 6) == 0) {
               dirty = flags | (((ComposerCore) context).changedBoolean(visible) ? 4 : booleanUnchanged);
            } else {
               dirty = flags;
            }

            if ((flags & 0x30) == 0) {
               dirty |= ((ComposerCore) context).changedInstance(content) ? 32 : objectUnchanged;
            }

            // 0x93 selects bits 0, 1, 4 and 7; shouldRun is false only for 146, meaning both
            // arguments unchanged, bit 7 set and bit 0 clear. Example: flags 128 with nothing
            // changed gives dirty 146 and skipping is allowed; flags 0 gives 18 and the body runs.
            boolean shouldRun = (dirty & 0x93) != 146;
            int skipBit = dirty & 1;
            ComposerCore composer = (ComposerCore) context;
            if (composer.shouldExecute(skipBit, shouldRun)) {
               if (visible) {
                  composer.startGroup(-164399225);
                  boolean changed = composer.changedObject(state);
                  Object remembered = composer.rememberedValue();
                  // Rebuilt only when state changes or nothing is remembered yet, so the dismiss
                  // action keeps its identity across recompositions.
                  if (changed || remembered == empty) {
                     StateLambda lambda = new StateLambda(29);
                     remembered = lambda;
                     lambda.state = state;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(remembered);
                  }

                  ActionFunction onDismiss = (ActionFunction) remembered;
                  // Mask 230 has bit value 4 set, so the null secure mode becomes Inherit; the
                  // dialog is not cancelable.
                  ConfigFlags dialogFlags = new ConfigFlags(false, null, false, false, 230);
                  ContentLambda body = new ContentLambda(7);
                  body.content = content;
                  // Fence so content is written before the lambda is handed to composableLambda.
                  VarHandle.storeStoreFence();
                  DialogHost.show(onDismiss, dialogFlags, AnimationSpecs2.composableLambda(-919202967, body, composer), composer, 384);
                  composer.endGroup(false);
               } else {
                  // The hidden branch still opens and closes its own empty group, keeping the
                  // group structure balanced.
                  composer.startGroup(-164026357);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            content.getClass();
            int dirty;
            if ((flags & 6) == 0) {
               dirty = flags | (((ComposerCore) context).changedBoolean(visible) ? 4 : booleanUnchanged);
            } else {
               dirty = flags;
            }

            if ((flags & 0x30) == 0) {
               dirty |= ((ComposerCore) context).changedInstance(content) ? 32 : objectUnchanged;
            }

            boolean shouldRun = (dirty & 0x93) != 146;
            int skipBit = dirty & 1;
            ComposerCore composer = (ComposerCore) context;
            if (composer.shouldExecute(skipBit, shouldRun)) {
               if (visible) {
                  composer.startGroup(-536151409);
                  boolean changed = composer.changedObject(state);
                  Object remembered = composer.rememberedValue();
                  if (changed || remembered == empty) {
                     // Same pattern as variant 0, but the dismiss action is a ResetLambda bound to
                     // state.
                     ResetLambda lambda = new ResetLambda(1);
                     remembered = lambda;
                     lambda.state = state;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(remembered);
                  }

                  ActionFunction onDismiss = (ActionFunction) remembered;
                  ConfigFlags dialogFlags = new ConfigFlags(false, null, false, false, 230);
                  ContentLambda body = new ContentLambda(9);
                  body.content = content;
                  VarHandle.storeStoreFence();
                  DialogHost.show(onDismiss, dialogFlags, AnimationSpecs2.composableLambda(688827617, body, composer), composer, 384);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-535778541);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
