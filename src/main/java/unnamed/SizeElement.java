/*
 * Immutable set of size constraints (width, height, minimum width and height, enforceIncoming). g
 * creates a ys2 node from these values, and h copies the same five values onto an existing node.
 * equals and hashCode cover all five fields, so two elements with equal values compare equal.
 */
package unnamed;

final class SizeElement extends ro1 {
   public final float width;
   public final float height;
   public final float minWidth;
   public final float minHeight;
   public final boolean enforceIncoming;

   /**
    * Each set bit in defaults replaces an argument with NaN: 1 width, 2 height, 4 minWidth, 8
    * minHeight. defaults 5 keeps only height and minHeight as given. enforceIncoming is always
    * true here.
    */
   public SizeElement(float width, float height, float minWidth, float minHeight, int defaults) {
      this((defaults & 1) != 0 ? Float.NaN : width, (defaults & 2) != 0 ? Float.NaN : height, (defaults & 4) != 0 ? Float.NaN : minWidth,
              (defaults & 8) != 0 ? Float.NaN : minHeight, true);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof SizeElement) {
         SizeElement element = (SizeElement) other;
         if (ag0.c(this.width, element.width) && ag0.c(this.height, element.height) && ag0.c(this.minWidth, element.minWidth) && ag0.c(this.minHeight, element.minHeight) && this.enforceIncoming == element.enforceIncoming) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final lo1 g() {
      ys2 node = new ys2();
      node.r = this.width;
      node.s = this.height;
      node.t = this.minWidth;
      node.u = this.minHeight;
      node.v = this.enforceIncoming;
      return node;
   }

   @Override
   public final void h(lo1 target) {
      ys2 node = (ys2) target;
      node.r = this.width;
      node.s = this.height;
      node.t = this.minWidth;
      node.u = this.minHeight;
      node.v = this.enforceIncoming;
   }

   @Override
   public final int hashCode() {
      // The hash folds the fields in the order width, height, minWidth, minHeight, then adds the
      // hash of enforceIncoming.
      return Boolean.hashCode(this.enforceIncoming) + Errors.combine(this.minHeight, Errors.combine(this.minWidth, Errors.combine(this.height, Float.hashCode(this.width) * 31, 31), 31), 31);
   }

   public SizeElement(float width, float height, float minWidth, float minHeight, boolean enforceIncoming) {
      this.width = width;
      this.height = height;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.enforceIncoming = enforceIncoming;
   }
}
