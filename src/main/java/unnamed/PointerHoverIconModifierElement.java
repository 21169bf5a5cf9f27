/*
 * Modifier element that attaches a pointer hover icon. create builds a new node holding the icon,
 * and update patches an existing node only when the icon differs. Equality, hashing and toString
 * depend on the icon alone, with the descendant override fixed at false.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PointerHoverIconModifierElement extends DropShadowElementBase {
   public PointerIcon icon;

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof PointerHoverIconModifierElement) {
         PointerHoverIconModifierElement element = (PointerHoverIconModifierElement)other;
         return Equality.areEqual(this.icon, element.icon);
      } else {
         return false;
      }
   }

   @Override
   public final Modifier2 create() {
      PointerHoverIconNode node = new PointerHoverIconNode(this.icon, null);
      VarHandle.storeStoreFence();
      return node;
   }

   @Override
   public final void update(Modifier2 existingNode) {
      PointerHoverIconNode node = (PointerHoverIconNode)existingNode;
      PointerIcon newIcon = this.icon;
      if(!Equality.areEqual(node.icon, newIcon)) {
         node.icon = newIcon;
         // A detached node only stores the new icon; the change callback runs only once the node
         // is attached.
         if(node.isAttached) {
            node.onIconChanged();
         }
      }

   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(false) + this.icon.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
   }
}
