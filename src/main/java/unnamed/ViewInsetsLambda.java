/*
 * Callbacks linking a hosted Android View to its layout node, chosen by variant: 0 runs on
 * positioning and re-dispatches window insets when the view moved; 1 attaches the holder to the
 * owning compose view and wires accessibility; the default variant only syncs layout. holder and
 * node must be set before invoke.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsLambda implements ContinuationCallback {
   public final int variant;
   public ViewHolderLayout holder;
   public LayoutOwner node;

   public ViewInsetsLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      switch (variant) {
         case 0: {
            ViewHolderLayout holder = this.holder;
            LayoutOwner node = this.node;
            NodeCoordinates coordinates = (NodeCoordinates) arg;
            AppUtils2.syncLayout(holder, node);
            ((KeyHandler) holder.ownerView).layoutDirty = true;
            int[] location = holder.location;
            // Old coordinates are read before getLocationOnScreen overwrites the same array,
            // otherwise the move check below would compare the new location with itself.
            int oldX = location[0];
            int oldY = location[1];
            View view = holder.view;
            view.getLocationOnScreen(location);
            long oldPosition = holder.position;
            // The stored position is replaced here, with the previous value kept for comparison.
            long newPosition = holder.position = coordinates.positionInRoot();
            SystemInsets insets = holder.insets;
            // re-dispatch insets when the view moved on screen or in the layout
            if (insets != null && (oldX != location[0] || oldY != location[1] || !OffsetUtils.isEqual(oldPosition, newPosition))) {
               WindowInsets windowInsets = holder.applyInsets(insets).toWindowInsets();
               if (windowInsets != null) {
                  view.dispatchApplyWindowInsets(windowInsets);
               }
            }

            return unit;
         }
         case 1: {
            ViewHolderLayout holder = this.holder;
            View view = holder.view;
            LayoutOwner node = this.node;
            NodeOwner nodeOwner = (NodeOwner) arg;
            KeyHandler composeView;
            // Registration only happens when the owner is a KeyHandler; otherwise just the view is
            // parented.
            if (nodeOwner instanceof KeyHandler) {
               composeView = (KeyHandler) nodeOwner;
            } else {
               composeView = null;
            }

            if (composeView != null) {
               composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(holder, node);
               composeView.getAndroidViewsHandler$ui().addView(holder);
               composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(node, holder);
               // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the holder is exposed to
               // accessibility services through the new delegate.
               holder.setImportantForAccessibility(1);
               AccessibilityUtils.setDelegate(holder, new AccessibilityBridge(composeView, node, composeView));
            }

            // Skips re-adding when holder already parents the view, since ViewGroup.addView throws
            // for a child that already has a parent.
            if (view.getParent() != holder) {
               holder.addView(view);
            }

            return unit;
         }
         default: {
            ViewHolderLayout holder = this.holder;
            LayoutOwner node = this.node;
            AbstractOffsetModifier modifier = (AbstractOffsetModifier) arg;
            AppUtils2.syncLayout(holder, node);
            return unit;
         }
      }
   }
}
