/*
 * Writes its text into the pointer event under Keys.TEXT on each touch.
 */
package unnamed;

public final class SemanticsTextProperty extends ModifierNode implements TouchHandler {
   public String text;

   @Override
   public final void onTouch(PointerEvent event) {
      String text = this.text;
      PropertyDescriptor[] properties = PropertyTables.PROPERTIES;
      ValueKey2 key = Keys.TEXT;
      PropertyDescriptor property = PropertyTables.PROPERTIES[15];
      key.getClass();
      // The key is null-checked just before the write.
      event.set(key, text);
   }
}
