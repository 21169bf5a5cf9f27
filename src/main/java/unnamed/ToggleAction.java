/*
 * A single callback class in which kind selects one of six small actions, each driven by the on
 * flag. The actions write a status label or an input-method label, write an int and a boolean,
 * filter apps by system status or items by flag, or set a float to 1 or 0. The filter kinds return
 * a Boolean, and the others return Unit.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public final class ToggleAction implements ContinuationCallback {
    public final int kind;
    public boolean on;

    public ToggleAction(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ContinuationCallback
    public final Object invoke(Object arg) {
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        boolean isOn = this.on;
        switch (this.kind) {
            case 0:
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                // Kind 0 writes "new version available" when on is true and "update check failed"
                // when it is false.
                SemanticsProps.putString(receiver, isOn ? "有新版本" : "更新检查失败");
                return unit;
            case 1:
                ApplicationInfo applicationInfo = (ApplicationInfo) arg;
                // 0x81 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                boolean isSystemApp = (applicationInfo.flags & 0x81) != 0;
                // Kind 1 keeps an app only when its system status matches on, so on=true keeps
                // system or updated system apps and on=false keeps the rest.
                if (isSystemApp != isOn) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 2:
                FilterItem item = (FilterItem) arg;
                // Kind 2 rejects a flagged item only when on is false; when on is true, every item
                // passes.
                if (!isOn && item.flagged) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 3:
                SemanticsReceiver receiver2 = (SemanticsReceiver) arg;
                // Kind 3 writes the int 4 and then the on flag to the receiver.
                SemanticsProps.putInt(receiver2, 4);
                SemanticsProps.putBoolean(receiver2, isOn);
                return unit;
            case 4:
                SemanticsReceiver receiver3 = (SemanticsReceiver) arg;
                String str = "ime-hidden";
                // Kind 4 stores "ime-visible" or "ime-hidden" under Keys.stateKey, depending on
                // on.
                if (isOn) {
                    str = "ime-visible";
                }
                PropertyRef property = SemanticsProps.properties[0];
                ValueKey2 valueKey2 = Keys.stateKey;
                valueKey2.getClass();
                receiver3.set(valueKey2, str);
                return unit;
            default:
                // Every other kind sets the float to 1.0 when on is true and to 0.0 when it is
                // false.
                FloatHolder floatHolder = (FloatHolder) arg;
                floatHolder.setValue(isOn ? 1.0f : 0.0f);
                return unit;
        }
    }
}
