/*
 * Sets a notification's short critical text through reflection.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationHelper {
   public static void setCriticalText(Notification.Builder builder, String text) {
      // Notification.Builder.setShortCriticalText is API 36; the build compiles against API 35.
      try {
         Notification.Builder.class.getMethod("setShortCriticalText", String.class).invoke(builder, text);
      } catch (ReflectiveOperationException e) {
         // On platforms without the method, getMethod's NoSuchMethodException reaches the caller
         // as IllegalStateException.
         throw new IllegalStateException(e);
      }
   }
}
