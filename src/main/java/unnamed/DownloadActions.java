/*
 * Implements several UI actions chosen by id, each reading the context and state fields that must
 * be set before invoke. Ids 0, 2 and the default set state to false and then try to open a fixed
 * web link with a VIEW intent, reporting failure by a log entry or a toast. Id 1 opens the system
 * document picker at a download folder and then clears state. Id 3 reads a notification permission
 * status from state and opens the matching settings screen. Every id returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.alberia.app.notification.NotificationPermissionStatus;
import com.alberia.app.utils.PermissionUtils;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadActions implements Function0<Unit> {
    public Context context;
    public MutableState state;
    public final int id;

    public DownloadActions(int i) {
        this.id = i;
    }

    @Override
    public final Unit invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Context context = this.context;
                // State is set to false before the launch attempt, so it changes even when no
                // activity can open the link.
                this.state.setValue(Boolean.FALSE);
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://pan.xunlei.com/s/EXAMPLE_SHARE_A?pwd=PLACEHOLDER")));
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e2) {
                    OperationLogger.INSTANCE.log("打开Scene下载链接", "打开下载链接失败", e2);
                }
                return unit;
            case 1:
                Context context2 = this.context;
                MutableState mutableValue = this.state;
                // getClass serves as a null check on context, throwing before any intent is built.
                context2.getClass();
                Object opened;
                try {
                    // Points at a folder on the primary external storage volume, used as the
                    // picker's starting location.
                    Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/欢太工具箱/软件安装包");
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/*");
                    intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION.
                    intent.addFlags(1);
                    context2.startActivity(intent);
                    opened = Boolean.TRUE;
                } catch (Throwable th) {
                    // Any throwable, including a missing picker activity, becomes a Result failure
                    // instead of propagating.
                    opened = kotlin.ResultKt.createFailure(th);
                }
                // A failure result is read as false, so the toast shows exactly when startActivity
                // threw.
                Boolean bool = Boolean.FALSE;
                // Point the user to the folder when no document picker could be opened
                if (!((Boolean) (opened instanceof kotlin.Result.Failure ? bool : opened)).booleanValue()) {
                    Toast.makeText(context2, "请在文件管理中打开 Download / 欢太工具箱 / 软件安装包", 1).show();
                }
                // State is cleared to null whether or not the picker opened.
                mutableValue.setValue(null);
                return unit;
            case 2:
                Context context3 = this.context;
                this.state.setValue(Boolean.FALSE);
                try {
                    // Unlike id 0, a CancellationException is caught by the general Exception
                    // handler here, and failure produces a toast rather than a log entry.
                    context3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://pan.xunlei.com/s/EXAMPLE_SHARE_B?pwd=PLACEHOLDER#")));
                } catch (Exception e3) {
                    context3.getClass();
                    Toast.makeText(context3, "打开网盘链接" + "失败", 1).show();
                }
                return unit;
            case 3:
                Context context4 = this.context;
                // Branches on the enum ordinal: 1 opens the app's notification settings, 2 opens
                // the notification listener settings, and any other ordinal does nothing.
                int ordinal = ((NotificationPermissionStatus) this.state.getValue()).ordinal();
                if (ordinal == 1) {
                    PermissionUtils.INSTANCE.openAppNotificationSettings(context4);
                    Toast.makeText(context4, "请先开启应用通知权限", 1).show();
                } else if (ordinal == 2) {
                    context4.getClass();
                    try {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when starting an activity
                        // from a context that is not an activity.
                        intent.addFlags(268435456);
                        context4.startActivity(intent);
                    } catch (Exception e5) {
                        AdbLogger.errorWithException("NotificationPermissionManager", "打开通知访问设置失败", e5);
                    }
                    // The guidance toast is shown even when opening the settings screen failed and
                    // was only logged.
                    Toast.makeText(context4, "请在通知访问权限中找到\"欢太工具箱\"并开启", 1).show();
                }
                return unit;
            default:
                Context context5 = this.context;
                // Follows the same pattern as id 2: clear state, open the link, and show a toast
                // on failure.
                this.state.setValue(Boolean.FALSE);
                try {
                    context5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://v.douyin.com/EXAMPLE/")));
                } catch (Exception e4) {
                    context5.getClass();
                    Toast.makeText(context5, "打开抖音链接" + "失败", 1).show();
                }
                return unit;
        }
    }
}
