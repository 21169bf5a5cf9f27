/*
 * Runs one of three composable bodies chosen by kind, all working from the target state holder.
 * Kind 1 wraps a padded surface container around a remembered kind 0 lambda that receives the same
 * target. Kind 0 shows an alert dialog with a fixed title and message whose click action is
 * remembered once. Any other kind shows a button label that depends on the target's flag.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ShortcutSwitchLambda implements Lambda3 {

   /**
    * 0 and 1 pick the first two bodies; every other value takes the default label branch.
    */
   public final int kind;

   /**
    * Must be set before invoke; kind 1 copies it into the nested kind 0 lambda it creates.
    */
   public StateHolder target;

   public ShortcutSwitchLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      return switch (this.kind) {
         case 0 -> {
            StateHolder state = this.target;

            LayoutScope scope = (LayoutScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed;
            // changed is false only when the 16 bit is set and the 1 bit is clear, as with flags
            // 16; shouldRun then decides whether the body is skipped.
            if ((flags & 17) != 16) {
               changed = true;
            } else {
               changed = false;
            }

            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               Object onClick = runtime.rememberedValue();
               // The click action is built only on first composition and captures the state held
               // at that moment; later runs reuse the remembered action.
               if (onClick == ComposerConstants.EMPTY) {
                  ShortcutAction action = new ShortcutAction(12);
                  onClick = action;
                  action.target = state;
                  VarHandle.storeStoreFence();
                  runtime.updateValue(onClick);
               }

               ComposableExtKt.AlertDialog("控制中心快捷方式", null, "在控制中心添加快捷方式，快速开启或关闭功能", null, null, (ContentFunction)onClick, true, runtime, 3078, 390, 3062);
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
         case 1 -> {
            ComposeModifier scope = (ComposeModifier)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               ComposeModifierChain modifier = ColorPalette.getSurfaceContainer(PaddingUtils.padding(EmptyModifier.INSTANCE, 16.0F, 0.0F, 2), 1.0F);
               // A fresh kind 0 lambda is passed to rememberComposableLambda under a fixed key,
               // and the result supplies the container's content.
               ShortcutSwitchLambda content = new ShortcutSwitchLambda(0);
               content.target = this.target;
               VarHandle.storeStoreFence();
               ComposeKt.Container(modifier, null, null, ComposableExtKt.rememberComposableLambda(-161253591, content, runtime), runtime, 24582, 14);
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
         default -> {
            StateHolder state = this.target;

            ButtonContentScope scope = (ButtonContentScope)first;
            ComposerHandle composer = (ComposerHandle)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed;
            if ((flags & 17) != 16) {
               changed = true;
            } else {
               changed = false;
            }

            ComposerRuntime runtime = (ComposerRuntime)composer;
            if (runtime.shouldRun(flags & 1, changed)) {
               String label;
               // The label switches between two fixed strings according to readFlag on the state,
               // which is re-read each time the body runs.
               if (FlagUtils.readFlag(state)) {
                  label = "取消检测";
               } else {
                  label = "重新检测";
               }

               KeyCode.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0, 262142);
            } else {
               runtime.skipToGroupEnd();
            }

            yield UnitValue.INSTANCE;
         }
      };
   }
}
