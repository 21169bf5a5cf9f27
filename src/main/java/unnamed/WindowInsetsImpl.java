/*
 * Insets implementation passing a SystemInsets host plus platform WindowInsets or another instance
 * to BaseInsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseInsetsImpl {
   public WindowInsetsImpl(SystemInsets host, WindowInsets insets) {
      super(host, insets);
   }

   public WindowInsetsImpl(SystemInsets host, WindowInsetsImpl other) {
      super(host, other);
   }
}
