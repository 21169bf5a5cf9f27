/*
 * Holds the state of one text field. submitItems copies the given edit commands, puts a leading
 * command first, turns the list into a value through the field state's processor and passes that
 * value to onValueChange.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextStateHolder {

   public TextSelection selectionState;

   public KeyboardActions keyboardActions;

   public ContextHost fieldState;

   public ScrollState scrollState;

   public int flags;

   public boolean enabled;

   public EditorState editorState;

   public KeyboardOptions keyboardOptions;

   public ValueBox cachedLayout;

   public HapticFeedback hapticFeedback;

   public boolean singleLine;

   public ContinuationCallback onValueChange;

   public final void submitItems(List list) {
      // fieldState and onValueChange must be set before submitItems is called.
      ValueProcessor processor = fieldState.animationHost;
      // A copy is made so that inserting the leading command does not change the caller's list.
      ArrayList commands = new ArrayList<>(list);
      // Always run this command before the given ones
      commands.add(0, new LeadingEditCommand());
      final ValueBox items = processor.createValue(commands);
      onValueChange.accept(items);
   }
}
