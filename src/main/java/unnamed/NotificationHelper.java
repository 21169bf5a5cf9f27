package unnamed;

import android.app.Notification;

public abstract class NotificationHelper {
   /**
    * This builder method exists only on recent API levels; check the SDK level first.
    */
   public static void setCriticalText(Notification.Builder builder, String text) {
      builder.setShortCriticalText(text);
   }
}
