/*
 * Measures one child for horizontal scrolling. When the child's max intrinsic width does not fit
 * the incoming max width, the child is measured with a copy of the constraints given
 * Integer.MAX_VALUE, and the reported width is then clamped back to the original limit. Placement
 * is deferred to a PlacementLambda that holds this modifier, the scope, the placeable and the
 * clamped width. equals and hashCode cover all four public fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class HorizontalScrollLayoutModifier implements MeasureModifier {
   public ScrollerPosition scrollerPosition;
   public int cursorOffset;
   public ViewState transformedText;
   public ActionFunction textLayoutResultProvider;

   @Override
   public final MeasureResult measure(ConstraintsReceiver scope, MeasureScope2 measurable, long constraints) {
      long original;
      // The intrinsic width is queried at the incoming max height. With a max width of 600, an
      // intrinsic width of 450 keeps the constraints, while 600 or 900 takes the relaxed path,
      // because the test is strictly less-than.
      if (measurable.maxIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)) < ConstraintsUtil.maxWidth(constraints)) {
         original = constraints;
      } else {
         original = constraints;
         constraints = ConstraintsUtil.copy(original, 0, Integer.MAX_VALUE, 0, 0, 13);
      }

      MeasuredPlaceable placeable = measurable.measure(constraints);
      // The clamp uses the untouched original constraints: a child measured at 900 under an
      // original max width of 600 reports 600.
      int width = Math.min(placeable.width, ConstraintsUtil.maxWidth(original));
      int height = placeable.height;
      PlacementLambda placement = new PlacementLambda(1);
      placement.owner = this;
      placement.scope = scope;
      placement.placeable = placeable;
      placement.width = width;
      // Publish the lambda's fields before it is handed out.
      VarHandle.storeStoreFence();
      return scope.layout(width, height, EmptyMapHolder.INSTANCE, placement);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof HorizontalScrollLayoutModifier modifier) {
            // scrollerPosition is compared by identity, while the text is compared with equals and
            // the provider with ObjectUtils.equal.
            if (this.scrollerPosition != modifier.scrollerPosition) {
               return false;
            }

            if (this.cursorOffset == modifier.cursorOffset
               && this.transformedText.equals(modifier.transformedText)
               && ObjectUtils.equal(this.textLayoutResultProvider, modifier.textLayoutResultProvider)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Every field is dereferenced here, so any null field makes hashCode throw
      // NullPointerException.
      int hash = this.scrollerPosition.hashCode() * 31;
      int combined = Errors.combineHash(this.cursorOffset, hash, 31);
      int withText = (this.transformedText.hashCode() + combined) * 31;
      return this.textLayoutResultProvider.hashCode() + withText;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HorizontalScrollLayoutModifier(scrollerPosition=");
      builder.append(this.scrollerPosition);
      builder.append(", cursorOffset=");
      builder.append(this.cursorOffset);
      builder.append(", transformedText=");
      builder.append(this.transformedText);
      builder.append(", textLayoutResultProvider=");
      builder.append(this.textLayoutResultProvider);
      builder.append(')');
      return builder.toString();
   }
}
