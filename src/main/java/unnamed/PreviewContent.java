/*
 * Fills a list scope with three items in fixed order: header, side and footer, each wrapping a
 * holder that gets a subset of this object's fields. bitmap and leftContent go only to the header;
 * centerContent and rightContent only to the side item; overlayBitmap, both animation actions and
 * trailingContent only to the footer. Fields are copied into the holders when renderContent runs,
 * so reassigning a field afterwards does not affect items already added.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PreviewContent implements ComposableSlot {
   public String label;
   public boolean isVisible;
   public CropOffset shape;
   public boolean isFilled;
   public boolean isBordered;
   public Bitmap overlayBitmap;
   public ComposableSlot leftContent;
   public ComposableSlot centerContent;
   public ComposableSlot rightContent;
   public ComposableSlot trailingContent;
   public Bitmap bitmap;
   public ActionFunction startAnimation;
   public ActionFunction endAnimation;

   @Override
   public final Object renderContent(Object scope) {
      ListScope listScope = (ListScope) scope;
      // label and isVisible go to both header and footer, and shape only to the header.
      PreviewHeaderItem header = new PreviewHeaderItem(0);
      header.bitmap = bitmap;
      header.shape = shape;
      header.isFilled = isFilled;
      header.isBordered = isBordered;
      header.label = label;
      header.isVisible = isVisible;
      header.leftContent = leftContent;
      ListScope.addItem(listScope, null, new LambdaContent(-385931264, header, true), 3);
      // isFilled and isBordered are shared by header and side item.
      PreviewSideItem side = new PreviewSideItem(0);
      side.isFilled = isFilled;
      side.rightContent = rightContent;
      side.isBordered = isBordered;
      side.centerContent = centerContent;
      ListScope.addItem(listScope, null, new LambdaContent(1163742199, side, true), 3);
      PreviewFooterItem footer = new PreviewFooterItem();
      footer.overlayBitmap = overlayBitmap;
      footer.label = label;
      footer.isVisible = isVisible;
      footer.startAnimation = startAnimation;
      footer.endAnimation = endAnimation;
      footer.trailingContent = trailingContent;
      ListScope.addItem(listScope, null, new LambdaContent(-1087903432, footer, true), 3);
      // Returns the unit value; the work is done through the list scope.
      return UnitValue.INSTANCE;
   }
}
