/*
 * Renders a text line with a styled, tappable span, followed by a
 * LiveNotificationUiUtils.SettingsSections call for title, message, download URL and several
 * update flags. The fields are filled from outside, and g only reads them. g takes padding, a
 * composer and a change word, and either skips or rebuilds. Each handler is a small object kept in
 * a composer slot and rebuilt only when its keys change, with k30.a marking an unwritten slot. The
 * handlers capture the br1 holders themselves rather than their values, and no holder is ever a
 * key.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;

public final class UpdateDialogContent implements wt0 {
    /**
     * g reads these fields but never assigns them.
     */
    public b80 scope;
    public UpdateViewModel viewModel;
    public Context context;
    public NotificationManager notificationManager;
    public PermissionRequester permissionRequester;
    public SharedPreferences preferences;
    /**
     * Each holder is read with getValue on every run that is not skipped.
     */
    public br1 title;
    public br1 message;
    public br1 downloadUrl;
    public br1 showSkip;
    public br1 forceUpdate;
    public br1 autoDownload;
    public br1 showProgress;
    public br1 hasNewVersion;
    public br1 versionName;
    public br1 dismissed;
    public br1 installing;
    public br1 progressState;

    @Override
    public final Object g(Object paddingArg, Object composerArg, Object changedArg) {
        oz paddingValues = (oz) paddingArg;
        gw0 composer = (gw0) (l30) composerArg;
        int changed = (Integer) changedArg;
        paddingValues.getClass();
        // Only bits 0 and 4 matter here. A word of 16 (bit 4 set, bit 0 clear) gives false, so N
        // may skip to Q. Words of 0, 1 or 17 give true.
        boolean shouldCompose = (changed & 0x11) != 16;
        if (composer.N(changed & 1, shouldCompose)) {
            sw2 localColorScheme = kz.a;
            long linkColor = ((jz) composer.j(localColorScheme)).n();
            boolean linkColorChanged = composer.e(linkColor);
            Object rememberedText = composer.K();
            ol empty = k30.a;
            // The annotated text depends only on the link color, so it is rebuilt when that color
            // changes or the slot is empty.
            if (linkColorChanged || rememberedText == empty) {
                fi textBuilder = new fi();
                textBuilder.c("如需体验第三方通知上岛、时间显示秒上岛、充电上岛等完整功能可以下载灵动蓝盒体验，");
                textBuilder.f("DOWNLOAD", "download");
                // g pushes the link style and returns its index. The try/finally pops it with e
                // even if c throws, so text appended later is unstyled.
                int styleIndex = textBuilder.g(new iv2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, q23.c, null,
                        61438));
                try {
                    textBuilder.c("点击这里");
                } finally {
                    textBuilder.e(styleIndex);
                }
                textBuilder.d();
                textBuilder.c("就可以跳转。");
                rememberedText = textBuilder.h();
                composer.h0(rememberedText);
            }
            // node is both the text drawn by ti3.m and a key of the click handler.
            hi node = (hi) rememberedText;
            // The body style from m53.b is copied with the color scheme's m() color.
            j53 textStyle = j53.a(((k53) composer.j(m53.b)).b(), ((jz) composer.j(localColorScheme)).m(), 0L, null, 0L, 16777214);
            mo1 paddedModifier = ti3.c0(ti3.b0(jo1.a, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            z72.a.getClass();
            mo1 textModifier = rw0.H(paddedModifier, ma0.n);
            // The click handler is rebuilt when the text, scope, view model or context changes,
            // and it captures exactly those four.
            boolean clickChanged = composer.f(node) | composer.h(this.scope) | composer.h(this.viewModel) | composer.h(this.context);
            Object rememberedClick = composer.K();
            if (clickChanged || rememberedClick == empty) {
                jg clickHandler = new jg(9);
                rememberedClick = clickHandler;
                clickHandler.f = node;
                clickHandler.g = this.scope;
                clickHandler.e = this.viewModel;
                clickHandler.h = this.context;
                VarHandle.storeStoreFence();
                composer.h0(rememberedClick);
            }
            ti3.m(node, textModifier, textStyle, false, 0, 0, null, (rt0) rememberedClick, composer, 0);
            // These reads happen after the link text is drawn. The values go only to
            // SettingsSections, while the handlers built below capture the holders.
            String titleValue = (String) this.title.getValue();
            String messageValue = (String) this.message.getValue();
            String downloadUrlValue = (String) this.downloadUrl.getValue();
            boolean showSkipValue = (Boolean) this.showSkip.getValue();
            boolean forceUpdateValue = (Boolean) this.forceUpdate.getValue();
            boolean autoDownloadValue = (Boolean) this.autoDownload.getValue();
            boolean showProgressValue = (Boolean) this.showProgress.getValue();
            boolean hasNewVersionValue = (Boolean) this.hasNewVersion.getValue();
            String versionNameValue = (String) this.versionName.getValue();
            // API level 36 or higher is passed to SettingsSections as a flag.
            boolean isAndroid16 = Build.VERSION.SDK_INT >= 36;
            // Both notification actions are keyed on the same four plain objects. The fifteen
            // holders they capture are not keys, so a new holder value alone does not rebuild
            // them.
            boolean notificationActionChanged = composer.h(this.notificationManager) | composer.h(this.permissionRequester)
                    | composer.h(this.context) | composer.h(this.preferences);
            Object rememberedNotificationAction = composer.K();
            if (notificationActionChanged || rememberedNotificationAction == empty) {
                zj1 capturedValues = new zj1(0);
                rememberedNotificationAction = capturedValues;
                capturedValues.f = this.context;
                capturedValues.i = this.title;
                capturedValues.j = this.message;
                capturedValues.k = this.downloadUrl;
                capturedValues.l = this.hasNewVersion;
                capturedValues.m = this.showProgress;
                capturedValues.n = this.forceUpdate;
                capturedValues.o = this.autoDownload;
                capturedValues.p = this.dismissed;
                capturedValues.g = this.notificationManager;
                capturedValues.h = this.permissionRequester;
                capturedValues.e = this.preferences;
                capturedValues.q = this.versionName;
                capturedValues.r = this.installing;
                capturedValues.s = this.showSkip;
                VarHandle.storeStoreFence();
                composer.h0(rememberedNotificationAction);
            }
            rt0 notificationAction = (rt0) rememberedNotificationAction;
            boolean secondaryActionChanged = composer.h(this.notificationManager) | composer.h(this.permissionRequester)
                    | composer.h(this.context) | composer.h(this.preferences);
            Object rememberedSecondaryAction = composer.K();
            if (secondaryActionChanged || rememberedSecondaryAction == empty) {
                // Mode 1 takes the same objects as mode 0 but puts them in different field slots,
                // so each capture follows the slot layout of its own mode.
                zj1 capturedValues = new zj1(1);
                rememberedSecondaryAction = capturedValues;
                capturedValues.e = this.preferences;
                capturedValues.f = this.context;
                capturedValues.g = this.notificationManager;
                capturedValues.h = this.permissionRequester;
                capturedValues.i = this.forceUpdate;
                capturedValues.j = this.showProgress;
                capturedValues.k = this.title;
                capturedValues.l = this.message;
                capturedValues.m = this.downloadUrl;
                capturedValues.n = this.hasNewVersion;
                capturedValues.o = this.autoDownload;
                capturedValues.p = this.dismissed;
                capturedValues.q = this.versionName;
                capturedValues.r = this.showSkip;
                capturedValues.s = this.installing;
                VarHandle.storeStoreFence();
                composer.h0(rememberedSecondaryAction);
            }
            rt0 secondaryNotificationAction = (rt0) rememberedSecondaryAction;
            // The context action captures only context and is rebuilt when it changes.
            boolean contextChanged = composer.h(this.context);
            Object rememberedContextAction = composer.K();
            if (contextChanged || rememberedContextAction == empty) {
                ln0 capturedValues = new ln0(2);
                rememberedContextAction = capturedValues;
                capturedValues.e = this.context;
                VarHandle.storeStoreFence();
                composer.h0(rememberedContextAction);
            }
            gt0 contextAction = (gt0) rememberedContextAction;
            // Each nj1 handler is keyed only on preferences. The edited holder goes in e,
            // preferences in f, and the remaining holders fill g through n. showSkip and
            // installing are not captured.
            boolean titlePrefsChanged = composer.h(this.preferences);
            Object rememberedTitleChange = composer.K();
            if (titlePrefsChanged || rememberedTitleChange == empty) {
                nj1 capturedValues = new nj1(2);
                rememberedTitleChange = capturedValues;
                capturedValues.e = this.title;
                capturedValues.f = this.preferences;
                capturedValues.g = this.message;
                capturedValues.h = this.downloadUrl;
                capturedValues.i = this.hasNewVersion;
                capturedValues.j = this.showProgress;
                capturedValues.k = this.forceUpdate;
                capturedValues.l = this.autoDownload;
                capturedValues.m = this.dismissed;
                capturedValues.n = this.versionName;
                VarHandle.storeStoreFence();
                composer.h0(rememberedTitleChange);
            }
            rt0 onTitleChange = (rt0) rememberedTitleChange;
            boolean messagePrefsChanged = composer.h(this.preferences);
            Object rememberedMessageChange = composer.K();
            if (messagePrefsChanged || rememberedMessageChange == empty) {
                nj1 capturedValues = new nj1(3);
                rememberedMessageChange = capturedValues;
                capturedValues.e = this.message;
                capturedValues.f = this.preferences;
                capturedValues.g = this.title;
                capturedValues.h = this.downloadUrl;
                capturedValues.i = this.hasNewVersion;
                capturedValues.j = this.showProgress;
                capturedValues.k = this.forceUpdate;
                capturedValues.l = this.autoDownload;
                capturedValues.m = this.dismissed;
                capturedValues.n = this.versionName;
                VarHandle.storeStoreFence();
                composer.h0(rememberedMessageChange);
            }
            rt0 onMessageChange = (rt0) rememberedMessageChange;
            boolean downloadUrlPrefsChanged = composer.h(this.preferences);
            Object rememberedDownloadUrlChange = composer.K();
            if (downloadUrlPrefsChanged || rememberedDownloadUrlChange == empty) {
                nj1 capturedValues = new nj1(4);
                rememberedDownloadUrlChange = capturedValues;
                capturedValues.e = this.downloadUrl;
                capturedValues.f = this.preferences;
                capturedValues.g = this.title;
                capturedValues.h = this.message;
                capturedValues.i = this.hasNewVersion;
                capturedValues.j = this.showProgress;
                capturedValues.k = this.forceUpdate;
                capturedValues.l = this.autoDownload;
                capturedValues.m = this.dismissed;
                capturedValues.n = this.versionName;
                VarHandle.storeStoreFence();
                composer.h0(rememberedDownloadUrlChange);
            }
            rt0 onDownloadUrlChange = (rt0) rememberedDownloadUrlChange;
            boolean autoDownloadPrefsChanged = composer.h(this.preferences);
            Object rememberedAutoDownloadChange = composer.K();
            if (autoDownloadPrefsChanged || rememberedAutoDownloadChange == empty) {
                nj1 capturedValues = new nj1(5);
                rememberedAutoDownloadChange = capturedValues;
                capturedValues.e = this.autoDownload;
                capturedValues.f = this.preferences;
                capturedValues.g = this.title;
                capturedValues.h = this.message;
                capturedValues.i = this.downloadUrl;
                capturedValues.j = this.hasNewVersion;
                capturedValues.k = this.showProgress;
                capturedValues.l = this.forceUpdate;
                capturedValues.m = this.dismissed;
                capturedValues.n = this.versionName;
                VarHandle.storeStoreFence();
                composer.h0(rememberedAutoDownloadChange);
            }
            rt0 onAutoDownloadChange = (rt0) rememberedAutoDownloadChange;
            boolean showProgressPrefsChanged = composer.h(this.preferences);
            Object rememberedShowProgressChange = composer.K();
            if (showProgressPrefsChanged || rememberedShowProgressChange == empty) {
                // Here the mode is 0 and the edited holder is showProgress, so forceUpdate moves
                // up to k.
                nj1 capturedValues = new nj1(0);
                rememberedShowProgressChange = capturedValues;
                capturedValues.e = this.showProgress;
                capturedValues.f = this.preferences;
                capturedValues.g = this.title;
                capturedValues.h = this.message;
                capturedValues.i = this.downloadUrl;
                capturedValues.j = this.hasNewVersion;
                capturedValues.k = this.forceUpdate;
                capturedValues.l = this.autoDownload;
                capturedValues.m = this.dismissed;
                capturedValues.n = this.versionName;
                VarHandle.storeStoreFence();
                composer.h0(rememberedShowProgressChange);
            }
            rt0 onShowProgressChange = (rt0) rememberedShowProgressChange;
            boolean hasNewVersionPrefsChanged = composer.h(this.preferences);
            Object rememberedHasNewVersionChange = composer.K();
            if (hasNewVersionPrefsChanged || rememberedHasNewVersionChange == empty) {
                nj1 capturedValues = new nj1(1);
                rememberedHasNewVersionChange = capturedValues;
                capturedValues.e = this.hasNewVersion;
                capturedValues.f = this.preferences;
                capturedValues.g = this.title;
                capturedValues.h = this.message;
                capturedValues.i = this.downloadUrl;
                capturedValues.j = this.showProgress;
                capturedValues.k = this.forceUpdate;
                capturedValues.l = this.autoDownload;
                capturedValues.m = this.dismissed;
                capturedValues.n = this.versionName;
                VarHandle.storeStoreFence();
                composer.h0(rememberedHasNewVersionChange);
            }
            rt0 onHasNewVersionChange = (rt0) rememberedHasNewVersionChange;
            // The progress handler has no key. It is built once per slot and keeps the
            // progressState holder it first captured, even if that field later points elsewhere.
            Object rememberedProgressHandler = composer.K();
            if (rememberedProgressHandler == empty) {
                h70 progressHandler = new h70(15);
                rememberedProgressHandler = progressHandler;
                progressHandler.e = this.progressState;
                VarHandle.storeStoreFence();
                composer.h0(rememberedProgressHandler);
            }
            // Arguments go in the order read above, then the API flag, the two notification
            // actions, the context action, the six change handlers and the progress handler.
            LiveNotificationUiUtils.SettingsSections(titleValue, messageValue, downloadUrlValue, showSkipValue, forceUpdateValue,
                    autoDownloadValue, showProgressValue, hasNewVersionValue, versionNameValue, isAndroid16, notificationAction,
                    secondaryNotificationAction, contextAction, onTitleChange, onMessageChange, onDownloadUrlChange,
                    onAutoDownloadChange, onShowProgressChange, onHasNewVersionChange, (gt0) rememberedProgressHandler, composer,
                    805306368);
        } else {
            // On skip only Q runs, and no slot or handler is touched.
            composer.Q();
        }
        return w93.a;
    }
}
