/*
 * Turns drag gestures into selection changes on the shared textState, which must be set before any
 * callback since it is never null-checked. onStart anchors a selection when the press lands on the
 * text layout, and otherwise places a collapsed cursor. onDrag adds each delta to the start
 * position and reselects from the anchor or start to that point. onStop and onCancel both run
 * finishDrag, which restores the handles and clears the anchor. dragActive, lastDragPosition and
 * adjustMode carry state from one gesture callback to the next.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SelectionDragHandler implements GestureCallbacks {

   /**
    * Set when a drag starts on the text layout; cleared once a drag step yields a range different
    * from the anchor, or when the start misses the layout. finishDrag reads it to decide whether
    * to update the handle.
    */
   public boolean dragActive;

   /**
    * Range from the latest start or drag step; finishDrag uses it to decide between cursor and
    * selection mode.
    */
   public Objects2 lastDragPosition;

   /**
    * Adjustment used for later drag steps; finishDrag resets it to WORD.
    */
   public AdjustMode adjustMode;

   public TextSelection textState;

   @Override
   public final void onStart(long position, AdjustMode mode) {
      TextSelection textState = this.textState;
      // A start is ignored unless the text is being edited and no handle is already being dragged.
      if (textState.isEditing() && (DragHandle) textState.draggingHandle.getValue() == null) {
         textState.setDragHandle(DragHandle.SelectionEnd);
         textState.anchorOffset = -1;
         dragActive = true;
         adjustMode = mode;
         textState.beginSelection();
         ContextHost host = textState.contextHost;
         TextLayoutResult layout;
         // A press inside the text layout starts a selection; with no host, no layout, or a press
         // outside it, the else branch places a plain cursor.
         if (host != null && (layout = host.getLayoutResult()) != null && layout.contains(position)) {
            // With empty text this returns before the mode reset and drag bookkeeping at the end
            // of the method, so dragStart keeps its old value.
            if (textState.getValue().annotated.text.length() == 0) {
               return;
            }

            textState.setSelectionActive(false);
            // The selection is collapsed to zero before the first range is computed.
            ValueBox value = ValueBox.copyWithSelection(textState.getValue(), null, Objects2.ZERO, 5);
            AdjustMode currentMode = adjustMode;
            DragState dragState = new DragState();
            dragState.value = 0;
            VarHandle.storeStoreFence();
            long range = textState.applyDragSelection(value, position, true, false, currentMode, true, dragState);
            // The first range becomes both the anchor and the last drag position.
            textState.anchor = Objects2.of(range);
            lastDragPosition = Objects2.of(range);
         } else {
            ContextHost host1 = textState.contextHost;
            if (host1 != null) {
               TextLayoutResult layout1 = host1.getLayoutResult();
               if (layout1 != null) {
                  // The press position maps to a layout offset, and then to a text offset; a
                  // collapsed range at that offset becomes the new value.
                  int offset = layout1.getOffsetForPosition(position, true);
                  int textOffset = textState.editorState.toTextOffset(offset);
                  ValueBox value = TextSelection.copyWithRange(textState.getValue().annotated, ValueWriter.range(textOffset, textOffset));
                  textState.setSelectionActive(false);
                  ScrollCallback scrollCallback = textState.scrollCallback;
                  if (scrollCallback != null) {
                     ((ScrollCallbackImpl) scrollCallback).scrollTo(0);
                  }

                  // The new value is pushed before the cursor position is recorded from it.
                  textState.valueHolder.accept(value);
                  textState.cursorPosition = Objects2.of(value.selection);
               }
            }

            dragActive = false;
         }

         // Each accepted start records the press position and zeroes the accumulated delta, so
         // onDrag measures from this point.
         textState.setSelectionMode(SelectionMode.None);
         textState.dragStart = position;
         textState.setDragPosition(ElapsedTime.of(position));
         textState.dragDelta = 0L;
      }
   }

   @Override
   public final void onStop() {
      finishDrag();
   }

   @Override
   public final void onDown() {
   }

   @Override
   public final void onUp() {
   }

   @Override
   public final void onDrag(long delta) {
      TextSelection textState = this.textState;
      // Drag steps are ignored when not editing or when the text is empty.
      if (textState.isEditing() && textState.getValue().annotated.text.length() != 0) {
         textState.dragDelta = ElapsedTime.plus(textState.dragDelta, delta);
         ContextHost host = textState.contextHost;
         if (host != null) {
            TextLayoutResult layout = host.getLayoutResult();
            if (layout != null) {
               // Current position = start position + sum of all deltas since onStart.
               textState.setDragPosition(ElapsedTime.of(ElapsedTime.plus(textState.dragStart, textState.dragDelta)));
               long range;
               computeRange:
               {
                  if (textState.anchor == null) {
                     ElapsedTime dragPosition = textState.getDragPosition();
                     dragPosition.getClass();
                     // Without an anchor, a drag that leaves the text layout picks its own mode
                     // instead of adjustMode.
                     if (!layout.contains(dragPosition.value)) {
                        // Outside the text: select by word while still on the start word, else by character
                        int startOffset = textState.editorState.toTextOffset(layout.getOffsetForPosition(textState.dragStart, true));
                        EditorState editorState = textState.editorState;
                        ElapsedTime current = textState.getDragPosition();
                        current.getClass();
                        // WORD while both the start and the current position map to the same text
                        // offset, CHARACTER once they differ.
                        AdjustMode mode = startOffset == editorState.toTextOffset(layout.getOffsetForPosition(current.value, true))
                              ? AdjustModes.WORD
                              : AdjustModes.CHARACTER;
                        ValueBox value = textState.getValue();
                        ElapsedTime target = textState.getDragPosition();
                        target.getClass();
                        long targetPosition = target.value;
                        DragState dragState = new DragState();
                        dragState.value = 9;
                        VarHandle.storeStoreFence();
                        range = textState.applyDragSelection(value, targetPosition, false, false, mode, true, dragState);
                        break computeRange;
                     }
                  }

                  Objects2 anchor = textState.anchor;
                  // The anchor's start offset sits in the upper 32 bits of its packed value;
                  // without an anchor, the offset at the drag start is used.
                  int startOffset = anchor != null ? (int) (anchor.packed >> 32) : layout.getOffsetForPosition(textState.dragStart, false);
                  ElapsedTime dragPosition = textState.getDragPosition();
                  dragPosition.getClass();
                  int endOffset = layout.getOffsetForPosition(dragPosition.value, false);
                  // With no anchor and no movement across offsets, this returns early and also
                  // skips setHandleState(false) below.
                  if (textState.anchor == null && startOffset == endOffset) {
                     return;
                  }

                  ValueBox value = textState.getValue();
                  ElapsedTime target = textState.getDragPosition();
                  target.getClass();
                  long targetPosition = target.value;
                  AdjustMode mode = adjustMode;
                  DragState dragState = new DragState();
                  dragState.value = 9;
                  VarHandle.storeStoreFence();
                  range = textState.applyDragSelection(value, targetPosition, false, false, mode, true, dragState);
               }

               lastDragPosition = Objects2.of(range);
               // dragActive stays true only while the computed range equals the anchor.
               if (!Objects2.equal(range, textState.anchor)) {
                  dragActive = false;
               }
            }
         }

         textState.setHandleState(false);
      }
   }

   /**
    * Resets the drag, sets the selection mode from the last range, and sets each handle's
    * visibility; the anchor is cleared last because updateHandle reads it first.
    */
   public final void finishDrag() {
      TextSelection textState = this.textState;
      textState.setDragHandle(null);
      textState.setDragPosition(null);
      adjustMode = AdjustModes.WORD;
      textState.setHandleState(true);
      Objects2 last = lastDragPosition;
      // Uses the last drag range when there is one, otherwise the current selection.
      boolean collapsed = Objects2.isCollapsed(last != null ? last.packed : textState.getValue().selection);
      textState.setSelectionMode(collapsed ? SelectionMode.Cursor : SelectionMode.Selection);
      ContextHost host = textState.contextHost;
      if (host != null) {
         // Start and end handles can be shown only for a non-collapsed selection, and the cursor
         // handle only for a collapsed one; shouldShowHandle must also agree for each.
         boolean visible = !collapsed && CommonUtils.shouldShowHandle(textState, true);
         host.selectionStartVisible.setValue(visible);
      }

      ContextHost host1 = textState.contextHost;
      if (host1 != null) {
         boolean visible = !collapsed && CommonUtils.shouldShowHandle(textState, false);
         host1.selectionEndVisible.setValue(visible);
      }

      ContextHost host2 = textState.contextHost;
      if (host2 != null) {
         boolean visible = collapsed && CommonUtils.shouldShowHandle(textState, true);
         host2.cursorHandleVisible.setValue(visible);
      }

      if (dragActive) {
         textState.updateHandle(textState.anchor);
      }

      textState.anchor = null;
   }

   @Override
   public final void onCancel() {
      finishDrag();
   }
}
