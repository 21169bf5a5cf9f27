/*
 * Content observer whose type field picks its role: type 1 treats target as a Context, reads the
 * global adb_wifi_enabled setting on each change and steers WirelessDebuggingManager toward
 * connecting, auto-restoring or disconnecting; type 0 treats target as a coroutine send channel
 * and offers Unit on each change.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import java.lang.invoke.VarHandle;

public final class AdbWifiObserver extends ContentObserver {
   public final int type;
   public final Object target;

   public AdbWifiObserver(Object target, Handler handler, int type) {
      super(handler);
      this.type = type;
      this.target = target;
   }

   @Override
   public void onChange(boolean selfChange) {
      switch (this.type) {
         case 1: {
            WirelessDebuggingManager manager = WirelessDebuggingManager.INSTANCE;
            Context context = (Context) this.target;
            boolean enabled;
            try {
               // Only a stored value of 1 counts as enabled; a missing setting reads as 0, and any
               // exception is treated as disabled.
               int value = Settings.Global.getInt(context.getContentResolver(), "adb_wifi_enabled", 0);
               enabled = true;
               if (value != 1) {
                  enabled = false;
               }
            } catch (Exception e) {
               Log.w("WirelessDebuggingMgr", "Failed to read adb_wifi_enabled", e);
               enabled = false;
            }

            Log.d("WirelessDebuggingMgr", "ADB WiFi status changed: " + enabled);
            if (enabled) {
               if (manager.getActivatedState().getValue() && !manager.isConnected()) {
                  manager.requestConnection(context, false, "adb_wifi_enabled");
               }
            } else if (manager.getActivatedState().getValue()) {
               ConnectionState.Error error = new ConnectionState.Error("系统无线调试已关闭，正在自动恢复");
               VarHandle.storeStoreFence();
               manager.setDisconnected(error);
               manager.launchAutoRestore(context, "adb_wifi_disabled");
            } else if (manager.isConnected() || manager.getConnectionState().getValue() instanceof ConnectionState.Connecting) {
               manager.setDisconnected(ConnectionState.Disconnected.INSTANCE);
            }

            return;
         }
         default:
            super.onChange(selfChange);
            return;
      }
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      switch (this.type) {
         case 0: {
            ((kotlinx.coroutines.channels.SendChannel) this.target).offer(kotlin.Unit.INSTANCE);
            return;
         }
         // ContentObserver's default forwards this call to onChange(boolean), which is how a type
         // 1 observer reaches its handler.
         default:
            super.onChange(selfChange, uri);
            return;
      }
   }
}
