/*
 * Saves one live-text notification setting when it changes: invoke receives the new Boolean or
 * String, stores it in valueState, then calls LiveTextNotificationPageKt.saveSettings with the
 * shared preferences, all nine states and the new value. kind selects which setting this instance
 * owns, and so where valueState and the value sit in the saveSettings argument list. flag1 to
 * flag8 hold the other eight states in order, and every field must be set before invoke.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.alberia.app.ui.pages.LiveTextNotificationPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefWriter implements Function1<Object, Object> {
    /**
     * Kinds 0 and 1 and any value above 4 expect a Boolean, while kinds 2, 3 and 4 expect a
     * String; a null Boolean throws NullPointerException on unboxing, and a wrong type fails at
     * the cast.
     */
    public final int kind;
    public MutableState valueState;
    public SharedPreferences prefs;
    public MutableState flag1;
    public MutableState flag2;
    public MutableState flag3;
    public MutableState flag4;
    public MutableState flag5;
    public MutableState flag6;
    public MutableState flag7;
    public MutableState flag8;

    public PrefWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {

            // valueState goes in the fifth state slot, after flag1 to flag4, and the boolean goes
            // in the second of the three trailing boolean arguments.
            case 0: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool;
                MutableState mutableValue = this.valueState;
                SharedPreferences sharedPreferences = this.prefs;
                MutableState mutableValue2 = this.flag1;
                MutableState mutableValue3 = this.flag2;
                MutableState mutableValue4 = this.flag3;
                MutableState mutableValue5 = this.flag4;
                MutableState mutableValue6 = this.flag5;
                MutableState mutableValue7 = this.flag6;
                MutableState mutableValue8 = this.flag7;
                MutableState mutableValue9 = this.flag8;
                // The state is updated before saving, and the same value is also passed explicitly
                // to saveSettings.
                mutableValue.setValue(bool);
                LiveTextNotificationPageKt.saveSettings(sharedPreferences, mutableValue2, mutableValue3, mutableValue4, mutableValue5, mutableValue, mutableValue6, mutableValue7, mutableValue8, mutableValue9, null, null, null, false, booleanValue, false, null, null, 506880);
                return unit;
            }

            // valueState goes in the fourth state slot, after flag1 to flag3, and the boolean goes
            // in the first trailing boolean argument.
            case 1: {
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue2 = bool2;
                MutableState mutableValue10 = this.valueState;
                SharedPreferences sharedPreferences2 = this.prefs;
                MutableState mutableValue11 = this.flag1;
                MutableState mutableValue12 = this.flag2;
                MutableState mutableValue13 = this.flag3;
                MutableState mutableValue14 = this.flag4;
                MutableState mutableValue15 = this.flag5;
                MutableState mutableValue16 = this.flag6;
                MutableState mutableValue17 = this.flag7;
                MutableState mutableValue18 = this.flag8;
                mutableValue10.setValue(bool2);
                LiveTextNotificationPageKt.saveSettings(sharedPreferences2, mutableValue11, mutableValue12, mutableValue13, mutableValue10, mutableValue14, mutableValue15, mutableValue16, mutableValue17, mutableValue18, null, null, null, booleanValue2, false, false, null, null, 515072);
                return unit;
            }

            // valueState is the first state slot, and the text goes in the first of the three
            // trailing string arguments.
            case 2: {
                String str3 = (String) obj;
                MutableState mutableValue19 = this.valueState;
                SharedPreferences sharedPreferences3 = this.prefs;
                MutableState mutableValue20 = this.flag1;
                MutableState mutableValue21 = this.flag2;
                MutableState mutableValue22 = this.flag3;
                MutableState mutableValue23 = this.flag4;
                MutableState mutableValue24 = this.flag5;
                MutableState mutableValue25 = this.flag6;
                MutableState mutableValue26 = this.flag7;
                MutableState mutableValue27 = this.flag8;
                // The input passes through StringUtils.take with a limit of 24, and that result,
                // not the raw input, is both stored and saved.
                String xTruncate24 = StringUtils.take(str3, 24);
                mutableValue19.setValue(xTruncate24);
                LiveTextNotificationPageKt.saveSettings(sharedPreferences3, mutableValue19, mutableValue20, mutableValue21, mutableValue22, mutableValue23, mutableValue24, mutableValue25, mutableValue26, mutableValue27, xTruncate24, null, null, false, false, false, null, null, 522240);
                return unit;
            }
            // valueState is the second state slot, and the text goes in the second trailing string
            // argument.
            case 3: {
                String str4 = (String) obj;
                MutableState mutableValue28 = this.valueState;
                SharedPreferences sharedPreferences4 = this.prefs;
                MutableState mutableValue29 = this.flag1;
                MutableState mutableValue30 = this.flag2;
                MutableState mutableValue31 = this.flag3;
                MutableState mutableValue32 = this.flag4;
                MutableState mutableValue33 = this.flag5;
                MutableState mutableValue34 = this.flag6;
                MutableState mutableValue35 = this.flag7;
                MutableState mutableValue36 = this.flag8;
                // The limit here is 80, and again the result of take is what gets stored and
                // saved.
                String xTruncate80 = StringUtils.take(str4, 80);
                mutableValue28.setValue(xTruncate80);
                LiveTextNotificationPageKt.saveSettings(sharedPreferences4, mutableValue29, mutableValue28, mutableValue30, mutableValue31, mutableValue32, mutableValue33, mutableValue34, mutableValue35, mutableValue36, null, xTruncate80, null, false, false, false, null, null, 521216);
                return unit;
            }
            // valueState is the third state slot, and the text goes in the third trailing string
            // argument.
            case 4: {
                String str5 = (String) obj;
                MutableState mutableValue37 = this.valueState;
                SharedPreferences sharedPreferences5 = this.prefs;
                MutableState mutableValue38 = this.flag1;
                MutableState mutableValue39 = this.flag2;
                MutableState mutableValue40 = this.flag3;
                MutableState mutableValue41 = this.flag4;
                MutableState mutableValue42 = this.flag5;
                MutableState mutableValue43 = this.flag6;
                MutableState mutableValue44 = this.flag7;
                MutableState mutableValue45 = this.flag8;
                // The limit here is 7, the smallest of the three text settings.
                String xTruncate7 = StringUtils.take(str5, 7);
                mutableValue37.setValue(xTruncate7);
                LiveTextNotificationPageKt.saveSettings(sharedPreferences5, mutableValue38, mutableValue39, mutableValue37, mutableValue40, mutableValue41, mutableValue42, mutableValue43, mutableValue44, mutableValue45, null, null, xTruncate7, false, false, false, null, null, 519168);
                return unit;
            }
            // Every kind other than 0 to 4 lands here: valueState goes in the seventh state slot,
            // after flag1 to flag6, and the boolean goes in the third trailing boolean argument.
            default: {
                Boolean bool6 = (Boolean) obj;
                boolean booleanValue6 = bool6;
                MutableState mutableValue55 = this.valueState;
                SharedPreferences sharedPreferences7 = this.prefs;
                MutableState mutableValue56 = this.flag1;
                MutableState mutableValue57 = this.flag2;
                MutableState mutableValue58 = this.flag3;
                MutableState mutableValue59 = this.flag4;
                MutableState mutableValue60 = this.flag5;
                MutableState mutableValue61 = this.flag6;
                MutableState mutableValue62 = this.flag7;
                MutableState mutableValue63 = this.flag8;
                mutableValue55.setValue(bool6);
                LiveTextNotificationPageKt.saveSettings(sharedPreferences7, mutableValue56, mutableValue57, mutableValue58, mutableValue59, mutableValue60, mutableValue61, mutableValue55, mutableValue62, mutableValue63, null, null, null, false, false, booleanValue6, null, null, 457728);
                return unit;
            }
        }
    }
}
