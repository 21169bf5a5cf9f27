/*
 * Renders one of two settings UI fragments as a composable lambda, chosen by the immutable type
 * code: case 0 draws a switch row and, when bool2 is set, a divider and a settings link, while
 * every other type emits a row layout node followed by a status row. The four public fields act as
 * captured arguments that the creator must fill before invoke runs, because invoke reads and casts
 * them. Both branches compare the composer's changed flags and skip their body through
 * skipToGroupEnd when shouldExecute reports no work.
 */
package unnamed;

public final class ComposeLambda6 implements TriFunction {
   /**
    * Read by invoke on each call; obj1 and obj2 are cast to branch-specific types, so a value of
    * the wrong type makes invoke throw ClassCastException.
    */
   public boolean bool1;
   public boolean bool2;
   public Object obj1;
   public Object obj2;
   public final int type;

   public ComposeLambda6(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object receiver, Object composer, Object flags) {
      VoidResult result = VoidResult.INSTANCE;
      switch (this.type) {
         case 0: {
            boolean checked = this.bool1;
            ContinuationCallback onCheckedChange = (ContinuationCallback) this.obj1;
            boolean showSettingsLink = this.bool2;
            ActionFunction onOpenSettings = (ActionFunction) this.obj2;
            ComposeReceiver scope = (ComposeReceiver) receiver;
            ComposeContext context = (ComposeContext) composer;
            int changed = (Integer) flags;
            scope.getClass();
            // Runs unless bit 16 is set and bit 1 is clear: changed 16 gives false, while 17 or 0
            // give true.
            boolean shouldRun = (changed & 0x11) != 16;
            int force = 1 & changed;
            ComposeContextImpl impl = (ComposeContextImpl) context;
            if (impl.shouldExecute(force, shouldRun)) {
               SettingsRows.switchRow(checked, onCheckedChange, "\u6d41\u4f53\u4e91\u5e38\u9a7b", null, null, false, impl, 384, 0, 32760);
               // Each branch opens and closes a group with its own key, so the group structure
               // records which path ran on this pass.
               impl.startReplaceGroup(1650934743);
               impl.endGroup(false);
               if (showSettingsLink) {
                  impl.startReplaceGroup(1650979383);
                  ComposeSpacer.divider(0.0F, 0L, impl, 7);
                  AnimationSpecs2.settingItem("\u6d41\u4f53\u4e91\u663e\u793a\u5b9e\u65f6\u6d3b\u52a8\u8bbe\u7f6e", null,
                        "\u6253\u5f00\u7cfb\u7edf\u901a\u77e5\u8bbe\u7f6e\uff0c\u68c0\u67e5\u6d41\u4f53\u4e91\u663e\u793a\u5b9e\u65f6\u6d3b\u52a8\u8bbe\u7f6e",
                        null, null, onOpenSettings, false, impl, 3078, 0, 7158);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceGroup(1651163895);
                  impl.endGroup(false);
               }
            } else {
               // Nothing changed, so the composer keeps the output from the previous pass.
               impl.skipToGroupEnd();
            }

            return result;
         }
         default: {
            boolean enabled = this.bool1;
            boolean active = this.bool2;
            ClickHandler clickHandler = (ClickHandler) this.obj1;
            ScopedContent content = ComposableContent.ROW_CONTENT;
            ValueHolder state = (MutableValue) this.obj2;
            RowReceiver row = (RowReceiver) receiver;
            ComposeContext context = (ComposeContext) composer;
            int changed = (Integer) flags;
            row.getClass();
            // When bits 2 and 4 are both clear, the row receiver's state is unknown, so the
            // composer is asked and bit 4 (changed) or bit 2 (same) is recorded.
            if ((changed & 6) == 0) {
               changed |= ((ComposeContextImpl) context).changed(row) ? 4 : 2;
            }

            // For example changed 18 (row same, bit 16 set, bit 1 clear) skips, while 20 or 19 run
            // the body.
            boolean shouldRun = (changed & 0x13) != 18;
            int force = changed & 1;
            ComposeContextImpl impl = (ComposeContextImpl) context;
            if (impl.shouldExecute(force, shouldRun)) {
               UiModifier modifier = row.weight(row.align(Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 0.0F, 8.0F, 0.0F, 11)), 1.0F, false);
               LayoutPolicy policy = AlignmentFactory.rowPolicy(AsnUtil.DEFAULT_ARRANGEMENT, UiConstants.CENTER_VERTICAL, impl, 0);
               int hashCode = Long.hashCode(impl.compoundKeyHash);
               LocalsMap locals = impl.currentLocals();
               UiModifier materialized = AnimationSpecs2.materialize(impl, modifier);
               Theme.DEFAULT.getClass();
               // A node is created through the factory only while the composer is inserting;
               // otherwise the existing node at this position is reused.
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(LayoutOwner.FACTORY);
               } else {
                  impl.useNode();
               }

               // These setters act on the node just started; endGroup(true) below closes that node
               // group after the row content has been emitted into it.
               NodeUpdater.set(impl, UiConstants.SET_MEASURE_POLICY, policy);
               NodeUpdater.set(impl, UiConstants.SET_LOCALS, locals);
               Integer keyHash = hashCode;
               NodeUpdater.set(impl, UiConstants.SET_KEY_HASH, keyHash);
               NodeUpdater.finishSetup(impl);
               NodeUpdater.set(impl, UiConstants.SET_MODIFIER, materialized);
               content.invoke(RowReceiver.INSTANCE, impl, 6);
               impl.endGroup(true);
               // Emitted after the node group closes, so the status row is a sibling of the row
               // node; state's current value is read here and cast to ContinuationCallback.
               SettingsRows.statusRow(enabled, (ContinuationCallback) state.getValue(), active, clickHandler, impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
