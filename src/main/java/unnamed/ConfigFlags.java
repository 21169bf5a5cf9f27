/*
 * Immutable value object holding dialog window options, compared field by field in equals and
 * hashed from the same five fields.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class ConfigFlags {
   public final boolean cancelable;
   /**
    * Always true: the constructor sets it with no parameter to choose otherwise.
    */
   public final boolean cancelOnTouchOutside;
   public final SecureFlagPolicy secureMode;
   public final boolean usePlatformWidth;
   public final boolean fitsSystemWindows;

   public ConfigFlags(boolean cancelable, SecureFlagPolicy secureMode, boolean usePlatformWidth, boolean fitsSystemWindows, int defaultsMask) {
      // bit 2 of the mask selects the default secure mode
      if ((defaultsMask & 4) != 0) {
         // Example: the mask 230 used by DebugToggleLambda has bit value 4 set, so a passed null
         // secureMode becomes Inherit.
         secureMode = SecureFlagPolicy.Inherit;
      }

      this.cancelable = cancelable;
      this.cancelOnTouchOutside = true;
      this.secureMode = secureMode;
      this.usePlatformWidth = usePlatformWidth;
      this.fitsSystemWindows = fitsSystemWindows;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof ConfigFlags) {
         ConfigFlags flags = (ConfigFlags) other;
         // The enum and booleans compare with ==, so equality means every one of the five fields
         // matches.
         if (this.cancelable == flags.cancelable && this.cancelOnTouchOutside == flags.cancelOnTouchOutside && this.secureMode == flags.secureMode && this.usePlatformWidth == flags.usePlatformWidth && this.fitsSystemWindows == flags.fitsSystemWindows) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int first = ErrorLogger.combineBoolean(Boolean.hashCode(this.cancelable) * 31, 31, this.cancelOnTouchOutside);
      int second = ErrorLogger.combineBoolean((this.secureMode.hashCode() + first) * 31, 31, this.usePlatformWidth);
      // Folds the fields in the same order equals checks them, then mixes in a trailing constant 2
      // before the final multiply.
      return ((Boolean.hashCode(this.fitsSystemWindows) + second) * 31 + 2) * 31;
   }
}
