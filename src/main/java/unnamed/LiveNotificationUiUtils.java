/*
 * Draws settings and hardware-info screens with Compose and supplies helpers: an int max-heap kept
 * in a bq1, a multi-value map over vq1, float packing into longs, and text scanning. The hardware
 * cards build ordered detail maps and pass them to InfoSection. LiveTextSettings seeds state
 * objects from the "live_text_notification" preferences. buildNotificationConfig, saveSettings and
 * syncEnabledState turn those states into LiveTextNotificationData or stored settings, and
 * startLiveNotification sends the data to LiveTextNotificationService as intent extras.
 * setupNavGraph builds a graph with start route "main" for NavHostContent. The composables merge
 * caller change bits into $dirty words and store their arguments on the returned scope.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.alberia.app.live.LiveTextNotificationService;
import com.alberia.app.ui.update.UpdateViewModel;

import java.io.EOFException;
import java.lang.invoke.VarHandle;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The class is abstract only so that it can declare createState and onKeyEvent. Every other member
 * is static and is called without an instance.
 */
public abstract class LiveNotificationUiUtils {

    /**
     * $dirty holds one three-bit slot per parameter in the order label, value, onClick, modifier,
     * starting at bit 1. A slot keeps the caller's bits from $changed when its mask (6, 0x30, ...)
     * is nonzero. Otherwise f or h is asked and the slot gets 4 for true or 2 for false, so slot k
     * receives 4 << 3k or 2 << 3k.
     */
    public static final void LabeledRow(String label, String value, gt0 onClick, mo1 modifier, l30 composer, int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(1759921808);
        int $dirty;
        // The label is checked only when the caller left bits 1-2 of $changed clear; otherwise
        // those caller bits are kept unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // value uses slot 1 (16/32) and is checked only when 0x30 of $changed is clear. onClick
        // (128/256) and modifier (1024/2048) are checked on every call, and their results are ORed
        // over whatever the caller put there.
        int $dirty1 = (($changed & 0x30) == 0 ? $dirty | ($composer.f(value) ? 32 : 16) : $dirty)
                | ($composer.h(onClick) ? 256 : 128) | ($composer.f(modifier) ? 2048 : 1024);
        // 0x493 selects bit 0 and the low bit of slots 0-3, and 1170 is 0x492. The second argument
        // is false only when bit 0 is clear and every slot holds 2 or 6: $dirty1 = 0x492 gives
        // false, while a label slot of 4 (0x494) gives true.
        if ($composer.N($dirty1 & 1, ($dirty1 & 0x493) != 1170)) {
            c8 content = new c8(13);
            content.e = label;
            content.f = value;
            // VarHandle.storeStoreFence keeps the writes to e and f from being reordered after any
            // later store, including the one that hands content to ma0.T.
            VarHandle.storeStoreFence();
            // The last argument moves the modifier slot (bits 10-12) down by 9 into bits 1-3 and
            // the onClick slot (bits 7-9) up by 15 into bits 22-24, then adds 0x30000000.
            bw.c(modifier, 0.0F, null, null, null, onClick, ma0.T(-1710468006, content, $composer), $composer,
                    $dirty1 >> 9 & 0xe | 0x30000000 | $dirty1 << 15 & 0x1c00000);
        } else {
            // This path is taken when N returns false. Q is called in place of the card, and the
            // restart object below is still stored.
            $composer.Q();
        }
        // r may return null, and then no restart object is attached. The object keeps the caller's
        // $changed rather than $dirty1, together with the same four arguments.
        tc2 scope = $composer.r();
        if (scope != null) {
            c20 restart = new c20(3);
            restart.g = label;
            restart.e = value;
            restart.h = onClick;
            restart.i = modifier;
            restart.f = $changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The card is built from the "MemoryDev" entry of info.values. The subtitle is the text
     * extracted for "Device manufacture", or a fixed label when that is null. The single detail
     * entry holds the "Device version" text, or a fixed text when that is null.
     */
    public static final void showStorageCard(HardwareInfo info, vt0 setToast, mo1 modifier, l30 composer, int $changed) {
        Map values = info.values;
        setToast.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(1412890818);
        // info takes slot 0 and setToast slot 1. 0x180 writes 6 into slot 2, and 0x93 only tests
        // bit 7 of that slot, so the modifier can never make N's second argument true.
        int $dirty = ($composer.h(info) ? 4 : 2) | $changed | ($composer.h(setToast) ? 32 : 16) | 0x180;
        if ($composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
            HardwareCollector collector = HardwareCollector.INSTANCE;
            // values.get returns null when "MemoryDev" is absent, and that null is passed straight
            // to extractValue with each field label.
            String manufacturer = HardwareCollector.extractValue((String) values.get("MemoryDev"), "Device manufacture");
            String subtitle = manufacturer == null ? "\u95ea\u5b58" : manufacturer;
            String version = HardwareCollector.extractValue((String) values.get("MemoryDev"), "Device version");
            // singletonMap gives an immutable one-entry map. Because a null version is replaced
            // first, the entry's value is never null.
            Map details = Collections.singletonMap("\u578b\u53f7", version == null ? "\u672a\u4e0a\u62a5" : version);
            details.getClass();
            // InfoSection gets limit 0 with $default 32, and that 0x20 bit makes it use
            // Integer.MAX_VALUE as the limit. 0x6006 sets InfoSection's title slot and modifier
            // slot to 6, and $dirty << 6 & 0x1c00 moves setToast's slot (bits 4-6) to bits 10-12.
            // Subtitle and details are left as 0, so InfoSection checks them itself.
            InfoSection("\u95ea\u5b58\uff08UFS\uff09", subtitle, details, setToast, 0, $composer, $dirty << 6 & 0x1c00 | 0x6006, 32);
            // The modifier stored for restart is jo1.a after a normal pass, and the caller's value
            // when the body was skipped.
            modifier = jo1.a;
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            gz0 restart = new gz0(0);
            restart.e = info;
            restart.f = setToast;
            restart.g = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * value1's raw IEEE bits go into the high 32 bits and value2's into the low 32. The
     * 0xffffffffL mask stops a negative value2 from sign-extending over the high half. Example:
     * (1.0f, 2.0f) gives 0x3f80000040000000.
     */
    public static final long packFloatPair(float value1, float value2) {
        long high = Float.floatToRawIntBits(value1);
        return Float.floatToRawIntBits(value2) & 0xffffffffL | high << 32;
    }

    /**
     * On the default path, value, unit and min are read from the kz.a colors through g, g and a.
     * value2 and max come from he0.a and he0.b, the modifier becomes jo1.a, itemWidth becomes 392
     * and showMax becomes true. The bottom padding is the largest of three inset values and is
     * cached until one of them changes.
     */
    public static final void GaugeCard(boolean isEnabled, mo1 modifier, String title, long value, long unit, long min,
            boolean showMax, gt0 onClick, gt0 onLongClick, long value2, long max, boolean progressAnimationEnabled,
            float itemWidth, e20 icon, l30 composer, int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(-233904996);
        // isEnabled takes slot 0 through g, and 0x30 fixes slot 1 at 6, so the modifier never
        // counts as changed.
        int $dirty = (($changed & 6) == 0 ? ($composer.g(isEnabled) ? 4 : 2) | $changed : $changed) | 0x30;
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.f(title) ? 256 : 128;
        }
        // When the caller left slot 3 clear it gets 0x400 (value 2), which counts as unchanged
        // without asking the composer.
        if (($changed & 0xc00) == 0) {
            $dirty |= 0x400;
        }
        // 0x6000 fixes slot 4 at 6. When the caller left slot 5 clear, 0x16000 also puts 2 into
        // slot 5.
        int $dirty1 = $dirty | 0x6000;
        if ((0x30000 & $changed) == 0) {
            $dirty1 = 0x16000 | $dirty;
        }
        // Slot 6 gets 2 (0x80000) when the caller left it clear, and 0xc00000 fixes slot 7 at 6.
        // Only slots 8 and 9 (onClick, onLongClick) are checked with h below.
        int $dirty2 = (($changed & 0x180000) == 0 ? $dirty1 | 0x80000 : $dirty1) | 0xc00000;
        if ((0x6000000 & $changed) == 0) {
            $dirty2 |= $composer.h(onClick) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty2 |= $composer.h(onLongClick) ? 536870912 : 268435456;
        }
        boolean animate = true;
        mo1 modifier1;
        // 0x12492493 covers bit 0 and the low bit of ten slots, and 306783378 is 0x12492492. With
        // slots 1, 4 and 7 fixed at 6, only isEnabled, title, onClick, onLongClick and
        // caller-supplied bits can make the result true.
        if ($composer.N($dirty2 & 1, (0x12492493 & $dirty2) != 306783378)) {
            $composer.S();
            int $dirty3;
            // When bit 0 of $changed is set and x() returns false, the caller's arguments are kept
            // and only animate is taken from progressAnimationEnabled. The else branch overwrites
            // the listed parameters, and animate stays true there.
            if (($changed & 1) != 0 && !$composer.x()) {
                $composer.Q();
                modifier1 = modifier;
                animate = progressAnimationEnabled;
                // ~0x3f1c00 clears bits 10-12 and 16-21 (slots 3, 5 and 6) on both paths. Those
                // slots therefore never reach the flag words built for ge0.b.
                $dirty3 = $dirty2 & ~0x3f1c00;
            } else {
                float defaultSpacing = he0.c;
                sw2 colors = kz.a;
                value = ((jz) $composer.j(colors)).g();
                unit = ((jz) $composer.j(colors)).g();
                min = ((jz) $composer.j(colors)).a();
                value2 = he0.a;
                max = he0.b;
                modifier1 = jo1.a;
                $dirty3 = $dirty2 & ~0x3f1c00;
                // These two assignments replace the caller's itemWidth and showMax whenever the
                // default path runs.
                itemWidth = 392.0F;
                showMax = true;
            }
            $composer.q();
            WeakHashMap insetsHolders = ag3.v;
            float firstInset = i93.i(rw0.q($composer).f, $composer).d();
            float secondInset = i93.i(rw0.q($composer).a, $composer).d();
            float thirdInset = i93.i(rw0.q($composer).b, $composer).d();
            // The three c results are combined with | rather than ||, so every inset is checked on
            // each pass. A short-circuit would stop after the first change and leave the later
            // values unrecorded.
            boolean insetsChanged = $composer.c(firstInset) | $composer.c(secondInset) | $composer.c(thirdInset);
            Object cached = $composer.K();
            // The cached ag0 is rebuilt when any inset changed or K returns k30.a; the same k30.a
            // comparison guards every cache fill in this file.
            if (insetsChanged || cached == k30.a) {
                ag0 first = ag0.a(firstInset);
                ag0 larger = ag0.a(secondInset);
                ag0 third = ag0.a(thirdInset);
                // The larger of second and third is kept first, and first is then compared against
                // it, so the result is the maximum of the three by ag0.compareTo. Assuming that
                // ordering is numeric, insets 8, 24 and 16 give 24.
                if (larger.compareTo(third) < 0) {
                    larger = third;
                }
                cached = ag0.a((first.compareTo(larger) < 0 ? larger : first).d);
                $composer.h0(cached);
            }
            float bottomInset = ((ag0) cached).d;
            // onClick is passed through sy0.J, and both content objects capture the returned br1
            // rather than the raw lambda.
            br1 onClickState = sy0.J(onClick, $composer);
            re3 leading = new re3(0);
            leading.e = onClickState;
            VarHandle.storeStoreFence();
            e20 leadingContent = ma0.T(2006551991, leading, $composer);
            ag0 bottomPadding = ag0.a(bottomInset);
            se3 body = new se3(0);
            body.e = onClickState;
            body.f = icon;
            VarHandle.storeStoreFence();
            e20 bodyContent = ma0.T(-173886548, body, $composer);
            // The two flag words for ge0.b are rebuilt from $dirty3. shifted = $dirty3 << 18 moves
            // bits 4-9 to 22-27, $dirty3 << 15 moves bits 13-15 to 28-30, and high = $dirty3 >> 21
            // moves bits 22-30 down to 1-9, which carries slots 7, 8 and 9 into the second word.
            int shifted = $dirty3 << 18;
            int high = $dirty3 >> 21;
            ge0.b(isEnabled, value, unit, min, value2, max, leadingContent, modifier1, title, showMax, onClick, onLongClick,
                    animate, itemWidth, bottomPadding, bodyContent, $composer,
                    $dirty3 & 0xe | 0x180000 | shifted & 0x1c00000 | shifted & 0xe000000 | $dirty3 << 15 & 0x70000000,
                    high & 0xe | 0x30000000 | high & 0x70 | high & 0x380 | 0xd80c00);
        } else {
            $composer.Q();
            modifier1 = modifier;
            // On the skip path animate takes the caller's progressAnimationEnabled, so the restart
            // object gets back exactly what was passed in.
            animate = progressAnimationEnabled;
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            // The restart object stores modifier1 and animate, the values actually used on this
            // pass, rather than the raw modifier and progressAnimationEnabled parameters.
            te3 restart = new te3();
            restart.d = isEnabled;
            restart.e = modifier1;
            restart.f = title;
            restart.g = value;
            restart.h = unit;
            restart.i = min;
            restart.j = showMax;
            restart.k = onClick;
            restart.l = onLongClick;
            restart.m = value2;
            restart.n = max;
            restart.o = animate;
            restart.p = itemWidth;
            restart.q = icon;
            restart.r = $changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Max-heap insert; skipped when the value already sits at the root or at the end.
    public static final void heapAdd(bq1 $this$heapAdd, int value) {
        // The duplicate test reads only index 0 and the last index (b - 1), so a copy of value
        // sitting deeper in the list is still added. An empty list (b == 0) skips the test.
        if ($this$heapAdd.b != 0 && ($this$heapAdd.c(0) == value || $this$heapAdd.c($this$heapAdd.b - 1) == value)) {
            return;
        }
        // index starts at the size from before the call to a, and the walk moves value's position
        // upward from there.
        int index = $this$heapAdd.b;
        $this$heapAdd.a(value);
        int parent;
        for (; index > 0; index = parent) {
            // (index + 1 >>> 1) - 1 equals (index - 1) / 2 for index >= 1: index 5 gives parent 2,
            // and index 2 or 1 gives parent 0.
            parent = (index + 1 >>> 1) - 1;
            int parentValue = $this$heapAdd.c(parent);
            // The walk stops once the parent is at least as large, so a value equal to its parent
            // stays below it. Otherwise the parent's value is passed to e at index and the walk
            // continues from the parent. Example: [9, 5, 7] plus 8 moves 5 to index 3, stops under
            // 9, and writes 8 at index 1.
            if (value <= parentValue) {
                break;
            }
            $this$heapAdd.e(index, parentValue);
        }
        // The final write places value at the last hole reached, which is the new end when no
        // parent was smaller.
        $this$heapAdd.e(index, value);
    }

    /**
     * A key first holds its value directly. A second value that is not the same reference converts
     * it to a wq1 holder with both entries, and later values are appended to that holder. f
     * returns a non-negative slot for a present key and, for an absent key, a negative number
     * whose bitwise complement is the free slot, e.g. -6 means slot 5.
     */
    public static final void appendValue(vq1 $this$appendValue, Object key, Object value) {
        int keySlotIndex = $this$appendValue.f(key);
        boolean absent = keySlotIndex < 0;
        Object existing;
        if (absent) {
            existing = null;
        } else {
            existing = $this$appendValue.c[keySlotIndex];
        }
        // A present key whose stored value is null is handled like a fresh value: the argument is
        // stored as is.
        if (existing != null) {
            if (existing instanceof wq1) {
                ((wq1) existing).a(value);
                value = existing;
            } else if (existing != value) {
                wq1 values = new wq1();
                values.a(existing);
                values.a(value);
                value = values;
            } else {
                value = existing;
            }
        }
        if (absent) {
            // For an absent key, both the key array b and the value array c are written at the
            // complemented slot index.
            int index = ~keySlotIndex;
            $this$appendValue.b[index] = key;
            $this$appendValue.c[index] = value;
            return;
        }
        $this$appendValue.c[keySlotIndex] = value;
    }

    /**
     * Elements equal by reference to db2.HTTP_1_0 are dropped, the rest keep their order, and each
     * is replaced by its d field. Any element that is not a db2 fails at the cast with
     * ClassCastException.
     */
    public static ArrayList protocolNames(List $this$protocolNames) {
        $this$protocolNames.getClass();
        ArrayList list = new ArrayList<>();
        for (Object element : $this$protocolNames) {
            if ((db2) element != db2.HTTP_1_0) {
                list.add(element);
            }
        }
        ArrayList names = new ArrayList<>(ry.g0(list));
        for (Object item : list) {
            names.add(((db2) item).d);
        }
        return names;
    }

    /**
     * The shoelace formula is applied to the first three (x, y) pairs, and any further values are
     * ignored. Example: (0,0), (4,0), (0,3) gives (4*3 + 0 + 0 - 0 - 0 - 0) * 0.5 = 6.
     */
    public static float triangleArea(float[] vertices) {
        // Fewer than six floats cannot hold three points, so 0 is returned rather than reading
        // past the array.
        if (vertices.length < 6) {
            return 0.0F;
        }
        float x1 = vertices[0];
        float y1 = vertices[1];
        float x2 = vertices[2];
        float y2 = vertices[3];
        float x3 = vertices[4];
        float y3 = vertices[5];
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        // The signed result is negative for clockwise vertex order, so its absolute value is
        // returned to make the area independent of order.
        return area < 0.0F ? -area : area;
    }

    /**
     * Names come from protocolNames, so HTTP_1_0 is already excluded. For each name, b0 receives
     * its UTF-16 char count before g0 receives the text, and the bytes are read back with C over
     * the buffer's e_2 field.
     */
    public static byte[] encodeStrings(List $this$encodeStrings) throws EOFException {
        $this$encodeStrings.getClass();
        ls buffer = new ls();
        ArrayList protocolNames = protocolNames($this$encodeStrings);
        for (Object item : protocolNames) {
            String protocol = (String) item;
            buffer.b0(protocol.length());
            buffer.g0(protocol);
        }
        return buffer.C(buffer.e_2);
    }

    /**
     * A new vq1 is created on every call, so callers never share a map instance.
     */
    public static vq1 newObjectMap() {
        long[] emptyGroup = ej2.a;
        return new vq1();
    }

    // True when the string equals the target, or is a single balanced pair of parentheses around it.
    public static boolean matchesDescriptor(String candidate, String target) {
        candidate.getClass();
        if (candidate.equals(target)) {
            return true;
        }
        // An empty candidate cannot start with '(' and the equality check has already run, so it
        // is rejected right away.
        if (candidate.length() == 0) {
            return false;
        }
        int depth = 0;
        int index = 0;
        while (index < candidate.length()) {
            char ch = candidate.charAt(index);
            // A first character other than '(' rules out the wrapped form with no further
            // scanning.
            if (index == 0 && ch != '(') {
                return false;
            }
            if (ch == '(') {
                depth++;
            } else if (ch == ')' && --depth == 0 && index != candidate.length() - 1) {
                return false;
            }
            index++;
        }
        // An unclosed opening, as in "((a)", leaves depth at 1 and fails here.
        if (depth != 0) {
            return false;
        }
        // Only one outer pair is removed. The inner text goes through ex2.y0 and is compared with
        // target by m81.f, so "((x))" compares "(x)" against target.
        return m81.f(ex2.y0(candidate.substring(1, candidate.length() - 1)).toString(), target);
    }

    /**
     * The result is the index of the first '\n' at or after startIndex, or the length when none
     * follows; a startIndex at or past the end returns the length without reading. For "ab\ncd",
     * start 0 gives 2 and start 3 gives 5. A negative startIndex makes charAt throw.
     */
    public static final int indexOfLineEnd(CharSequence charSequence, int startIndex) {
        int length = charSequence.length();
        for (int i = startIndex; i < length; i++) {
            if (charSequence.charAt(i) == '\n') {
                return i;
            }
        }
        return charSequence.length();
    }

    /**
     * The scan moves left reading only charAt(i - 1) and returns the index just after the nearest
     * earlier '\n', or 0. For "ab\ncd", start 5 gives 3 and start 2 gives 0. A '\n' at startIndex
     * itself is not examined, and a startIndex beyond the length makes charAt throw.
     */
    public static final int lineStartBefore(CharSequence charSequence, int startIndex) {
        for (int i = startIndex; i > 0; i--) {
            if (charSequence.charAt(i - 1) == '\n') {
                return i;
            }
        }
        return 0;
    }

    public abstract Object createState();

    public abstract boolean onKeyEvent(fb2 event);

    public static final pi3 toSnapshot(bj3 $this$toSnapshot) {
        $this$toSnapshot.getClass();
        // The new pi3 carries only fields a and t of the receiver.
        return new pi3($this$toSnapshot.a, $this$toSnapshot.t);
    }

    /**
     * The rect starts from start.c applied to size.b.r(width), or fd2.e when start is null. p0
     * converts 2.0 into an int padding, and both horizontal values passed to fd2.b come from the
     * rect's left value a. With left 30, padding 4 and contentWidthPx 200, they are 166 and 170
     * when end-anchored, or 30 and 34 otherwise.
     */
    public static final fd2 computeAnchorBounds(q62 $this$computeAnchorBounds, int width, a83 size, s43 start,
            boolean isEndAnchored, int contentWidthPx) {
        fd2 bounds;
        if (start != null) {
            bounds = start.c(size.b.r(width));
        } else {
            bounds = fd2.e;
        }
        int padding = $this$computeAnchorBounds.p0(2.0F);
        float left = bounds.a;
        return fd2.b(bounds, isEndAnchored ? contentWidthPx - left - padding : left,
                isEndAnchored ? contentWidthPx - left : padding + left, 0.0F, 10);
    }

    public static final int mainAxisSize(r22 measureResult) {
        // i() packs two 32-bit ints into a long. Vertical returns the low half and any other
        // orientation the high half, so 0x0000006400000032 gives 50 for Vertical and 100
        // otherwise. The arithmetic >> 32 is harmless because the int cast keeps only the shifted
        // high bits.
        return (int) (measureResult.e == y02.Vertical ? measureResult.i() & 0xffffffffL : measureResult.i() >> 32);
    }

    public static final Object getOrNull(en2 holder, pn2 key) {
        Object object = holder.d.g(key);
        return object == null ? null : object;
    }

    public static final long packIntToLong(int value) {
        // The int is widened to float, and its raw bits fill the low half while 4294967296L (1L <<
        // 32) sets bit 32. Example: 3 becomes float bits 0x40400000, giving 0x0000000140400000.
        return packFloatWithLong(value, 4294967296L);
    }

    public static boolean isDalvikVm() {
        // equals is called on the literal, so a missing java.vm.name property (null) gives false
        // rather than a NullPointerException.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * The result is false whenever k is null. With k set, it is true when there is no parent, when
     * the parent's k is null, or when J.b is true.
     */
    public static final boolean isRootMeasurable(vc1 $this$isRootMeasurable) {
        if ($this$isRootMeasurable.k != null) {
            vc1 parent = $this$isRootMeasurable.u();
            if ((parent != null ? parent.k : null) == null || $this$isRootMeasurable.J.b) {
                return true;
            }
        }
        return false;
    }

    public static final void observeReads(lo1 $this$observeReads, gt0 onValueChangedForAnyKey) {
        // The qx1 is created only on the first call and kept in field j pointing back at this
        // node, so later calls reuse one observer. The cast to px1 requires the receiver to be a
        // px1 as well.
        qx1 observer = $this$observeReads.j;
        if (observer == null) {
            px1 node = (px1) $this$observeReads;
            observer = new qx1();
            observer.d = node;
            VarHandle.storeStoreFence();
            $this$observeReads.j = observer;
        }
        v12 snapshotObserver = ((gb) at.V($this$observeReads)).getSnapshotObserver();
        xs1 onChanged = qx1.e;
        // The cached observer, the shared qx1.e callback and the caller's function are all handed
        // to the snapshot observer's a.d.
        snapshotObserver.a.d(observer, onChanged, onValueChangedForAnyKey);
    }

    // The float's raw bits go into the low 32 bits; the high bits come from otherValue.
    public static final long packFloatWithLong(float value, long otherValue) {
        // The mask keeps a negative float's bits from sign-extending into the high half. The low
        // 32 bits of otherValue should be zero, since any set bit there is ORed into the float
        // bits.
        long packed = otherValue | Float.floatToRawIntBits(value) & 0xffffffffL;
        r53[] units = q53.b;
        return packed;
    }

    /**
     * The notification fields travel as extras on an explicit intent for
     * LiveTextNotificationService, and startForegroundService (API level 26 and above) starts it.
     */
    public static final void startLiveNotification(Context context, LiveTextNotificationData data) {
        int serviceFlag = LiveTextNotificationService.e;
        String rawTitle = data.title;
        // An empty title or short text is replaced by a single space, while the body is sent
        // exactly as given, so an empty body stays empty.
        String title = rawTitle.length() == 0 ? " " : rawTitle;
        String body = data.body;
        String rawShortText = data.shortText;
        String shortText = rawShortText.length() != 0 ? rawShortText : " ";
        boolean showCloseAction = data.showCloseAction;
        boolean showNotificationIcon = data.showNotificationIcon;
        String clickTargetPackage = data.clickTargetPackage;
        context.getClass();
        // context.getClass() and body.getClass() throw NullPointerException for a null argument
        // before any intent is built.
        body.getClass();
        Intent intent = new Intent(context, LiveTextNotificationService.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_body", body);
        intent.putExtra("extra_short_text", shortText);
        intent.putExtra("extra_show_close_action", showCloseAction);
        intent.putExtra("extra_show_notification_icon", showNotificationIcon);
        // A null clickTargetPackage is stored as a null String extra. buildNotificationConfig
        // produces that null for a package that is empty after ex2.y0.
        intent.putExtra("extra_click_target_package", clickTargetPackage);
        context.startForegroundService(intent);
    }

    /**
     * One value is removed from a key, and the key is dropped entirely once nothing is left. A
     * holder answers through l and is removed from the map with k when g then reports true. A
     * single stored value is matched with equals here, whereas appendValue compares by reference.
     */
    public static final boolean removeValue(vq1 $this$removeValue, Object key, Object value) {
        Object existing = $this$removeValue.g(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof wq1) {
            wq1 values = (wq1) existing;
            boolean removed = values.l(value);
            if (removed && values.g()) {
                $this$removeValue.k(key);
            }
            // When l finds nothing, false is returned and the holder stays in place, even if it
            // was already empty.
            return removed;
        }
        if (existing.equals(value)) {
            $this$removeValue.k(key);
            return true;
        }
        return false;
    }

    /**
     * onExport takes slot 1 (16/32), and slot 0 keeps the caller's bits. 0x13 tests bit 0 and the
     * low bits of slots 0 and 1 against 18 (0x12).
     */
    public static final void PackageListButton(gt0 onExport, boolean enabled, l30 composer, int $changed) {
        onExport.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(426404142);
        int $dirty = ($composer.h(onExport) ? 32 : 16) | $changed;
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            // $dirty >> 3 & 0xe moves onExport's slot down into slot 0 of the flag word given to
            // ma0.a.
            ma0.a("\u83b7\u53d6\u7cfb\u7edf\u5168\u91cf\u5305", null, null, null, null, onExport, false, $composer, 6,
                    $dirty >> 3 & 0xe, 7166);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            v63 restart = new v63(1);
            restart.e = onExport;
            restart.f = enabled;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Unlinks the key from the shared insertion-ordered map, retrying until the state swap succeeds.
    public static void removeLinkedEntry(oj0 key) {
        mw2 state;
        g62 current;
        g62 updated;
        do {
            // zc2.z is read again on every attempt, so each retry starts from the latest shared
            // state.
            state = zc2.z;
            current = (g62) state.getValue();
            x52 entries = current.f;
            // Each xh1 link holds the previous key in a and the next key in b. p4.W marks a
            // missing neighbour, and a key with no link leaves updated equal to current.
            xh1 link = (xh1) entries.get(key);
            if (link == null) {
                updated = current;
            } else {
                Object previous = link.a;
                Object next = link.b;
                w83 root = entries.d;
                // v receives the key's hashCode (0 for a null key), a shift of 0 and the key. When
                // v returns the same root, entries is kept unchanged. A null root becomes the
                // shared x52.f, and any other root gets a new x52 with the count e reduced by one.
                w83 newRoot = root.v(key != null ? key.hashCode() : 0, 0, key);
                if (root != newRoot) {
                    if (newRoot == null) {
                        entries = x52.f;
                    } else {
                        entries = new x52(newRoot, entries.e - 1);
                    }
                }
                p4 none = p4.W;
                // The previous entry keeps its own a but takes the removed key's next as its b,
                // which splices the key out of the forward chain. getClass throws if that
                // neighbour is missing from entries.
                if (previous != none) {
                    Object previousEntry = entries.get(previous);
                    previousEntry.getClass();
                    xh1 previousLink = (xh1) previousEntry;
                    entries = entries.a(previous, new xh1(previousLink.a, next));
                }
                // In the same way, the next entry keeps its own b and takes the removed key's
                // previous as its a.
                if (next != none) {
                    Object nextEntry = entries.get(next);
                    nextEntry.getClass();
                    xh1 nextLink = (xh1) nextEntry;
                    entries = entries.a(next, new xh1(previous, nextLink.b));
                }
                // A removed first entry hands first to its next, and a removed last entry hands
                // last to its previous; otherwise current.d and current.e stay. Removing the only
                // entry leaves both set to p4.W.
                Object first = previous != none ? current.d : next;
                Object last = next != none ? current.e : previous;
                // The do-while ends when nothing changed or state.i(current, updated) returns
                // true. A false result repeats the whole unlink from a fresh read of zc2.z.
                updated = new g62(first, last, entries);
            }
        } while (current != updated && !state.i(current, updated));
    }

    /**
     * Two texts sit in a row: the label with kd1 weight 1 and the value with weight 1.5, separated
     * by a 12 spacer. On the default path labelColor and valueColor are read from kz.a through m()
     * and i(), whatever the caller passed. $default bit 0x20 selects jr0.g as the font weight and
     * bit 0x40 selects Integer.MAX_VALUE as maxLines.
     */
    public static final void KeyValueRow(String label, String value, mo1 modifier, long labelColor, long valueColor,
            jr0 valueFontWeight, int maxLines, l30 composer, int $changed, int $default) {
        label.getClass();
        value.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(1751461815);
        int $dirty = (($changed & 6) == 0 ? $changed | ($composer.f(label) ? 4 : 2) : $changed)
                | ($composer.f(value) ? 32 : 16);
        // 0x2580 fixes slot 2 (modifier) at 6 and puts 2 into slots 3 and 4, the two colors.
        // 0x32580 additionally fixes slot 5 at 6 when the font weight is defaulted.
        int $dirty1 = $dirty | 0x2580;
        int fontWeightDefault = $default & 0x20;
        jr0 fontWeight = valueFontWeight;
        if (fontWeightDefault != 0) {
            $dirty1 = 0x32580 | $dirty;
        } else if (($changed & 0x30000) == 0) {
            $dirty1 |= $composer.f(valueFontWeight) ? 131072 : 65536;
        }
        int maxLinesDefault = $default & 0x40;
        int $dirty2;
        if (maxLinesDefault != 0) {
            $dirty2 = $dirty1 | 0x180000;
        } else {
            // maxLines goes through d when the caller supplied it; a defaulted maxLines is fixed
            // at 6 in slot 6 by 0x180000.
            $dirty2 = $dirty1 | ($composer.d(maxLines) ? 1048576 : 524288);
        }
        mo1 modifier1;
        // 0x92493 covers bit 0 and slots 0-6, and 599186 is 0x92492, so only a slot whose low bit
        // is clear can make the second argument true.
        if ($composer.N($dirty2 & 1, (0x92493 & $dirty2) != 599186)) {
            $composer.S();
            jo1 companion = jo1.a;
            int $dirty3;
            if (($changed & 1) != 0 && !$composer.x()) {
                $composer.Q();
                // ~0xfc00 clears bits 10-15, the two color slots, so the colors are left out of
                // the flags passed to the text calls.
                $dirty3 = $dirty2 & ~0xfc00;
                modifier1 = modifier;
            } else {
                sw2 colors = kz.a;
                labelColor = ((jz) $composer.j(colors)).m();
                valueColor = ((jz) $composer.j(colors)).i();
                $dirty3 = $dirty2 & ~0xfc00;
                if (fontWeightDefault != 0) {
                    fontWeight = jr0.g;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                modifier1 = companion;
            }
            $composer.q();
            float labelWeight = 1.0F;
            mo1 rowModifier = xs2.b(modifier1, 1.0F);
            ah2 measurePolicy = zg2.a(l81.f_2, p4.u, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.T);
            w52 localMap = $composer.l();
            mo1 materialized = ma0.P($composer, rowModifier);
            e30.b.getClass();
            // a0 opens the node block that p(true) closes after the second text. In between, S
            // selects k(vc1.V) or k0, then four qo2.U calls and qo2.P receive the measure policy,
            // the local map, the key hash and the materialized modifier in that order. InfoCard,
            // ProgressSection, SettingsSections, CenteredContent and CharacterCounter repeat this
            // same sequence.
            $composer.a0();
            if ($composer.S) {
                $composer.k(vc1.V);
            } else {
                $composer.k0();
            }
            qo2.U($composer, p4.K, measurePolicy);
            qo2.U($composer, p4.J, localMap);
            qo2.U($composer, p4.L, Integer.valueOf(compositeKeyHash));
            qo2.P($composer);
            qo2.U($composer, p4.I, materialized);
            sw2 typography = m53.b;
            j53 labelStyle = ((k53) $composer.j(typography)).b();
            // With the literal weights 1.0 and 1.5, both checks pass and no clamping to
            // Float.MAX_VALUE takes place.
            if (!(1.0F > 0.0)) {
                r51.a("invalid weight; must be greater than zero");
            }
            kd1 labelWeightModifier = new kd1(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : labelWeight, false);
            int $dirty4 = $dirty3 >> 3;
            // Only the label's slot ($dirty3 & 0xe) is passed on for the first text.
            rw0.f(label, labelWeightModifier, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                    $composer, $dirty3 & 0xe, 0, 131064);
            et0.p($composer, xs2.k(companion, 12.0F));
            j53 valueStyle = ((k53) $composer.j(typography)).b();
            if (!(1.5F > 0.0)) {
                r51.a("invalid weight; must be greater than zero");
            }
            // For the value text, $dirty4 & 0xe brings the value slot (bits 4-6) down to bits 1-3.
            // $dirty3 << 3 & 0x380000 moves the font-weight slot from bits 16-18 to 19-21, and
            // $dirty3 >> 6 & 0xe000 moves the maxLines slot from bits 19-21 to 13-15.
            rw0.f(value, new kd1(1.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.5F, false), valueColor, 0L, fontWeight, 0L,
                    m13.a(6), 0L, 2, false, maxLines, 0, null, valueStyle, $composer,
                    $dirty4 & 0xe | 0x380000 & $dirty3 << 3, 0xe000 & $dirty3 >> 6 | 0x180, 109496);
            $composer.p(true);
        } else {
            $composer.Q();
            modifier1 = modifier;
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            mz0 restart = new mz0();
            restart.d = label;
            restart.e = value;
            restart.f = modifier1;
            restart.g = labelColor;
            restart.h = valueColor;
            restart.i = fontWeight;
            restart.j = maxLines;
            restart.k = $changed;
            restart.l = $default;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Drops the value from every key; keys left without values are removed.
    public static final void removeByValue(vq1 $this$removeByValue, Object value) {
        // a holds one 8-byte control word per group, one byte per slot. lastGroup = length - 2 is
        // the last group scanned, and an array of fewer than two words ends at once.
        long[] metadata = $this$removeByValue.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // ~slots << 7 & slots keeps bit 7 of each byte whose top bit is set and whose bit
                // 0 is clear. When that equals 0x8080808080808080 (the negative literal has the
                // same bits), every byte of the group is of that kind and holds no value below
                // 0x80, so the group is skipped.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // For groups before the last, group - lastGroup is negative, its complement is
                    // non-negative and >>> 31 gives 0, so count is 8. On the last group the
                    // complement is -1, >>> 31 gives 1, and count is 7; e.g. group 0 of lastGroup
                    // 3 gives ~(-3) = 2, 2 >>> 31 = 0, count 8.
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        // The low byte of slots is the current slot's control byte, and a value
                        // below 0x80 marks a slot that holds an entry. The shift by 8 then brings
                        // the next slot's byte down.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = $this$removeByValue.b[index];
                            Object stored = $this$removeByValue.c[index];
                            boolean emptied;
                            // A holder loses the value through l and counts as emptied when g
                            // reports so. A single stored value is matched by reference (==),
                            // unlike removeValue, which uses equals.
                            if (stored instanceof wq1) {
                                wq1 values = (wq1) stored;
                                values.l(value);
                                emptied = values.g();
                            } else {
                                emptied = stored == value;
                            }
                            if (emptied) {
                                // l is given the slot index, so the key is removed while the group
                                // is being scanned, and the loop continues with the next byte
                                // already shifted into place.
                                $this$removeByValue.l(index);
                            }
                        }
                        slots >>= 8;
                    }
                    // A count other than 8 occurs only on the last group, so returning here ends
                    // the scan after it.
                    if (count != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    public static final void SectionTitle(String title, mo1 modifier, l30 composer, int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(499497795);
        // The title takes slot 0 and 0x30 fixes the modifier slot at 6, so $dirty & 0x7e passes
        // both slots to ti3.B.
        int $dirty = (($changed & 6) == 0 ? ($composer.f(title) ? 4 : 2) | $changed : $changed) | 0x30;
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            // g22 is built with 16, 8, 16 and 0, and the title is always drawn with jo1.a as its
            // modifier, which is also what the restart object stores.
            g22 padding = new g22(16.0F, 8.0F, 16.0F, 0.0F);
            jo1 companion = jo1.a;
            ti3.B(title, companion, padding, $composer, $dirty & 0x7e, 4);
            modifier = companion;
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            iz0 restart = new iz0(0);
            restart.e = title;
            restart.f = modifier;
            restart.g = $changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final r71 toRoundedRect(fd2 $this$toRoundedRect) {
        // Math.round(float) rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5
        // becomes -1 for each of the four edges.
        return new r71(Math.round($this$toRoundedRect.a), Math.round($this$toRoundedRect.b),
                Math.round($this$toRoundedRect.c), Math.round($this$toRoundedRect.d));
    }

    public static final void InfoCard(String text, mo1 modifier, long backgroundColor, long textColor, l30 composer,
            int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(1150205091);
        // text takes slot 0 and the modifier is fixed at 6 by 0x30. backgroundColor and textColor
        // are compared through e into slots 2 and 3.
        int $dirty = $changed | ($composer.f(text) ? 4 : 2) | 0x30 | ($composer.e(backgroundColor) ? 256 : 128)
                | ($composer.e(textColor) ? 2048 : 1024);
        mo1 modifier1;
        if ($composer.N($dirty & 1, ($dirty & 0x493) != 1170)) {
            $composer.S();
            if (($changed & 1) != 0 && !$composer.x()) {
                $composer.Q();
                modifier1 = modifier;
            } else {
                modifier1 = jo1.a;
            }
            $composer.q();
            // modifier1 goes through ck3.p with sg2.b(6), cz1.i with the background color and
            // ti3.k, and ti3.a0 with 8 and 3, in that order.
            mo1 boxModifier = ti3.a0(cz1.i(ck3.p(modifier1, sg2.b(6.0F)), backgroundColor, ti3.k), 8.0F, 3.0F);
            pn1 measurePolicy = hr.c(p4.k, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            w52 localMap = $composer.l();
            mo1 materialized = ma0.P($composer, boxModifier);
            e30.b.getClass();
            $composer.a0();
            if ($composer.S) {
                $composer.k(vc1.V);
            } else {
                $composer.k0();
            }
            qo2.U($composer, p4.K, measurePolicy);
            qo2.U($composer, p4.J, localMap);
            qo2.U($composer, p4.L, Integer.valueOf(compositeKeyHash));
            qo2.P($composer);
            qo2.U($composer, p4.I, materialized);
            j53 textStyle = ((k53) $composer.j(m53.b)).d();
            // $dirty >> 3 & 0x380 moves the textColor slot from bits 10-12 to bits 7-9, and the
            // text is drawn with font weight jr0.h.
            rw0.f(text, null, textColor, 0L, jr0.h, 0L, null, 0L, 0, false, 0, 0, null, textStyle, $composer,
                    $dirty & 0xe | 0x180000 | $dirty >> 3 & 0x380, 0, 131002);
            $composer.p(true);
        } else {
            $composer.Q();
            modifier1 = modifier;
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            jz0 restart = new jz0();
            restart.d = text;
            restart.e = modifier1;
            restart.f = backgroundColor;
            restart.g = textColor;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Removes every copy of the current maximum from the heap and returns that maximum.
    public static final int heapPopMax(bq1 $this$heapPopMax) {
        int initialSize = $this$heapPopMax.b;
        // max is read from index 0 first, and the loop then keeps removing the root while it still
        // equals max.
        int max = $this$heapPopMax.c(0);
        // Duplicates of the maximum are removed one by one. [9, 9, 4] loses the root 9, sifts the
        // other 9 up, loses it too, and returns 9 with [4] left.
        while ($this$heapPopMax.b != 0 && $this$heapPopMax.c(0) == max) {
            int size = $this$heapPopMax.b;
            if (size == 0) {
                f.i("IntList is empty.");
                return 0;
            }
            // The last element (read directly from the backing array a) is copied to index 0, and
            // d is called with b - 1 to shrink the list by one.
            int[] content = $this$heapPopMax.a;
            size--;
            $this$heapPopMax.e(0, content[size]);
            $this$heapPopMax.d($this$heapPopMax.b - 1);
            int newSize = $this$heapPopMax.b;
            // Indices below newSize / 2 have at least a left child. With newSize 5, only indices 0
            // and 1 are examined, because index 2's left child would be 5.
            int firstLeaf = newSize >>> 1;
            int index = 0;
            while (index < firstLeaf) {
                int current = $this$heapPopMax.c(index);
                // The children of index i are 2i + 1 and 2i + 2, and (i + 1) * 2 gives the right
                // one: i = 1 yields 4 and 3.
                int rightIndex = (index + 1) * 2;
                int leftIndex = rightIndex - 1;
                int leftValue = $this$heapPopMax.c(leftIndex);
                // The right child only takes part when it exists and is strictly larger than the
                // left. On a tie, or with no right child, the left-child test below decides.
                if (rightIndex < newSize) {
                    int rightValue = $this$heapPopMax.c(rightIndex);
                    if (rightValue > leftValue) {
                        // A larger right child that does not exceed current means the order
                        // already holds there, so the sift stops.
                        if (rightValue > current) {
                            $this$heapPopMax.e(index, rightValue);
                            $this$heapPopMax.e(rightIndex, current);
                            index = rightIndex;
                            continue;
                        }
                        break;
                    }
                }
                // A left child no larger than current also ends the sift, so equal values stay
                // where they are.
                if (leftValue <= current) {
                    break;
                }
                $this$heapPopMax.e(index, leftValue);
                $this$heapPopMax.e(leftIndex, current);
                index = leftIndex;
            }
        }
        return max;
    }

    public static final void ProgressSection(gt0 onClick, mo1 modifier, boolean enabled, long color, float cornerRadius,
            float width, float height, e20 content, l30 composer, int $changed, int $default) {
        onClick.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(647385062);
        int $dirty = ($composer.h(onClick) ? 4 : 2) | $changed;
        int modifierDefault = $default & 2;
        mo1 modifier1 = modifier;
        // A defaulted modifier (bit 2 of $default) is fixed at 6 in slot 1; otherwise it is
        // checked with f.
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer.f(modifier) ? 32 : 16;
        }
        int enabledDefault = $default & 4;
        int $dirty1;
        if (enabledDefault != 0) {
            $dirty1 = $dirty | 0x180;
        } else {
            $dirty1 = $dirty | ($composer.g(enabled) ? 256 : 128);
        }
        // 0xdb6c00 fixes slots 3-7 (color, cornerRadius, width, height, content) at 6, so only
        // onClick, modifier, enabled and bit 0 are tested against 0x2492492 (38347922).
        int $dirty2 = $dirty1 | 0xdb6c00;
        if ($composer.N($dirty2 & 1, (0x2492493 & $dirty2) != 38347922)) {
            mo1 clickModifier = jo1.a;
            if (modifierDefault != 0) {
                modifier1 = clickModifier;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            color = xy.g;
            Object cached = $composer.K();
            ol empty = k30.a;
            if (cached == empty) {
                cached = et0.l();
                $composer.h0(cached);
            }
            eq1 interactionSource = (eq1) cached;
            fy0.a(false, interactionSource, $composer, 54);
            br1 onClickState = sy0.J(onClick, $composer);
            // ($dirty2 & 0x380) == 256 is true only when the enabled slot holds 4. A defaulted
            // enabled is fixed at 6, so it never rebuilds the cached click modifier by itself.
            boolean enabledChanged = ($dirty2 & 0x380) == 256;
            Object cachedClick = $composer.K();
            if (enabledChanged || cachedClick == empty) {
                // When enabled is false, the cached modifier stays jo1.a and is never passed
                // through ys.m with the role, interaction source and handler.
                if (enabled) {
                    eg2 role = eg2.a(0);
                    h70 handler = new h70(7);
                    handler.e = onClickState;
                    VarHandle.storeStoreFence();
                    clickModifier = ys.m(clickModifier, false, null, role, interactionSource, handler, 3);
                }
                $composer.h0(clickModifier);
                cachedClick = clickModifier;
            }
            mo1 clickable = (mo1) cachedClick;
            width = 48.0F;
            // The modifier is sized 48 by 48 through xs2.a, passed to yv2.f with color xy.g and
            // 24, and combined with the cached click modifier through d.
            mo1 sized = yv2.f(xs2.a(modifier1, 48.0F, 48.0F), color, 24.0F, $composer, 432);
            cornerRadius = 24.0F;
            mo1 boxModifier = sized.d(clickable);
            pn1 measurePolicy = hr.c(p4.o, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            w52 localMap = $composer.l();
            mo1 materialized = ma0.P($composer, boxModifier);
            e30.b.getClass();
            $composer.a0();
            if ($composer.S) {
                $composer.k(vc1.V);
            } else {
                $composer.k0();
            }
            qo2.U($composer, p4.K, measurePolicy);
            qo2.U($composer, p4.J, localMap);
            qo2.U($composer, p4.L, Integer.valueOf(compositeKeyHash));
            qo2.P($composer);
            qo2.U($composer, p4.I, materialized);
            // content is invoked inside the node block with 6 as its flag word.
            content.h($composer, 6);
            $composer.p(true);
            height = 48.0F;
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            t31 restart = new t31();
            restart.d = onClick;
            restart.e = modifier1;
            restart.f = enabled;
            restart.g = color;
            restart.h = cornerRadius;
            restart.i = width;
            restart.j = height;
            restart.k = content;
            restart.l = $changed;
            restart.m = $default;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Converts the value as an unsigned 64-bit integer.
    public static final double toUnsignedDouble(long $this$toUnsignedDouble) {
        return ($this$toUnsignedDouble >>> 11) * 2048.0 + ($this$toUnsignedDouble & 0x7ffL);
    }

    public static final void CheatDetectionPanel(gt0 onBackClick, gt0 onUnsupported, l30 composer, int $changed) {
        onBackClick.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(277997492);
        // onBackClick takes slot 0 and onUnsupported slot 1. 0x13 tests bit 0 and both low bits
        // against 18.
        int $dirty = $changed | ($composer.h(onBackClick) ? 4 : 2) | ($composer.h(onUnsupported) ? 32 : 16);
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
            Object cachedScope = $composer.K();
            ol empty = k30.a;
            // The coroutine scope and the three state objects (running false, result null, detail
            // null) are created once and read back from the cache on later passes.
            if (cachedScope == empty) {
                cachedScope = in1.T($composer);
                $composer.h0(cachedScope);
            }
            b80 coroutineScope = (b80) cachedScope;
            Object cachedRunning = $composer.K();
            if (cachedRunning == empty) {
                cachedRunning = sy0.A(Boolean.FALSE);
                $composer.h0(cachedRunning);
            }
            br1 runningState = (br1) cachedRunning;
            Object cachedResult = $composer.K();
            if (cachedResult == empty) {
                cachedResult = sy0.A(null);
                $composer.h0(cachedResult);
            }
            br1 resultState = (br1) cachedResult;
            Object cachedDetail = $composer.K();
            if (cachedDetail == empty) {
                cachedDetail = sy0.A(null);
                $composer.h0(cachedDetail);
            }
            br1 detailState = (br1) cachedDetail;
            // ($dirty & 0x70) == 32 is true when onUnsupported's slot holds 4. The pn0 effect is
            // then rebuilt, as it also is when h reports a new scope or context.
            boolean invalid = ($dirty & 0x70) == 32 | $composer.h(coroutineScope) | $composer.h(context);
            Object effect = $composer.K();
            if (invalid || effect == empty) {
                pn0 startEffect = new pn0(onUnsupported, coroutineScope, context, runningState, detailState, resultState, null);
                $composer.h0(startEffect);
                effect = startEffect;
            }
            // The effect object goes to in1.z keyed on w93.a.
            in1.z($composer, (vt0) effect, w93.a);
            // The actions and body objects capture the same six values in the same field order;
            // only the integer passed to xa1 differs.
            xa1 actions = new xa1(0);
            actions.e = onUnsupported;
            actions.f = coroutineScope;
            actions.g = context;
            actions.h = runningState;
            actions.i = detailState;
            actions.j = resultState;
            VarHandle.storeStoreFence();
            e20 actionsContent = ma0.T(-525217216, actions, $composer);
            xa1 body = new xa1(1);
            body.e = onUnsupported;
            body.f = coroutineScope;
            body.g = context;
            body.h = runningState;
            body.i = detailState;
            body.j = resultState;
            VarHandle.storeStoreFence();
            sy0.h("\u53cd\u4f5c\u5f0a\u68c0\u6d4b", null, onBackClick, false, false, null, actionsContent,
                    ma0.T(-1379644311, body, $composer), $composer, $dirty << 6 & 0x380 | 0xd80006, 58);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            hn0 restart = new hn0(3);
            restart.e = onBackClick;
            restart.f = onUnsupported;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void startIfAllowed(gt0 onError, b80 coroutineScope, Context context, br1 runningState,
            br1 detailState, br1 resultState) {
        HardwareCheckResult checker = HardwareCheckResult.INSTANCE;
        // When isSupported() is false, onError.b() runs and no coroutine is started.
        if (!HardwareCheckResult.isSupported()) {
            onError.b();
            return;
        }
        // The fj task receives the context and the three states in the order running, detail,
        // result, and gw.x launches it on the given scope.
        gw.x(coroutineScope, null, new fj(context, runningState, detailState, resultState, null, 6), 3);
    }

    /**
     * Each helper object is cached through K and h0 in a fixed sequence: the me1 item provider,
     * the ye1 semantics object, a coroutine scope, the kf1 measure policy, an optional df1 scroll
     * object, the we1 count lambda and the uw2 object. All of them are then passed to ny0.a
     * together with state.q.
     */
    public static final void SettingsItem(mo1 modifier, rf1 state, e22 contentPadding, boolean isVertical,
            ho0 flingBehavior, boolean scrollEnabled, m12 overscroll, fq itemAlignment, ql itemArrangement,
            gq crossAlignment, nl crossArrangement, rt0 content, l30 composer, int $changed, int $changed1,
            int $default) {
        gw0 $composer = (gw0) composer;
        $composer.Y(924924659);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.f(state) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.f(contentPadding) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            // Slot 3 is filled from the constant false rather than a parameter. The same constant
            // appears again in the measure and bounds checks.
            $dirty |= $composer.g(false) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.g(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.f(flingBehavior) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer.g(scrollEnabled) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.f(overscroll) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            // Slot 8 gets 2 unless the caller filled it, and it is cleared again before the
            // measure bits are built.
            $dirty |= 0x2000000;
        }
        int alignmentDefault = $default & 0x200;
        fq itemAlignment1 = itemAlignment;
        if (alignmentDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.f(itemAlignment) ? 536870912 : 268435456;
        }
        int arrangementDefault = $default & 0x400;
        int $dirty1;
        if (arrangementDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer.f(itemArrangement) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        int crossAlignmentDefault = $default & 0x800;
        if (crossAlignmentDefault != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= $composer.f(crossAlignment) ? 32 : 16;
        }
        int crossArrangementDefault = $default & 0x1000;
        if (crossArrangementDefault != 0) {
            $dirty1 |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            $dirty1 |= $composer.f(crossArrangement) ? 256 : 128;
        }
        int $dirty2 = ($changed1 & 0xc00) == 0 ? $dirty1 | ($composer.h(content) ? 2048 : 1024) : $dirty1;
        ql itemArrangement1;
        nl crossArrangement1;
        gq crossAlignment1;
        // Either word can make the second argument true: 0x12492493 covers bit 0 and slots 0-9 of
        // $dirty, and 0x493 covers slots 0-3 of $dirty2.
        if ($composer.N($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty2 & 0x493) != 1170)) {
            $composer.S();
            int $dirty3;
            if (($changed & 1) != 0 && !$composer.x()) {
                $composer.Q();
                itemArrangement1 = itemArrangement;
                crossArrangement1 = crossArrangement;
                // 0xf1ffffff clears bits 25-27 (slot 8), so that slot is not carried into the
                // measure bits.
                $dirty3 = $dirty & 0xf1ffffff;
                crossAlignment1 = crossAlignment;
            } else {
                $dirty3 = $dirty & 0xf1ffffff;
                // On the default path, each defaulted alignment or arrangement becomes null rather
                // than a concrete value, and kf1 receives those nulls.
                if (alignmentDefault != 0) {
                    itemAlignment1 = null;
                }
                if (arrangementDefault != 0) {
                    itemArrangement1 = null;
                } else {
                    itemArrangement1 = itemArrangement;
                }
                crossAlignment1 = crossAlignmentDefault != 0 ? null : crossAlignment;
                if (crossArrangementDefault != 0) {
                    crossArrangement1 = null;
                } else {
                    crossArrangement1 = crossArrangement;
                }
            }
            $composer.q();
            int shifted3 = $dirty3 >> 3;
            int stateBits = shifted3 & 0xe;
            int providerBits = stateBits | $dirty2 >> 6 & 0x70;
            br1 contentState = sy0.J(content, $composer);
            // The test (x & 0xe ^ 6) > 4 is true when the slot is 0 or has bit 3 set; only then is
            // f(state) asked. A slot of 4 counts as changed directly, while 2 or 6 skip both
            // checks. So slot 0 plus a changed state rebuilds the provider, and slot 2 never does.
            boolean providerInvalid = (providerBits & 0xe ^ 6) > 4 && $composer.f(state) || (providerBits & 6) == 4;
            Object cachedProvider = $composer.K();
            ol empty = k30.a;
            if (providerInvalid || cachedProvider == empty) {
                td1 intervals = new td1();
                intervals.a = new c42(Integer.MAX_VALUE);
                intervals.b = new c42(Integer.MAX_VALUE);
                pu1 policy = pu1.m;
                h70 latestContent = new h70(9);
                latestContent.e = contentState;
                VarHandle.storeStoreFence();
                lj stateCompanion = su2.a;
                ed0 intervalContent = new ed0(latestContent, policy);
                gj itemProvider = new gj(9);
                itemProvider.e = intervalContent;
                itemProvider.f_2 = state;
                itemProvider.g = intervals;
                VarHandle.storeStoreFence();
                Class<jw2> stateClass = jw2.class;
                ed0 providerState = new ed0(itemProvider, policy);
                // me1 gets jw2.class, the provider state and the name "value" with the JVM
                // descriptor "getValue()Ljava/lang/Object;", which denotes a no-argument method
                // returning Object.
                cachedProvider = new me1(0, 1, stateClass, providerState, "value", "getValue()Ljava/lang/Object;");
                $composer.h0(cachedProvider);
            }
            me1 itemProviderRef = (me1) cachedProvider;
            int shifted9 = $dirty3 >> 9;
            int verticalBits = shifted9 & 0x70;
            int semanticsBits = stateBits | verticalBits;
            // The same slot test is applied to state in bits 1-3 and to isVertical, moved from
            // bits 13-15 down to 4-6 by the shift of 9.
            boolean semanticsInvalid = ((semanticsBits & 0xe ^ 6) > 4 && $composer.f(state) || (semanticsBits & 6) == 4)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && $composer.g(isVertical) || (semanticsBits & 0x30) == 32);
            Object cachedSemantics = $composer.K();
            if (semanticsInvalid || cachedSemantics == empty) {
                ye1 semanticsState = new ye1();
                cachedSemantics = semanticsState;
                semanticsState.b = state;
                semanticsState.c = isVertical;
                we1 itemCount = new we1(0);
                itemCount.e = state;
                VarHandle.storeStoreFence();
                // The ye1 object's field a comes from su2.b over a we1 holding the state, built
                // before the object is cached.
                semanticsState.a = su2.b(itemCount);
                VarHandle.storeStoreFence();
                $composer.h0(cachedSemantics);
            }
            ve1 semantics = (ve1) cachedSemantics;
            Object cachedScope = $composer.K();
            if (cachedScope == empty) {
                cachedScope = in1.T($composer);
                $composer.h0(cachedScope);
            }
            b80 coroutineScope = (b80) cachedScope;
            ix0 graphicsContext = (ix0) $composer.j(a40.g);
            // vw2.a is used as overscrollOverride when the a40.x local is false; otherwise it is
            // null.
            ai2 overscrollOverride = !((Boolean) $composer.j(a40.x)).booleanValue() ? vw2.a : null;
            int shifted18 = $dirty2 << 18;
            // measureBits keeps slots 1-4 ($dirty3 & 0xfff0: state, contentPadding, the constant
            // false, isVertical) in place. It moves itemAlignment from bits 28-30 to 19-21,
            // crossAlignment and crossArrangement from $dirty2 bits 4-9 to 22-27, and
            // itemArrangement from $dirty2 bits 1-3 to 28-30.
            int measureBits = $dirty3 & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000
                    | $dirty2 << 27 & 0x70000000;
            int stateChangedBits = $dirty3 & 0x70;
            // Each term is the slot test on one field of measureBits. Because the terms are joined
            // with |, d(0) and the final f calls on graphicsContext and overscrollOverride run on
            // every pass.
            boolean measureInvalid = ((measureBits & 0x70 ^ 0x30) > 32 && $composer.f(state) || (measureBits & 0x30) == 32)
                    | ((measureBits & 0x380 ^ 0x180) > 256 && $composer.f(contentPadding) || (measureBits & 0x180) == 256)
                    | ((measureBits & 0x1c00 ^ 0xc00) > 2048 && $composer.g(false) || (measureBits & 0xc00) == 2048)
                    | ((0xe000 & measureBits ^ 0x6000) > 16384 && $composer.g(isVertical) || (measureBits & 0x6000) == 16384)
                    | $composer.d(0)
                    | ((measureBits & 0x380000 ^ 0x180000) > 1048576 && $composer.f(itemAlignment1)
                            || (measureBits & 0x180000) == 1048576)
                    | ((measureBits & 0x1c00000 ^ 0xc00000) > 8388608 && $composer.f(crossAlignment1)
                            || (measureBits & 0xc00000) == 8388608)
                    | ((measureBits & 0xe000000 ^ 0x6000000) > 67108864 && $composer.f(crossArrangement1)
                            || (measureBits & 0x6000000) == 67108864)
                    | ((measureBits & 0x70000000 ^ 0x30000000) > 536870912 && $composer.f(itemArrangement1)
                            || (measureBits & 0x30000000) == 536870912)
                    | $composer.f(graphicsContext) | $composer.f(overscrollOverride);
            Object cachedMeasure = $composer.K();
            if (measureInvalid || cachedMeasure == empty) {
                kf1 measurePolicy = new kf1();
                cachedMeasure = measurePolicy;
                measurePolicy.a = state;
                measurePolicy.b = isVertical;
                measurePolicy.c = contentPadding;
                measurePolicy.d = itemProviderRef;
                measurePolicy.e = itemArrangement1;
                measurePolicy.f = crossArrangement1;
                measurePolicy.g = coroutineScope;
                measurePolicy.h = overscrollOverride;
                measurePolicy.i = itemAlignment1;
                measurePolicy.j = crossAlignment1;
                VarHandle.storeStoreFence();
                $composer.h0(cachedMeasure);
            }
            he1 measure = (he1) cachedMeasure;
            y02 orientation;
            if (isVertical) {
                orientation = y02.Vertical;
            } else {
                orientation = y02.Horizontal;
            }
            mo1 scrollModifier;
            // The two branches open groups through W with different keys and each closes with
            // p(false), so switching scrollEnabled switches which group is present. The disabled
            // branch uses jo1.a.
            if (scrollEnabled) {
                $composer.W(-2077147368);
                boolean scrollInvalid = ((shifted3 & 0xe ^ 6) > 4 && $composer.f(state) || (shifted3 & 6) == 4)
                        | $composer.d(0);
                Object cachedScroll = $composer.K();
                if (scrollInvalid || cachedScroll == empty) {
                    df1 scrollState = new df1();
                    cachedScroll = scrollState;
                    scrollState.a = state;
                    VarHandle.storeStoreFence();
                    $composer.h0(cachedScroll);
                }
                // l81.E receives the cached df1, state.p and the orientation chosen from
                // isVertical.
                scrollModifier = l81.E((df1) cachedScroll, state.p, orientation);
                $composer.p(false);
            } else {
                $composer.W(-2076718545);
                $composer.p(false);
                scrollModifier = jo1.a;
            }
            // stateChangedBits == 32 means the state slot holds exactly 4. Only that slot value,
            // not f(state), decides whether the count lambda is rebuilt.
            boolean stateChanged = stateChangedBits == 32;
            Object cachedCount = $composer.K();
            if (stateChanged || cachedCount == empty) {
                we1 itemCount = new we1(1);
                cachedCount = itemCount;
                itemCount.e = state;
                VarHandle.storeStoreFence();
                $composer.h0(cachedCount);
            }
            gt0 countProvider = (gt0) cachedCount;
            as beyondBoundsInfo = (as) $composer.j(cs.a);
            fc1 layoutDirection = (fc1) $composer.j(a40.n);
            // The layout direction enters through its ordinal passed to d. The slot taken from
            // shifted9 bits 1-3 is the constant-false slot, moved down from bits 10-12.
            boolean boundsInvalid = $composer.f(countProvider)
                    | ((shifted9 & 0xe ^ 6) > 4 && $composer.g(false) || (shifted9 & 6) == 4)
                    | $composer.d(layoutDirection.ordinal()) | $composer.f(beyondBoundsInfo)
                    | ((verticalBits ^ 0x30) > 32 && $composer.g(isVertical) || (shifted9 & 0x30) == 32);
            Object cachedBounds = $composer.K();
            if (boundsInvalid || cachedBounds == empty) {
                uw2 boundsModifier = new uw2();
                cachedBounds = boundsModifier;
                boundsModifier.b = countProvider;
                boundsModifier.c = layoutDirection;
                boundsModifier.d = isVertical;
                boundsModifier.e = beyondBoundsInfo;
                VarHandle.storeStoreFence();
                $composer.h0(cachedBounds);
            }
            uw2 boundsModifier = (uw2) cachedBounds;
            // The modifier chain starts from the caller's modifier and adds state.m and state.n,
            // then cz1.w with the provider, semantics, orientation and scrollEnabled. The scroll
            // modifier comes next, then m81.J with state.o, and finally ar.I with the overscroll,
            // fling behaviour, state.g and the uw2 object.
            ny0.a(itemProviderRef,
                    ar.I(m81.J(cz1.w(modifier.d(state.m).d(state.n), itemProviderRef, semantics, orientation, scrollEnabled)
                            .d(scrollModifier), state.o), state, orientation, overscroll, scrollEnabled, flingBehavior,
                            state.g, boundsModifier),
                    state.q, measure, $composer, 0);
        } else {
            $composer.Q();
            itemArrangement1 = itemArrangement;
            crossAlignment1 = crossAlignment;
            crossArrangement1 = crossArrangement;
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            if1 restart = new if1();
            restart.d = modifier;
            restart.e = state;
            restart.f = contentPadding;
            restart.g = isVertical;
            restart.h = flingBehavior;
            restart.i = scrollEnabled;
            restart.j = overscroll;
            restart.k = itemAlignment1;
            restart.l = itemArrangement1;
            restart.m = crossAlignment1;
            restart.n = crossArrangement1;
            restart.o = content;
            restart.p = $changed;
            restart.q = $changed1;
            restart.r = $default;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Every notification field lives in a state object created once from the
     * "live_text_notification" preferences. Three effects keep them current: ak1 through in1.z
     * keyed on w93.a, tj1 through in1.w with the lifecycle owner, and bk1 through in1.C keyed on
     * nine current values. uj1 builds the main content and vj1 the picker shown while
     * pickerVisibleState is true.
     */
    public static final void LiveTextSettings(gt0 onBackClick, UpdateViewModel updateViewModel, l30 composer, int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(-1823702091);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.h(onBackClick) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Bit 0x40 of $changed selects h instead of f for comparing the view model.
            $dirty |= (($changed & 0x40) == 0 ? $composer.f(updateViewModel) : $composer.h(updateViewModel)) ? 32 : 16;
        }
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
            ug1 lifecycleOwner = (ug1) $composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            Object cachedScope = $composer.K();
            ol empty = k30.a;
            if (cachedScope == empty) {
                cachedScope = in1.T($composer);
                $composer.h0(cachedScope);
            }
            b80 coroutineScope = (b80) cachedScope;
            Object cachedPreferences = $composer.K();
            if (cachedPreferences == empty) {
                // Mode 0 is Context.MODE_PRIVATE. The preferences object and the
                // NotificationManager are fetched on the first pass and reused from the cache
                // afterwards.
                cachedPreferences = context.getSharedPreferences("live_text_notification", 0);
                $composer.h0(cachedPreferences);
            }
            SharedPreferences preferences = (SharedPreferences) cachedPreferences;
            Object cachedManager = $composer.K();
            if (cachedManager == empty) {
                cachedManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                $composer.h0(cachedManager);
            }
            NotificationManager manager = (NotificationManager) cachedManager;
            Object cachedTitle = $composer.K();
            if (cachedTitle == empty) {
                String stored = preferences.getString("title", null);
                // A missing title, or one equal to the first fixed text, is replaced by a second
                // fixed text, and any other saved title is kept. That second literal is also the
                // value the body and short-text checks below reject.
                cachedTitle = sy0.A(stored == null || stored.equals("\u81ea\u5b9a\u4e49\u6d41\u4f53\u4e91")
                        ? "\u6b22\u592a\u5de5\u5177\u7bb1" : stored);
                $composer.h0(cachedTitle);
            }
            br1 titleState = (br1) cachedTitle;
            Object cachedBody = $composer.K();
            if (cachedBody == empty) {
                String stored = preferences.getString("body", null);
                cachedBody = sy0.A(stored == null || stored.equals("\u6b22\u592a\u5de5\u5177\u7bb1")
                        ? "\u6d41\u4f53\u4e91\u3001\u9501\u5c4f\u5c9b\u5e38\u9a7b" : stored);
                $composer.h0(cachedBody);
            }
            br1 bodyState = (br1) cachedBody;
            Object cachedShortText = $composer.K();
            // A saved short_text is kept unless it is null or equals the same literal used as the
            // default title, in which case the fixed prompt text is used. When short_text was
            // never saved, the prompt text is used if any of the six other keys exists, and the
            // empty string otherwise.
            if (cachedShortText == empty) {
                preferences.getClass();
                boolean contains = preferences.contains("short_text");
                String shortText = "\u8bf7\u8f93\u5165\u6587\u672c";
                if (contains) {
                    String stored = preferences.getString("short_text", null);
                    if (stored != null && !stored.equals("\u6b22\u592a\u5de5\u5177\u7bb1")) {
                        shortText = stored;
                    }
                } else if (!preferences.contains("title") && !preferences.contains("body")
                        && !preferences.contains("show_close") && !preferences.contains("show_notification_icon")
                        && !preferences.contains("dynamic_island_mode") && !preferences.contains("click_target_package")) {
                    // Nothing saved yet: start with an empty short text.
                    shortText = "";
                }
                cachedShortText = sy0.A(shortText);
                $composer.h0(cachedShortText);
            }
            br1 shortTextState = (br1) cachedShortText;
            Object cachedShowClose = $composer.K();
            if (cachedShowClose == empty) {
                // The defaults are show_close true, show_notification_icon false and
                // short_text_follow_title false. The dynamic island flag always starts false, and
                // "dynamic_island_mode" is not read at this point.
                cachedShowClose = sy0.A(preferences.getBoolean("show_close", true));
                $composer.h0(cachedShowClose);
            }
            br1 showCloseState = (br1) cachedShowClose;
            Object cachedShowIcon = $composer.K();
            if (cachedShowIcon == empty) {
                cachedShowIcon = sy0.A(preferences.getBoolean("show_notification_icon", false));
                $composer.h0(cachedShowIcon);
            }
            br1 showIconState = (br1) cachedShowIcon;
            Object cachedDynamicIsland = $composer.K();
            if (cachedDynamicIsland == empty) {
                cachedDynamicIsland = sy0.A(Boolean.FALSE);
                $composer.h0(cachedDynamicIsland);
            }
            br1 dynamicIslandState = (br1) cachedDynamicIsland;
            Object cachedFollowTitle = $composer.K();
            if (cachedFollowTitle == empty) {
                cachedFollowTitle = sy0.A(preferences.getBoolean("short_text_follow_title", false));
                $composer.h0(cachedFollowTitle);
            }
            br1 followTitleState = (br1) cachedFollowTitle;
            Object cachedPackage = $composer.K();
            if (cachedPackage == empty) {
                String stored = preferences.getString("click_target_package", null);
                // A missing click package or name becomes an empty string, so these two states
                // never start out null.
                cachedPackage = sy0.A(stored == null ? "" : stored);
                $composer.h0(cachedPackage);
            }
            br1 clickPackageState = (br1) cachedPackage;
            Object cachedName = $composer.K();
            if (cachedName == empty) {
                String stored = preferences.getString("click_target_name", null);
                cachedName = sy0.A(stored != null ? stored : "");
                $composer.h0(cachedName);
            }
            br1 clickNameState = (br1) cachedName;
            Object cachedPicker = $composer.K();
            if (cachedPicker == empty) {
                cachedPicker = sy0.A(Boolean.FALSE);
                $composer.h0(cachedPicker);
            }
            br1 pickerVisibleState = (br1) cachedPicker;
            Object cachedRunning = $composer.K();
            if (cachedRunning == empty) {
                int serviceFlag = LiveTextNotificationService.e;
                // The running flag starts from isServiceRunning and the active config from null.
                // syncEnabledState updates these two states as a pair.
                cachedRunning = sy0.A(HardwareCheckHelper.isServiceRunning(context));
                $composer.h0(cachedRunning);
            }
            br1 runningState = (br1) cachedRunning;
            Object cachedConfig = $composer.K();
            if (cachedConfig == empty) {
                cachedConfig = sy0.A(null);
                $composer.h0(cachedConfig);
            }
            br1 activeConfigState = (br1) cachedConfig;
            t4 contract = new t4(2);
            boolean contextChanged = $composer.h(context);
            Object cachedResult = $composer.K();
            // The z3 callback holds the context and is rebuilt only when h reports a new context.
            // gw.D receives it together with the t4 contract and returns the launcher.
            if (contextChanged || cachedResult == empty) {
                z3 onResult = new z3(2);
                cachedResult = onResult;
                onResult.e = context;
                VarHandle.storeStoreFence();
                $composer.h0(cachedResult);
            }
            tm1 permissionLauncher = gw.D(contract, (rt0) cachedResult, $composer);
            boolean loadInvalid = $composer.h(preferences) | $composer.h(context);
            Object loadEffect = $composer.K();
            if (loadInvalid || loadEffect == empty) {
                loadEffect = new ak1(preferences, context, runningState, activeConfigState, titleState, bodyState,
                        shortTextState, showCloseState, showIconState, dynamicIslandState, followTitleState,
                        clickPackageState, null);
                $composer.h0(loadEffect);
            }
            in1.z($composer, (vt0) loadEffect, w93.a);
            boolean observerInvalid = $composer.h(context) | $composer.h(lifecycleOwner);
            Object cachedObserver = $composer.K();
            if (observerInvalid || cachedObserver == empty) {
                tj1 observer = new tj1();
                cachedObserver = observer;
                observer.d = lifecycleOwner;
                observer.e = context;
                observer.f = runningState;
                observer.g = activeConfigState;
                observer.h = titleState;
                observer.i = bodyState;
                observer.j = shortTextState;
                observer.k = showCloseState;
                observer.l = showIconState;
                observer.m = dynamicIslandState;
                observer.n = followTitleState;
                observer.o = clickPackageState;
                VarHandle.storeStoreFence();
                $composer.h0(cachedObserver);
            }
            in1.w(lifecycleOwner, (rt0) cachedObserver, $composer);
            // The nine current values form the key array for in1.C, so a new value in any of them,
            // including the running flag, gives a different key set. The booleanValue calls unbox
            // each flag and throw NullPointerException if a state holds null.
            Object[] syncKeys = new Object[9];
            syncKeys[0] = (String) titleState.getValue();
            syncKeys[1] = (String) bodyState.getValue();
            syncKeys[2] = (String) shortTextState.getValue();
            syncKeys[3] = getBoolValue(followTitleState);
            Boolean showClose = (Boolean) showCloseState.getValue();
            syncKeys[4] = showClose;
            showClose.booleanValue();
            Boolean showIcon = (Boolean) showIconState.getValue();
            syncKeys[5] = showIcon;
            showIcon.booleanValue();
            Boolean dynamicIsland = (Boolean) dynamicIslandState.getValue();
            syncKeys[6] = dynamicIsland;
            dynamicIsland.booleanValue();
            syncKeys[7] = (String) clickPackageState.getValue();
            Boolean running = (Boolean) runningState.getValue();
            syncKeys[8] = running;
            running.booleanValue();
            // The sync effect is rebuilt when h reports a change in the manager, the launcher, the
            // context or the preferences object. It also receives clickNameState, which is not
            // part of the keys.
            boolean syncInvalid = $composer.h(manager) | $composer.h(permissionLauncher) | $composer.h(context)
                    | $composer.h(preferences);
            Object syncEffect = $composer.K();
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new bk1(context, runningState, titleState, bodyState, shortTextState, showCloseState,
                        showIconState, dynamicIslandState, followTitleState, clickPackageState, manager,
                        permissionLauncher, activeConfigState, preferences, clickNameState, null);
                $composer.h0(syncEffect);
            }
            in1.C(syncKeys, (vt0) syncEffect, $composer);
            // ($dirty & 0xe) == 4 means the onBackClick slot holds 4, which forces the p5 wrapper
            // to be rebuilt.
            boolean backChanged = ($dirty & 0xe) == 4;
            Object cachedBack = $composer.K();
            if (backChanged || cachedBack == empty) {
                p5 back = new p5(12);
                cachedBack = back;
                back.e = onBackClick;
                VarHandle.storeStoreFence();
                $composer.h0(cachedBack);
            }
            // onBack (p5 variant 12 holding onBackClick) is wrapped again in p5 variant 13 for
            // ti3.j and is also handed unwrapped to uj1 as d.
            gt0 onBack = (gt0) cachedBack;
            boolean onBackChanged = $composer.f(onBack);
            Object cachedHandler = $composer.K();
            if (onBackChanged || cachedHandler == empty) {
                p5 handler = new p5(13);
                cachedHandler = handler;
                handler.e = onBack;
                VarHandle.storeStoreFence();
                $composer.h0(cachedHandler);
            }
            ti3.j(false, (gt0) cachedHandler, $composer, 0, 1);
            // The content color is read from kz.a through i(), passed to xy.a and a60.a.a, and
            // given to m81.a together with the uj1 content.
            gb2 contentColor = a60.a.a(xy.a(((jz) $composer.j(kz.a)).i()));
            uj1 screen = new uj1();
            screen.d = onBack;
            screen.e = coroutineScope;
            screen.f = updateViewModel;
            screen.g = context;
            screen.h = manager;
            screen.i = permissionLauncher;
            screen.j = preferences;
            screen.k = titleState;
            screen.l = bodyState;
            screen.m = shortTextState;
            screen.n = runningState;
            screen.o = dynamicIslandState;
            screen.p = followTitleState;
            screen.q = showIconState;
            screen.r = showCloseState;
            screen.s = clickNameState;
            screen.t = clickPackageState;
            screen.u = activeConfigState;
            screen.v = pickerVisibleState;
            VarHandle.storeStoreFence();
            m81.a(contentColor, ma0.T(-1333954443, screen, $composer), $composer, 56);
            // The picker flag is unboxed on every pass, and jj.b receives it together with the vj1
            // content.
            boolean pickerVisible = (Boolean) pickerVisibleState.getValue();
            vj1 picker = new vj1();
            picker.d = preferences;
            picker.e = clickPackageState;
            picker.f = clickNameState;
            picker.g = titleState;
            picker.h = bodyState;
            picker.i = shortTextState;
            picker.j = showCloseState;
            picker.k = showIconState;
            picker.l = dynamicIslandState;
            picker.m = followTitleState;
            picker.n = pickerVisibleState;
            VarHandle.storeStoreFence();
            jj.b(pickerVisible, null, ma0.T(802144601, picker, $composer), $composer, 384, 2);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            ji restart = new ji(8);
            restart.f = onBackClick;
            restart.g = updateViewModel;
            restart.e = $changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * In dynamic island mode the title, body, short text and icon flag are ignored: the result
     * carries three empty strings and showNotificationIcon false, and keeps only showCloseAction
     * and the package. Otherwise every string goes through ex2.y0. With shortTextFollowTitle set,
     * the short text is the processed title whatever shortText holds. A package left empty becomes
     * null.
     */
    public static final LiveTextNotificationData buildNotificationConfig(String title, String body, String shortText,
            boolean showCloseAction, boolean showNotificationIcon, boolean dynamicIslandMode,
            boolean shortTextFollowTitle, String clickTargetPackage) {
        if (dynamicIslandMode) {
            String trimmedPackage = ex2.y0(clickTargetPackage).toString();
            String clickPackage = trimmedPackage.length() == 0 ? null : trimmedPackage;
            return new LiveTextNotificationData("", "", "", showCloseAction, false, clickPackage);
        }
        String trimmedTitle = ex2.y0(title).toString();
        String trimmedBody = ex2.y0(body).toString();
        String trimmedShort = shortTextFollowTitle ? trimmedTitle : ex2.y0(shortText).toString();
        String trimmedPackage = ex2.y0(clickTargetPackage).toString();
        String clickPackage = trimmedPackage.length() == 0 ? null : trimmedPackage;
        return new LiveTextNotificationData(trimmedTitle, trimmedBody, trimmedShort, showCloseAction,
                showNotificationIcon, clickPackage);
    }

    public static LiveTextNotificationData buildConfigFromStates(br1 titleState, br1 bodyState, br1 shortTextState,
            br1 showCloseActionState, br1 showNotificationIconState, br1 dynamicIslandModeState,
            br1 shortTextFollowTitleState, br1 clickPackageState) {
        // Each state's current value is read at call time. The Boolean casts are unboxed on the
        // call, so a null flag throws NullPointerException.
        return buildNotificationConfig((String) titleState.getValue(), (String) bodyState.getValue(),
                (String) shortTextState.getValue(), (Boolean) showCloseActionState.getValue(),
                (Boolean) showNotificationIconState.getValue(), (Boolean) dynamicIslandModeState.getValue(),
                getBoolValue(shortTextFollowTitleState), (String) clickPackageState.getValue());
    }

    public static final boolean ensurePromotedPermission(NotificationManager notificationManager, Context context) {
        // Below SDK level 36, true is returned without asking the manager. The version check comes
        // first, so canPostPromotedNotifications is only called at level 36 or above.
        if (Build.VERSION.SDK_INT < 36 || notificationManager.canPostPromotedNotifications()) {
            return true;
        }
        // A short message goes out through mv2.v before the promoted-notification settings are
        // opened. false is returned whether opening succeeds or not.
        mv2.v(context, context,
                "\u8bf7\u5148\u5f00\u542f\u6d41\u4f53\u4e91\u663e\u793a\u5b9e\u65f6\u901a\u77e5\u6d3b\u52a8", 0);
        try {
            int serviceFlag = LiveTextNotificationService.e;
            HardwareCheckHelper.openPromotedSettings(context);
            return false;
        } catch (Exception e) {
            Toast.makeText(context, "\u65e0\u6cd5\u6253\u5f00\u5b9e\u65f6\u901a\u77e5\u8bbe\u7f6e", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public static final boolean getBoolValue(br1 state) {
        // The value is cast to Boolean and unboxed, so a null value throws NullPointerException.
        return (Boolean) state.getValue();
    }

    /**
     * Mask bits 0x400, 0x800, 0x1000, 0x2000, 0x4000, 0x10000, 0x20000 and 0x40000 cover title,
     * body, short text, close action, icon, follow title, package and name. dynamicIslandMode has
     * no mask bit and is always read from its state. Mask 0x400 | 0x20000 takes title and package
     * from their states and everything else from the arguments.
     */
    public static void saveSettings(SharedPreferences sharedPreferences, br1 titleState, br1 bodyState,
            br1 shortTextState, br1 showCloseActionState, br1 showNotificationIconState, br1 dynamicIslandModeState,
            br1 shortTextFollowTitleState, br1 clickPackageState, br1 clickNameState, String newTitle, String newBody,
            String newShortText, boolean newShowClose, boolean newShowIcon, boolean newFollowTitle,
            String newClickPackage, String newClickName, int defaultsMask) {
        // Each bit set in defaultsMask takes that value from its state instead of the argument.
        String title = (defaultsMask & 0x400) != 0 ? (String) titleState.getValue() : newTitle;
        String body = (defaultsMask & 0x800) != 0 ? (String) bodyState.getValue() : newBody;
        String shortText = (defaultsMask & 0x1000) != 0 ? (String) shortTextState.getValue() : newShortText;
        boolean showCloseAction = (defaultsMask & 0x2000) != 0 ? ((Boolean) showCloseActionState.getValue()).booleanValue()
                : newShowClose;
        boolean showNotificationIcon = (defaultsMask & 0x4000) != 0
                ? ((Boolean) showNotificationIconState.getValue()).booleanValue() : newShowIcon;
        boolean dynamicIslandMode = (Boolean) dynamicIslandModeState.getValue();
        boolean shortTextFollowTitle = (0x10000 & defaultsMask) != 0 ? getBoolValue(shortTextFollowTitleState)
                : newFollowTitle;
        String clickTargetPackage = (0x20000 & defaultsMask) != 0 ? (String) clickPackageState.getValue()
                : newClickPackage;
        String clickTargetName = (defaultsMask & 0x40000) != 0 ? (String) clickNameState.getValue() : newClickName;
        // config is built to supply showNotificationIcon, which buildNotificationConfig forces to
        // false in dynamic island mode, so the stored icon flag can differ from the argument. The
        // other stored strings are the raw inputs after ex2.y0; short_text is saved as given, even
        // when it follows the title.
        LiveTextNotificationData config = buildNotificationConfig(title, body, shortText, showCloseAction,
                showNotificationIcon, dynamicIslandMode, shortTextFollowTitle, clickTargetPackage);
        sharedPreferences.edit().putString("title", ex2.y0(title).toString()).putString("body", ex2.y0(body).toString())
                .putString("short_text", ex2.y0(shortText).toString()).putBoolean("show_close", showCloseAction)
                .putBoolean("show_notification_icon", config.showNotificationIcon)
                .putBoolean("dynamic_island_mode", dynamicIslandMode)
                .putBoolean("short_text_follow_title", shortTextFollowTitle)
                .putString("click_target_package", ex2.y0(clickTargetPackage).toString())
                .putString("click_target_name", ex2.y0(clickTargetName).toString()).apply();
    }

    public static final void syncEnabledState(Context context, br1 runningState, br1 configState, br1 titleState,
            br1 bodyState, br1 shortTextState, br1 showCloseActionState, br1 showNotificationIconState,
            br1 dynamicIslandModeState, br1 shortTextFollowTitleState, br1 clickPackageState) {
        int serviceFlag = LiveTextNotificationService.e;
        // running is written to runningState on every call.
        boolean running = HardwareCheckHelper.isServiceRunning(context);
        runningState.setValue(running);
        // While running with no config held, a config is built from the current states. A config
        // that is already held stays as it is, even if the states have changed since it was built.
        if (running && (LiveTextNotificationData) configState.getValue() == null) {
            configState.setValue(buildConfigFromStates(titleState, bodyState, shortTextState, showCloseActionState,
                    showNotificationIconState, dynamicIslandModeState, shortTextFollowTitleState, clickPackageState));
            return;
        }
        // Once the service is not running, the config is cleared so the next start builds a fresh
        // one.
        if (!running) {
            configState.setValue(null);
        }
    }

    /**
     * $dirty holds the nine values in slots 0-8 and $dirty1 the nine callbacks from
     * onEnabledChange to onShowIconChange, with 0x30000000 fixing its slot 9 at 6. canPostPromoted
     * and onPickApp are not compared, so a change to either alone cannot make N's second argument
     * true.
     */
    public static final void SettingsSections(String title, String body, String shortText, boolean enabled,
            boolean dynamicIslandMode, boolean shortTextFollowTitle, boolean showCloseAction,
            boolean showNotificationIcon, String clickTargetName, boolean canPostPromoted, rt0 onEnabledChange,
            rt0 onModeChange, gt0 onStatusClick, rt0 onTitleChange, rt0 onBodyChange, rt0 onShortTextChange,
            rt0 onFollowTitleChange, rt0 onShowCloseChange, rt0 onShowIconChange, gt0 onPickApp, l30 composer,
            int $changed) {
        title.getClass();
        body.getClass();
        shortText.getClass();
        clickTargetName.getClass();
        onEnabledChange.getClass();
        onModeChange.getClass();
        onStatusClick.getClass();
        onTitleChange.getClass();
        onBodyChange.getClass();
        onShortTextChange.getClass();
        onFollowTitleChange.getClass();
        onShowCloseChange.getClass();
        onShowIconChange.getClass();
        onPickApp.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(-2067215246);
        int $dirty = $changed | ($composer.f(title) ? 4 : 2);
        $dirty |= $composer.f(body) ? 32 : 16;
        $dirty |= $composer.f(shortText) ? 256 : 128;
        $dirty |= $composer.g(enabled) ? 2048 : 1024;
        $dirty |= $composer.g(dynamicIslandMode) ? 16384 : 8192;
        $dirty |= $composer.g(shortTextFollowTitle) ? 131072 : 65536;
        $dirty |= $composer.g(showCloseAction) ? 1048576 : 524288;
        $dirty |= $composer.g(showNotificationIcon) ? 8388608 : 4194304;
        $dirty |= $composer.f(clickTargetName) ? 67108864 : 33554432;
        // (!h ? 2 : 4) gives the same slot value as (h ? 4 : 2) for onEnabledChange.
        int $dirty1 = 0x30000000 | (!$composer.h(onEnabledChange) ? 2 : 4) | ($composer.h(onModeChange) ? 32 : 16)
                | ($composer.h(onStatusClick) ? 256 : 128) | ($composer.h(onTitleChange) ? 2048 : 1024)
                | ($composer.h(onBodyChange) ? 16384 : 8192) | ($composer.h(onShortTextChange) ? 131072 : 65536)
                | ($composer.h(onFollowTitleChange) ? 1048576 : 524288)
                | ($composer.h(onShowCloseChange) ? 8388608 : 4194304)
                | ($composer.h(onShowIconChange) ? 67108864 : 33554432);
        // Both words are tested against 0x12492492 (306783378), and a mismatch in either one runs
        // the body.
        if ($composer.N($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378)) {
            jo1 companion = jo1.a;
            // The column modifier is jo1.a passed through xs2.b with 1.0, then ti3.b0 with 16 and
            // 0, then ck3.G.
            mo1 columnModifier = ck3.G(ti3.b0(xs2.b(companion, 1.0F), 16.0F, 0.0F, 2));
            nz measurePolicy = lz.a(l81.c, p4.w, $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.T);
            w52 localMap = $composer.l();
            mo1 materialized = ma0.P($composer, columnModifier);
            e30.b.getClass();
            $composer.a0();
            if ($composer.S) {
                $composer.k(vc1.V);
            } else {
                $composer.k0();
            }
            qo2.U($composer, p4.K, measurePolicy);
            qo2.U($composer, p4.J, localMap);
            qo2.U($composer, p4.L, Integer.valueOf(compositeKeyHash));
            qo2.P($composer);
            qo2.U($composer, p4.I, materialized);
            // Three bw.b cards follow in the order status, text, options. A 24 spacer sits after
            // the status card and another before the options title, and a 32 spacer closes the
            // column; a fixed section title precedes the second and third cards.
            oj1 statusCard = new oj1(0);
            statusCard.e = enabled;
            statusCard.g = onEnabledChange;
            statusCard.f = canPostPromoted;
            statusCard.h = onStatusClick;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(-1157917717, statusCard, $composer), $composer, 24576, 15);
            et0.p($composer, xs2.c(companion, 24.0F));
            ti3.B("\u663e\u793a\u6587\u672c", null, null, $composer, 6, 14);
            pj1 textCard = new pj1();
            textCard.d = title;
            textCard.e = onTitleChange;
            // dynamicIslandMode is also passed to the text card, along with each field's value and
            // its change callback.
            textCard.f = dynamicIslandMode;
            textCard.g = body;
            textCard.h = onBodyChange;
            textCard.i = shortTextFollowTitle;
            textCard.j = shortText;
            textCard.k = onShortTextChange;
            textCard.l = onFollowTitleChange;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(1260950868, textCard, $composer), $composer, 24576, 15);
            et0.p($composer, xs2.c(companion, 24.0F));
            ti3.B("\u663e\u793a\u9009\u9879", null, null, $composer, 6, 14);
            // The options card gets clickTargetName and onPickApp next to the close and icon flags
            // and their callbacks.
            jv0 optionsCard = new jv0(1);
            optionsCard.e = dynamicIslandMode;
            optionsCard.f = showCloseAction;
            optionsCard.g = onShowCloseChange;
            optionsCard.h = showNotificationIcon;
            optionsCard.j = onShowIconChange;
            optionsCard.i = clickTargetName;
            optionsCard.k = onPickApp;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(1993126323, optionsCard, $composer), $composer, 24576, 15);
            et0.p($composer, xs2.c(companion, 32.0F));
            $composer.p(true);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            qj1 restart = new qj1();
            restart.d = title;
            restart.e = body;
            restart.f = shortText;
            restart.g = enabled;
            restart.h = dynamicIslandMode;
            restart.i = shortTextFollowTitle;
            restart.j = showCloseAction;
            restart.k = showNotificationIcon;
            restart.l = clickTargetName;
            restart.m = canPostPromoted;
            restart.n = onEnabledChange;
            restart.o = onModeChange;
            restart.p = onStatusClick;
            restart.q = onTitleChange;
            restart.r = onBodyChange;
            restart.s = onShortTextChange;
            restart.t = onFollowTitleChange;
            restart.u = onShowCloseChange;
            restart.v = onShowIconChange;
            restart.w = onPickApp;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void SettingsPage(Context context, gt0 onShareClick, gt0 onResultsBrowseClick,
            gt0 onExportClick, gt0 onScanCleanedToTopClick, gt0 onDataMarkClick, gt0 onNotificationEnabledChange,
            gt0 onListClick, gt0 onTitleAreaClick, UpdateViewModel updateViewModel, l30 composer, int $changed) {
        context.getClass();
        onShareClick.getClass();
        onResultsBrowseClick.getClass();
        onExportClick.getClass();
        onScanCleanedToTopClick.getClass();
        onDataMarkClick.getClass();
        onNotificationEnabledChange.getClass();
        onListClick.getClass();
        onTitleAreaClick.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(-914133777);
        int $dirty;
        // Nine callbacks and the context fill slots 0-8 through h. The view model takes slot 9
        // through f, or through h when bit 0x40000000 of $changed is set.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(context) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(onShareClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onResultsBrowseClick) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(onExportClick) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(onScanCleanedToTopClick) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.h(onDataMarkClick) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.h(onNotificationEnabledChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.h(onListClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            $dirty |= $composer.h(onTitleAreaClick) ? 67108864 : 33554432;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty |= ((0x40000000 & $changed) == 0 ? $composer.f(updateViewModel) : $composer.h(updateViewModel))
                    ? 536870912 : 268435456;
        }
        if ($composer.N($dirty & 1, (0x12492493 & $dirty) != 306783378)) {
            Object cachedScope = $composer.K();
            ol empty = k30.a;
            if (cachedScope == empty) {
                cachedScope = in1.T($composer);
                $composer.h0(cachedScope);
            }
            b80 coroutineScope = (b80) cachedScope;
            Object cachedDialog = $composer.K();
            if (cachedDialog == empty) {
                cachedDialog = sy0.A(Boolean.FALSE);
                $composer.h0(cachedDialog);
            }
            br1 dialogVisibleState = (br1) cachedDialog;
            WeakHashMap insetsHolders = ag3.v;
            // The content padding comes from the c() value of rw0.q(...).e plus 136, passed to
            // ti3.x with 5.
            g22 contentPadding = ti3.x(i93.i(rw0.q($composer).e, $composer).c() + 136.0F, 5);
            // yy0 variant 2 captures the context, the view model, the coroutine scope and all nine
            // callbacks for the scaffold content.
            yy0 content = new yy0(2);
            content.k = onTitleAreaClick;
            content.j = context;
            content.e = onDataMarkClick;
            content.f = onNotificationEnabledChange;
            content.h = onShareClick;
            content.l = onScanCleanedToTopClick;
            content.m = onListClick;
            content.n = onExportClick;
            content.o = onResultsBrowseClick;
            content.i = coroutineScope;
            content.g = updateViewModel;
            VarHandle.storeStoreFence();
            sy0.i("\u6b22\u592a\u5de5\u5177\u7bb1", null, null, null, contentPadding,
                    ma0.T(-1581622625, content, $composer), $composer, 196614, 14);
            // The dialog state starts false and is unboxed on every pass; k7 holds the context and
            // the state so the dialog content can change it.
            boolean dialogVisible = (Boolean) dialogVisibleState.getValue();
            k7 dialog = new k7(4);
            dialog.e = context;
            dialog.f = dialogVisibleState;
            VarHandle.storeStoreFence();
            jj.b(dialogVisible, null, ma0.T(1445227411, dialog, $composer), $composer, 384, 2);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            a73 restart = new a73();
            restart.d = context;
            restart.e = onShareClick;
            restart.f = onResultsBrowseClick;
            restart.g = onExportClick;
            restart.h = onScanCleanedToTopClick;
            restart.i = onDataMarkClick;
            restart.j = onNotificationEnabledChange;
            restart.k = onListClick;
            restart.l = onTitleAreaClick;
            restart.m = updateViewModel;
            restart.n = $changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void setupNavGraph(ms1 navController, mo1 modifier, rt0 enterTransition, rt0 exitTransition,
            rt0 popEnterTransition, rt0 popExitTransition, rt0 builder, l30 composer, int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(410432995);
        $composer.X(1618982084);
        // null and "main" are fixed values, so builder is the only argument here that varies
        // between calls.
        boolean invalid = $composer.f(null) | $composer.f("main") | $composer.f(builder);
        Object cachedGraph = $composer.K();
        if (invalid || cachedGraph == k30.a) {
            rt1 provider = navController.v;
            provider.getClass();
            qt1 graphNavigator = provider.b(fy0.p(ls1.class));
            ks1 graphBuilder = new ks1();
            LinkedHashMap arguments = new LinkedHashMap<>();
            ArrayList deepLinks = new ArrayList<>();
            graphBuilder.a = new LinkedHashMap<>();
            ArrayList destinations = new ArrayList<>();
            graphBuilder.d = destinations;
            graphBuilder.b = provider;
            graphBuilder.c = "main";
            VarHandle.storeStoreFence();
            // The builder lambda fills graphBuilder.d with destinations, which are attached to the
            // graph below.
            builder.j(graphBuilder);
            hs1 destination = graphNavigator.a();
            destination.getClass();
            Iterator argumentIterator = arguments.entrySet().iterator();
            if (argumentIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) argumentIterator.next();
                String name = (String) entry.getKey();
                if (entry.getValue() == null) {
                    name.getClass();
                    throw null;
                }
                fa1.n();
                return;
            }
            int deepLinkCount = deepLinks.size();
            int deepLinkIndex = 0;
            while (deepLinkIndex < deepLinkCount) {
                Object deepLink = deepLinks.get(deepLinkIndex);
                deepLinkIndex++;
                destination.a((fs1) deepLink);
            }
            Iterator actionIterator = graphBuilder.a.entrySet().iterator();
            if (actionIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) actionIterator.next();
                ((Number) entry.getKey()).intValue();
                entry.getValue().getClass();
                fa1.n();
                return;
            }
            js1 graph = (js1) destination;
            int destinationCount = destinations.size();
            int destinationIndex = 0;
            while (destinationIndex < destinationCount) {
                Object item = destinations.get(destinationIndex);
                destinationIndex++;
                hs1 node = (hs1) item;
                // null entries in the destination list are skipped.
                if (node == null) {
                    continue;
                }
                kv2 nodes = graph.l;
                int nodeId = node.i;
                String nodeRoute = node.j;
                // A destination needs a nonzero id or a non-null route; otherwise f.o is called
                // with the message and the method returns.
                if (nodeId == 0 && nodeRoute == null) {
                    f.o("Destinations must have an id or route. Call setId(), setRoute(), or include an android:id or app:route in your navigation XML.");
                    return;
                }
                String graphRoute = graph.j;
                if (graphRoute != null && m81.f(nodeRoute, graphRoute)) {
                    fa1.k("Destination ", node, " cannot have the same route as graph ", graph);
                    return;
                }
                // A destination with the graph's own id is rejected. One already stored under its
                // id is skipped. One whose parent e is null gets the graph as parent and is stored
                // under its id, and the destination previously stored there loses its parent.
                if (nodeId != graph.i) {
                    hs1 existing = (hs1) ar.r(nodes, nodeId);
                    if (existing == node) {
                        continue;
                    }
                    if (node.e == null) {
                        if (existing != null) {
                            existing.e = null;
                        }
                        node.e = graph;
                        nodes.e(node.i, node);
                        continue;
                    }
                    f.q("Destination already has a parent set. Call NavGraph.remove() to remove the previous parent.");
                    return;
                }
                fa1.k("Destination ", node, " cannot have the same id as graph ", graph);
                return;
            }
            String startRoute = graphBuilder.c;
            if (startRoute == null) {
                f.q("You must set a start destination id");
                return;
            }
            if (startRoute.equals(graph.j)) {
                fa1.k("Start destination ", startRoute, " cannot use the same route as the graph ", graph);
                return;
            }
            if (ex2.l0(startRoute)) {
                f.o("Cannot have an empty start destination route");
                return;
            }
            // The start id is the hashCode of the fixed prefix string followed by the start route,
            // and the route itself is stored in o.
            graph.m = "android-app://androidx.navigation/".concat(startRoute).hashCode();
            graph.o = startRoute;
            $composer.h0(graph);
            cachedGraph = graph;
        }
        $composer.p(false);
        NavHostContent(navController, (js1) cachedGraph, modifier, enterTransition, exitTransition, popEnterTransition,
                popExitTransition, $composer, 14377032);
        tc2 scope = $composer.r();
        if (scope == null) {
            return;
        }
        // vg variant 2 stores every argument and the caller's $changed for restart.
        scope.d = new vg(navController, modifier, enterTransition, exitTransition, popEnterTransition, popExitTransition,
                builder, $changed, 2);
    }

    public static final void NavHostContent(ms1 navController, js1 graph, mo1 modifier, rt0 enterTransition,
            rt0 exitTransition, rt0 popEnterTransition, rt0 popExitTransition, l30 composer, int $changed) {
        hq contentAlignment = p4.o;
        gw0 $composer = (gw0) composer;
        $composer.Y(-1818191915);
        // The lifecycle owner is read first and the view model store owner after it. When nk1.a
        // returns null, the whole body is skipped and only the final message call runs.
        ug1 lifecycleOwner = (ug1) $composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        yd3 storeOwner = nk1.a($composer);
        if (storeOwner != null) {
            xd3 viewModelStore = storeOwner.getViewModelStore();
            navController.getClass();
            sl backQueue = navController.g;
            rt1 provider = navController.v;
            viewModelStore.getClass();
            is0 factory;
            // The bs1 view model is taken from the store with factory bs1.b. When it differs from
            // navController.p and the back stack is not empty, f.q is called with the message
            // instead of replacing p.
            if (!m81.f(navController.p,
                    (bs1) new wd3(viewModelStore, factory = bs1.b, 0).k(nd2.a(bs1.class)))) {
                if (!backQueue.isEmpty()) {
                    f.q("ViewModelStore should be set before setGraph call");
                    return;
                }
                navController.p = (bs1) new wd3(viewModelStore, factory, 0).k(nd2.a(bs1.class));
            }
            graph.getClass();
            LinkedHashMap navigatorStates = navController.w;
            kv2 graphNodes = graph.l;
            if (!m81.f(navController.c, graph)) {
                hs1 oldGraph = navController.c;
                if (oldGraph != null) {
                    // A copy of the keys of navController.m is iterated, so calls made inside the
                    // loop cannot change the list being walked.
                    ArrayList backStackIds = new ArrayList<>((Collection) navController.m.keySet());
                    int idCount = backStackIds.size();
                    int idIndex = 0;
                    while (idIndex < idCount) {
                        Object item = backStackIds.get(idIndex);
                        idIndex++;
                        Integer boxedId = (Integer) item;
                        boxedId.getClass();
                        int id = boxedId;
                        // Every navigator state's d flag is set true before navController.o and
                        // reset to false afterwards. When o returns true, k is called with the id,
                        // true and false.
                        Iterator stateIterator = ((Iterable) navigatorStates.values()).iterator();
                        while (stateIterator.hasNext()) {
                            ((xr1) stateIterator.next()).d = true;
                        }
                        rs1 optionsBuilder = new rs1();
                        fm0 animations = new fm0();
                        animations.a = -1;
                        animations.b = -1;
                        optionsBuilder.a = animations;
                        optionsBuilder.c = -1;
                        VarHandle.storeStoreFence();
                        optionsBuilder.b = true;
                        boolean restoreState = optionsBuilder.b;
                        int popUpTo = optionsBuilder.c;
                        boolean popUpToInclusive = optionsBuilder.d;
                        boolean restored = navController.o(id, null,
                                new qs1(false, restoreState, popUpTo, false, popUpToInclusive, animations.a, animations.b));
                        Iterator resetIterator = ((Iterable) navigatorStates.values()).iterator();
                        while (resetIterator.hasNext()) {
                            ((xr1) resetIterator.next()).d = false;
                        }
                        if (restored) {
                            navController.k(id, true, false);
                        }
                    }
                    // After the saved ids, k is called with the old graph's id, true and false
                    // before the new graph is stored in c.
                    navController.k(oldGraph.i, true, false);
                }
                navController.c = graph;
                Activity activity = navController.b;
                Context context = navController.a;
                Bundle navigatorState = navController.d;
                // The names list may be absent from the saved bundle, and then nothing is looked
                // up.
                if (navigatorState != null) {
                    ArrayList<String> names = navigatorState.getStringArrayList("android-support-nav:controller:navigatorState:names");
                    if (names != null) {
                        int nameCount = names.size();
                        int nameIndex = 0;
                        while (nameIndex < nameCount) {
                            Object item = names.get(nameIndex);
                            nameIndex++;
                            String name = (String) item;
                            name.getClass();
                            provider.b(name);
                            navigatorState.getBundle(name);
                        }
                    }
                }
                // Each saved entry must resolve to a destination through navController.c. A
                // missing one throws IllegalStateException naming the destination through ny0.C.
                Parcelable[] savedBackStack = navController.e;
                if (savedBackStack != null) {
                    for (Parcelable parcelable : savedBackStack) {
                        parcelable.getClass();
                        vr1 savedEntry = (vr1) parcelable;
                        int destinationId = savedEntry.e;
                        hs1 destination = navController.c(destinationId);
                        if (destination == null) {
                            int destinationCompanion = hs1.k;
                            String displayName = ny0.C(context, destinationId);
                            throw new IllegalStateException(mv2.p("Restoring the Navigation back stack failed: destination ",
                                    displayName, " cannot be found from the current destination ")
                                    .append(navController.e()).toString());
                        }
                        tr1 entry = savedEntry.a(context, destination, navController.f(), navController.p);
                        qt1 navigator = provider.b(destination.d);
                        // Navigator states are created on demand and stored in navController.w, so
                        // each navigator gets one xr1.
                        Object navigatorState1 = navigatorStates.get(navigator);
                        if (navigatorState1 == null) {
                            navigatorState1 = new xr1(navController, navigator);
                            navigatorStates.put(navigator, navigatorState1);
                        }
                        xr1 state = (xr1) navigatorState1;
                        backQueue.addLast(entry);
                        state.a(entry);
                        hs1 parent = entry.e.e;
                        if (parent != null) {
                            navController.g(entry, navController.d(parent.i));
                        }
                    }
                    // After r() is called, e is set to null so the saved stack is consumed only
                    // once.
                    navController.r();
                    navController.e = null;
                }
                Iterable navigators = (Iterable) fn1.R(provider.a).values();
                ArrayList unattached = new ArrayList<>();
                for (Object navigator : navigators) {
                    // Navigators whose b flag is false get their state (created if needed)
                    // assigned to a, and b is set true, so each is attached once.
                    if (!((qt1) navigator).b) {
                        unattached.add(navigator);
                    }
                }
                int unattachedCount = unattached.size();
                int unattachedIndex = 0;
                while (unattachedIndex < unattachedCount) {
                    Object item = unattached.get(unattachedIndex);
                    unattachedIndex++;
                    qt1 navigator = (qt1) item;
                    Object navigatorState1 = navigatorStates.get(navigator);
                    if (navigatorState1 == null) {
                        navigatorState1 = new xr1(navController, navigator);
                        navigatorStates.put(navigator, navigatorState1);
                    }
                    xr1 state = (xr1) navigatorState1;
                    navigator.getClass();
                    navigator.a = state;
                    navigator.b = true;
                }
                // With a graph and an empty back stack, a deep link from the activity intent is
                // tried when f_2 is false and an activity exists. Every other case calls h with
                // the graph itself. A non-empty back stack calls b() instead.
                if (navController.c != null && backQueue.isEmpty()) {
                    js1 startGraph;
                    if (!navController.f_2 && activity != null) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            Bundle extras = intent.getExtras();
                            int[] deepLinkIds;
                            if (extras != null) {
                                // Reading the int array can throw on a malformed extra. The error
                                // is logged, and the intent is then handled as if it carried no
                                // ids.
                                try {
                                    deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                                } catch (Exception e) {
                                    Log.e("NavController", "handleDeepLink() could not extract deepLink from " + intent, e);
                                    deepLinkIds = null;
                                }
                            } else {
                                deepLinkIds = null;
                            }
                            ArrayList deepLinkArgs;
                            if (extras != null) {
                                deepLinkArgs = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                            } else {
                                deepLinkArgs = null;
                            }
                            Bundle globalArgs = new Bundle();
                            Bundle deepLinkExtras;
                            if (extras != null) {
                                deepLinkExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                            } else {
                                deepLinkExtras = null;
                            }
                            if (deepLinkExtras != null) {
                                globalArgs.putAll(deepLinkExtras);
                            }
                            // Without explicit ids, the intent's data, action and type are matched
                            // against the graph. On a match the parent chain is walked to the
                            // root, skipping a node that is its parent's start destination
                            // (parent.m == node.i), and the ids are collected root first; the
                            // match's arguments are merged into globalArgs and deepLinkArgs is set
                            // to null.
                            if (deepLinkIds == null || deepLinkIds.length == 0) {
                                js1 root = navController.c;
                                root.getClass();
                                gs1 match = root.c(new lj(intent.getData(), intent.getAction(), intent.getType(), 11));
                                if (match != null) {
                                    hs1 matchedDestination = match.d;
                                    sl hierarchy = new sl();
                                    hs1 current = matchedDestination;
                                    while (true) {
                                        js1 parent = current.e;
                                        if (parent == null || parent.m != current.i) {
                                            hierarchy.addFirst(current);
                                        }
                                        if (m81.f(parent, null) || parent == null) {
                                            Iterable path = qy.H0(hierarchy);
                                            ArrayList pathIds = new ArrayList<>(ry.g0(path));
                                            for (hs1 node : (Iterable<hs1>) path) {
                                                pathIds.add(Integer.valueOf(node.i));
                                            }
                                            deepLinkIds = new int[pathIds.size()];
                                            int pathCount = pathIds.size();
                                            int target = 0;
                                            int source = 0;
                                            while (source < pathCount) {
                                                Object id = pathIds.get(source);
                                                source++;
                                                deepLinkIds[target] = ((Number) id).intValue();
                                                target++;
                                            }
                                            Bundle matchedArgs = matchedDestination.b(match.e);
                                            if (matchedArgs != null) {
                                                globalArgs.putAll(matchedArgs);
                                            }
                                            deepLinkArgs = null;
                                            break;
                                        }
                                        current = parent;
                                    }
                                }
                            }
                            // The first id must equal the root's id. Each later id is looked up
                            // with d(id, true) in searchGraph, which descends through nested
                            // graphs via their start id m, so later ids resolve inside the
                            // innermost start graph.
                            if (deepLinkIds != null && deepLinkIds.length != 0) {
                                js1 searchGraph = navController.c;
                                int idCount = deepLinkIds.length;
                                int position = 0;
                                String missingDestination;
                                while (true) {
                                    if (position >= idCount) {
                                        missingDestination = null;
                                        break;
                                    }
                                    int destinationId = deepLinkIds[position];
                                    hs1 found;
                                    if (position == 0) {
                                        hs1 root = navController.c;
                                        root.getClass();
                                        if (root.i == destinationId) {
                                            found = navController.c;
                                        } else {
                                            found = null;
                                        }
                                    } else {
                                        searchGraph.getClass();
                                        found = searchGraph.d(destinationId, true);
                                    }
                                    if (found == null) {
                                        int destinationCompanion = hs1.k;
                                        missingDestination = ny0.C(context, destinationId);
                                        break;
                                    }
                                    if (position != deepLinkIds.length - 1 && found instanceof js1) {
                                        searchGraph = (js1) found;
                                        while (true) {
                                            searchGraph.getClass();
                                            if (!(searchGraph.d(searchGraph.m, true) instanceof js1)) {
                                                break;
                                            }
                                            searchGraph = (js1) searchGraph.d(searchGraph.m, true);
                                        }
                                    }
                                    position++;
                                }
                                if (missingDestination == null) {
                                    // Every per-id bundle gets globalArgs and the intent under a
                                    // fixed key, plus the bundle at the same index of deepLinkArgs
                                    // when that list exists.
                                    globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
                                    int argsCount = deepLinkIds.length;
                                    Bundle[] argsArray = new Bundle[argsCount];
                                    for (int index = 0; index < argsCount; index++) {
                                        Bundle args = new Bundle();
                                        args.putAll(globalArgs);
                                        if (deepLinkArgs != null) {
                                            Bundle extraArgs = (Bundle) deepLinkArgs.get(index);
                                            if (extraArgs != null) {
                                                args.putAll(extraArgs);
                                            }
                                        }
                                        argsArray[index] = args;
                                    }
                                    int flags = intent.getFlags();
                                    int newTask = 0x10000000 & flags;
                                    // The first branch needs the 0x10000000 bit set and the 0x8000
                                    // bit clear. 268484608 is 0x1000C000, so the first intent of
                                    // the rebuilt stack gets both tested bits plus 0x4000.
                                    if (newTask != 0 && (flags & 0x8000) == 0) {
                                        intent.addFlags(32768);
                                        ArrayList intents = new ArrayList<>();
                                        ComponentName component = intent.getComponent();
                                        if (component == null) {
                                            component = intent.resolveActivity(context.getPackageManager());
                                        }
                                        if (component != null) {
                                            int insertAt = intents.size();
                                            try {
                                                // Parents found through et0.C are inserted at the
                                                // same position each time, so each newer parent
                                                // lands before the earlier ones, giving root-first
                                                // order ahead of the original intent.
                                                for (Intent parentIntent = et0.C(context, component); parentIntent != null;
                                                        parentIntent = et0.C(context, parentIntent.getComponent())) {
                                                    intents.add(insertAt, parentIntent);
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Log.e("TaskStackBuilder",
                                                        "Bad ComponentName while traversing activity parent metadata");
                                                throw new IllegalArgumentException(e);
                                            }
                                        }
                                        intents.add(intent);
                                        if (intents.isEmpty()) {
                                            f.q("No intents added to TaskStackBuilder; cannot startActivities");
                                            return;
                                        }
                                        Intent[] intentArray = (Intent[]) intents.toArray(new Intent[0]);
                                        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
                                        // Once the rebuilt stack is started, the current activity
                                        // finishes with no transition (0, 0).
                                        context.startActivities(intentArray, null);
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    } else if (newTask != 0) {
                                        // With both tested bits set, k is called with the root's
                                        // id when the back stack is not empty. Each id is then
                                        // passed to h with options from ai0, and a missing
                                        // destination throws.
                                        if (!backQueue.isEmpty()) {
                                            hs1 root = navController.c;
                                            root.getClass();
                                            navController.k(root.i, true, false);
                                        }
                                        int next;
                                        for (int index = 0; index < deepLinkIds.length; index = next) {
                                            int destinationId = deepLinkIds[index];
                                            next = index + 1;
                                            Bundle args = argsArray[index];
                                            hs1 destination = navController.c(destinationId);
                                            if (destination == null) {
                                                int destinationCompanion = hs1.k;
                                                String displayName = ny0.C(context, destinationId);
                                                throw new IllegalStateException(mv2.p("Deep Linking failed: destination ",
                                                        displayName, " cannot be found from the current destination ")
                                                        .append(navController.e()).toString());
                                            }
                                            rt0 optionsBlock = new ai0(1, destination, navController);
                                            rs1 optionsBuilder = new rs1();
                                            fm0 animations = new fm0();
                                            animations.a = -1;
                                            animations.b = -1;
                                            optionsBuilder.a = animations;
                                            optionsBuilder.c = -1;
                                            VarHandle.storeStoreFence();
                                            optionsBlock.j(optionsBuilder);
                                            boolean restoreState = optionsBuilder.b;
                                            int popUpTo = optionsBuilder.c;
                                            boolean popUpToInclusive = optionsBuilder.d;
                                            navController.h(destination, args, new qs1(false, restoreState, popUpTo, false,
                                                    popUpToInclusive, animations.a, animations.b));
                                        }
                                        // Setting f_2 makes the deep-link branch skip on later
                                        // passes, so the same intent is not handled twice.
                                        navController.f_2 = true;
                                    } else {
                                        // Without the 0x10000000 bit, the ids are walked through
                                        // nested start graphs and only the last destination is
                                        // passed to h. Its qs1 carries the root id followed by
                                        // true.
                                        js1 walkGraph = navController.c;
                                        int walkCount = deepLinkIds.length;
                                        for (int index = 0; index < walkCount; index++) {
                                            int destinationId = deepLinkIds[index];
                                            Bundle args = argsArray[index];
                                            hs1 node;
                                            if (index == 0) {
                                                node = navController.c;
                                            } else {
                                                walkGraph.getClass();
                                                node = walkGraph.d(destinationId, true);
                                            }
                                            if (node == null) {
                                                int destinationCompanion = hs1.k;
                                                String displayName = ny0.C(context, destinationId);
                                                throw new IllegalStateException("Deep Linking failed: destination "
                                                        + displayName + " cannot be found in graph " + walkGraph);
                                            }
                                            if (index != deepLinkIds.length - 1) {
                                                if (node instanceof js1) {
                                                    walkGraph = (js1) node;
                                                    while (true) {
                                                        walkGraph.getClass();
                                                        if (!(walkGraph.d(walkGraph.m, true) instanceof js1)) {
                                                            break;
                                                        }
                                                        walkGraph = (js1) walkGraph.d(walkGraph.m, true);
                                                    }
                                                }
                                            } else {
                                                hs1 root = navController.c;
                                                root.getClass();
                                                int rootId = root.i;
                                                navController.h(node, args, new qs1(false, false, rootId, true, false, 0, 0));
                                            }
                                        }
                                        navController.f_2 = true;
                                    }
                                } else {
                                    // A deep link whose destination is missing is logged, and h is
                                    // called with the graph instead.
                                    Log.i("NavController",
                                            "Could not find destination " + missingDestination
                                            + " in the navigation graph, ignoring the deep link from " + intent);
                                    startGraph = navController.c;
                                    startGraph.getClass();
                                    navController.h(startGraph, null, null);
                                }
                            } else {
                                startGraph = navController.c;
                                startGraph.getClass();
                                navController.h(startGraph, null, null);
                            }
                        } else {
                            startGraph = navController.c;
                            startGraph.getClass();
                            navController.h(startGraph, null, null);
                        }
                    } else {
                        startGraph = navController.c;
                        startGraph.getClass();
                        navController.h(startGraph, null, null);
                    }
                } else {
                    navController.b();
                }
            } else {
                // The graphs are equal here. Each node of the given graph is written into the
                // current graph's table at the position ti3.I finds for the same key, after ar.x
                // runs if the table's d flag is set.
                AbstractList entries = backQueue;
                int nodeCount = graphNodes.f();
                for (int index = 0; index < nodeCount; index++) {
                    hs1 node = (hs1) graphNodes.g(index);
                    js1 currentGraph = navController.c;
                    currentGraph.getClass();
                    int key = currentGraph.l.d(index);
                    js1 targetGraph = navController.c;
                    targetGraph.getClass();
                    kv2 targetNodes = targetGraph.l;
                    if (targetNodes.d) {
                        ar.x(targetNodes);
                    }
                    int slot = ti3.I(targetNodes.e, targetNodes.g, key);
                    if (slot >= 0) {
                        Object[] values = targetNodes.f;
                        Object previous = values[slot];
                        values[slot] = node;
                    }
                }
                // Each back stack entry's destination is then looked up again by walking its
                // parent chain from the outermost parent with d(id, true), and the result replaces
                // entry.e.
                for (tr1 entry : (AbstractList<tr1>) entries) {
                    int destinationCompanion = hs1.k;
                    hs1 destination = entry.e;
                    destination.getClass();
                    gn1 hierarchy = qy.k0(bo2.P(bo2.N(destination, i4.x)));
                    hs1 current = navController.c;
                    current.getClass();
                    ListIterator iterator = hierarchy.listIterator(0);
                    while (true) {
                        ListIterator reversed = (ListIterator) ((wf2) iterator).e;
                        if (!reversed.hasPrevious()) {
                            break;
                        }
                        hs1 node = (hs1) reversed.previous();
                        if (m81.f(node, navController.c) && current.equals(graph) || !(current instanceof js1)) {
                            continue;
                        }
                        current = ((js1) current).d(node.i, true);
                        current.getClass();
                    }
                    entry.e = current;
                }
            }
            // The composable navigator must be a t20. Otherwise only restart variant 1 is
            // registered and nothing is drawn.
            qt1 composableNavigator = provider.b("composable");
            t20 composeNavigator;
            if (composableNavigator instanceof t20) {
                composeNavigator = (t20) composableNavigator;
            } else {
                composeNavigator = null;
            }
            if (composeNavigator == null) {
                tc2 scope = $composer.r();
                if (scope != null) {
                    scope.d = new os1(navController, graph, modifier, enterTransition, exitTransition, popEnterTransition,
                            popExitTransition, $changed, 1);
                }
            } else {
                // ti3.j gets true when the navigator's back stack list holds more than one entry,
                // together with ih variant 8 holding the controller.
                ti3.j(((List) py0.F(composeNavigator.b().e, $composer, 8).getValue()).size() > 1, new ih(8, navController),
                        $composer, 0, 0);
                in1.w(lifecycleOwner, new ai0(2, navController, lifecycleOwner), $composer);
                rh2 saveableStateHolder = fy0.z($composer);
                br1 transitionsInProgress = py0.F(navController.j, $composer, 8);
                $composer.X(-492369756);
                Object cachedVisible = $composer.K();
                ol empty = k30.a;
                // The derived value over transitionsInProgress is created once, and qy.x0 of its
                // list gives the entry passed to mx0.I.
                if (cachedVisible == empty) {
                    cachedVisible = su2.b(new ih(9, transitionsInProgress));
                    $composer.h0(cachedVisible);
                }
                $composer.p(false);
                jw2 visibleEntries = (jw2) cachedVisible;
                tr1 backStackEntry = (tr1) qy.x0((List) visibleEntries.getValue());
                $composer.X(-492369756);
                Object cachedZIndices = $composer.K();
                // zIndices starts empty and is kept in the cache, and both as1 and the wu effect
                // receive the same map.
                if (cachedZIndices == empty) {
                    cachedZIndices = new LinkedHashMap<>();
                    $composer.h0(cachedZIndices);
                }
                $composer.p(false);
                Map zIndices = (Map) cachedZIndices;
                $composer.X(1822177954);
                // With no entry chosen, nothing is drawn for composable destinations, but the
                // dialog navigator below is still handled.
                if (backStackEntry != null) {
                    $composer.X(1618982084);
                    boolean enterInvalid = $composer.f(composeNavigator) | $composer.f(popEnterTransition)
                            | $composer.f(enterTransition);
                    Object cachedEnter = $composer.K();
                    if (enterInvalid || cachedEnter == empty) {
                        cachedEnter = new ps1(composeNavigator, popEnterTransition, enterTransition, 0);
                        $composer.h0(cachedEnter);
                    }
                    $composer.p(false);
                    rt0 finalEnter = (rt0) cachedEnter;
                    $composer.X(1618982084);
                    boolean exitInvalid = $composer.f(composeNavigator) | $composer.f(popExitTransition)
                            | $composer.f(exitTransition);
                    Object cachedExit = $composer.K();
                    if (exitInvalid || cachedExit == empty) {
                        cachedExit = new ps1(composeNavigator, popExitTransition, exitTransition, 1);
                        $composer.h0(cachedExit);
                    }
                    $composer.p(false);
                    rt0 finalExit = (rt0) cachedExit;
                    j83 transition = mx0.I(backStackEntry, "entry", $composer, 56);
                    gw.a(transition, modifier, new as1(zIndices, composeNavigator, finalEnter, finalExit, visibleEntries, 1),
                            contentAlignment, i4.z, ma0.r($composer, -1440061047, new ns1(saveableStateHolder, visibleEntries)),
                            $composer, 221184);
                    in1.A(transition.c(), transition.d.getValue(),
                            new wu(transition, zIndices, visibleEntries, composeNavigator, null), $composer);
                    Boolean effectKey = Boolean.TRUE;
                    $composer.X(511388516);
                    boolean disposeInvalid = $composer.f(visibleEntries) | $composer.f(composeNavigator);
                    Object cachedDispose = $composer.K();
                    if (disposeInvalid || cachedDispose == empty) {
                        cachedDispose = new ai0(3, visibleEntries, composeNavigator);
                        $composer.h0(cachedDispose);
                    }
                    $composer.p(false);
                    in1.w(effectKey, (rt0) cachedDispose, $composer);
                }
                $composer.p(false);
                // The dialog navigator is optional: without it restart variant 2 is stored, and
                // with it in1.v draws the dialogs before variant 0 is stored.
                qt1 dialogNavigator = provider.b("dialog");
                pe0 dialogs;
                if (dialogNavigator instanceof pe0) {
                    dialogs = (pe0) dialogNavigator;
                } else {
                    dialogs = null;
                }
                if (dialogs == null) {
                    tc2 scope = $composer.r();
                    if (scope != null) {
                        scope.d = new os1(navController, graph, modifier, enterTransition, exitTransition,
                                popEnterTransition, popExitTransition, $changed, 2);
                    }
                } else {
                    in1.v(dialogs, $composer, 0);
                    tc2 scope = $composer.r();
                    if (scope != null) {
                        scope.d = new os1(navController, graph, modifier, enterTransition, exitTransition,
                                popEnterTransition, popExitTransition, $changed, 0);
                    }
                }
            }
            return;
        }
        // Reached only when nk1.a returned null.
        f.q("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner");
    }

    /**
     * Both fields come from the "DDRDev" entry through putIfKnown, so unusable values are left
     * out. When the finished map is empty, a dv0 restart without the modifier is registered and
     * the function returns before drawing anything. Otherwise the first field becomes the subtitle
     * and only the second goes into the detail map.
     */
    public static final void showMemorySection(HardwareInfo info, vt0 setToast, mo1 modifier, l30 composer, int $changed) {
        Map values = info.values;
        setToast.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(-1331009570);
        int $dirty = ($composer.h(info) ? 4 : 2) | $changed | ($composer.h(setToast) ? 32 : 16) | 0x180;
        if ($composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
            zm1 details = new zm1();
            HardwareCollector collector = HardwareCollector.INSTANCE;
            putIfKnown(details, "\u5382\u5bb6",
                    HardwareCollector.extractValue((String) values.get("DDRDev"), "Device manufacture"));
            putIfKnown(details, "\u7c7b\u578b",
                    HardwareCollector.extractValue((String) values.get("DDRDev"), "Device version"));
            // The card is drawn from the map returned by details.b(), and that returned map is
            // what the emptiness check reads.
            zm1 section = details.b();
            if (section.isEmpty()) {
                tc2 scope = $composer.r();
                if (scope != null) {
                    dv0 restart = new dv0(12);
                    restart.e = info;
                    restart.f = setToast;
                    VarHandle.storeStoreFence();
                    scope.d = restart;
                    return;
                }
                return;
            }
            // SectionTitle is drawn first with the same fixed title that InfoSection receives.
            SectionTitle("\u8fd0\u884c\u5185\u5b58\uff08RAM\uff09", null, $composer, 6);
            String manufacturer = (String) section.get("\u5382\u5bb6");
            AbstractMap filtered = new LinkedHashMap<>();
            for (Map.Entry entry : (Iterable<Map.Entry>) (an1) section.entrySet()) {
                // Only the entry whose key equals the second label is copied, so the first label
                // never appears in the detail map.
                if (m81.f((String) entry.getKey(), "\u7c7b\u578b")) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            InfoSection("\u8fd0\u884c\u5185\u5b58\uff08RAM\uff09", manufacturer, filtered, setToast, 0, $composer,
                    $dirty << 6 & 0x1c00 | 0x6006, 32);
            modifier = jo1.a;
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            gz0 restart = new gz0(1);
            restart.e = info;
            restart.f = setToast;
            restart.g = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    // Stores the trimmed value unless it is empty or a placeholder such as "unknown".
    public static final void putIfKnown(zm1 $this$putIfKnown, String key, String rawValue) {
        String value = null;
        if (rawValue != null) {
            String trimmed = ex2.y0(rawValue).toString();
            // The comparisons ignore case, so "Unknown", "NULL" and "n/a" are dropped too. A null
            // rawValue never reaches ex2.y0.
            if (trimmed != null && trimmed.length() != 0 && !trimmed.equalsIgnoreCase("unknown")
                    && !trimmed.equalsIgnoreCase("null") && !trimmed.equalsIgnoreCase("N/A")) {
                value = trimmed;
            }
        }
        if (value != null) {
            $this$putIfKnown.put(key, value);
        }
    }

    /**
     * setToast, title, subtitle and details are captured by the gc click holder, and subtitle,
     * limit and details by kz0 for the card content. Bit 0x20 of $default replaces limit with
     * Integer.MAX_VALUE before use.
     */
    public static final void InfoSection(String title, String subtitle, Map details, vt0 setToast, int limit,
            l30 composer, int $changed, int $default) {
        gw0 $composer = (gw0) composer;
        $composer.Y(-947064469);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.f(subtitle) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // Bit 0x200 of $changed selects h over f for details.
            $dirty |= (($changed & 0x200) == 0 ? $composer.f(details) : $composer.h(details)) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(setToast) ? 2048 : 1024;
        }
        int modifierBits = $changed & 0x6000;
        jo1 companion = jo1.a;
        if (modifierBits == 0) {
            // The modifier slot compares the constant jo1.a, not a parameter.
            $dirty |= $composer.f(companion) ? 16384 : 8192;
        }
        int limitDefault = $default & 0x20;
        if (limitDefault != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.d(limit) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and slots 0-5, and 74898 is 0x12492.
        if ($composer.N($dirty & 1, (0x12493 & $dirty) != 74898)) {
            if (limitDefault != 0) {
                limit = Integer.MAX_VALUE;
            }
            mo1 cardModifier = xs2.b(companion, 1.0F);
            // The click holder is rebuilt when the setToast, title or subtitle slot holds 4, or
            // when the details slot holds 4 or has bit 0x200 with h reporting a change. limit is
            // not part of this test.
            int invalid = (($dirty & 0x1c00) == 2048 ? 1 : 0) | ((($dirty & 0xe) == 4 ? 1 : 0)
                    | (($dirty & 0x70) == 32 ? 1 : 0)
                    | (($dirty & 0x380) != 256 && (($dirty & 0x200) == 0 || !$composer.h(details)) ? 0 : 1));
            Object cachedClick = $composer.K();
            if (invalid != 0 || cachedClick == k30.a) {
                gc onClick = new gc(1);
                cachedClick = onClick;
                onClick.e = setToast;
                onClick.f = title;
                onClick.g = subtitle;
                onClick.h = details;
                VarHandle.storeStoreFence();
                $composer.h0(cachedClick);
            }
            gt0 onClick = (gt0) cachedClick;
            kz0 content = new kz0();
            content.d = subtitle;
            content.e = limit;
            content.f = details;
            VarHandle.storeStoreFence();
            bw.c(cardModifier, 0.0F, null, null, null, onClick, ma0.T(-438476235, content, $composer), $composer, 805306368);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            lz0 restart = new lz0(0);
            restart.h = title;
            restart.i = subtitle;
            restart.j = details;
            restart.k = setToast;
            restart.e = limit;
            restart.f = $changed;
            restart.g = $default;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void DisplayInfoCard(String panelName, String resolution, String refreshRate, vt0 setToast,
            mo1 modifier, boolean loading, l30 composer, int $changed) {
        setToast.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(-1780825076);
        int $dirty = $changed | ($composer.f(panelName) ? 4 : 2) | ($composer.f(resolution) ? 32 : 16)
                | ($composer.f(refreshRate) ? 256 : 128) | ($composer.h(setToast) ? 2048 : 1024) | 0x6000
                | ($composer.g(loading) ? 131072 : 65536);
        if ($composer.N($dirty & 1, (0x12493 & $dirty) != 74898)) {
            String placeholder;
            // The placeholder is one of two fixed texts chosen by loading, and it stands in for
            // any missing value.
            if (loading) {
                placeholder = "\u8bfb\u53d6\u4e2d\u2026";
            } else {
                placeholder = "\u672a\u83b7\u53d6\u5230";
            }
            zm1 details = new zm1();
            String rate = null;
            String resolutionText;
            if (resolution != null) {
                // A resolution for which ex2.l0 is true counts as missing and shows the
                // placeholder.
                if (!ex2.l0(resolution)) {
                    resolutionText = resolution;
                } else {
                    resolutionText = null;
                }
                if (resolutionText == null) {
                    resolutionText = placeholder;
                }
            } else {
                resolutionText = placeholder;
            }
            details.put("\u5206\u8fa8\u7387", resolutionText);
            if (refreshRate != null) {
                if (!ex2.l0(refreshRate)) {
                    rate = refreshRate;
                }
                // A present rate overwrites the placeholder with rate + " Hz", so "120" becomes
                // "120 Hz". Otherwise the refresh entry shows the same placeholder as a missing
                // resolution.
                if (rate != null) {
                    placeholder = rate.concat(" Hz");
                }
            }
            details.put("\u5f53\u524d\u5237\u65b0\u7387", placeholder);
            // $dirty << 3 & 0x70 moves panelName's slot into the subtitle slot, and $dirty &
            // 0x1c00 keeps setToast in slot 3. 0x30006 fixes the title and limit slots at 6 and
            // 0x6000 the modifier slot, leaving details to be checked.
            InfoSection("\u5c4f\u5e55", panelName, details.b(), setToast, 1, $composer,
                    $dirty << 3 & 0x70 | 0x30006 | $dirty & 0x1c00 | 0x6000, 0);
            modifier = jo1.a;
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            hz0 restart = new hz0(0);
            restart.f = panelName;
            restart.g = resolution;
            restart.h = refreshRate;
            restart.i = setToast;
            restart.j = modifier;
            restart.e = loading;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void CenteredContent(mo1 modifier, e20 content, l30 composer, int $changed) {
        gw0 $composer = (gw0) composer;
        $composer.Y(-1854833411);
        // Only the modifier is compared, and the content slot keeps the caller's bits.
        int $dirty = $changed | ($composer.f(modifier) ? 4 : 2);
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            Object cachedPolicy = $composer.K();
            // ic.j is stored on the first pass and reused as the measure policy afterwards.
            if (cachedPolicy == k30.a) {
                cachedPolicy = ic.j;
                $composer.h0(cachedPolicy);
            }
            pn1 measurePolicy = (pn1) cachedPolicy;
            int compositeKeyHash = Long.hashCode($composer.T);
            w52 localMap = $composer.l();
            mo1 materialized = ma0.P($composer, modifier);
            e30.b.getClass();
            $composer.a0();
            if ($composer.S) {
                $composer.k(vc1.V);
            } else {
                $composer.k0();
            }
            qo2.U($composer, p4.K, measurePolicy);
            qo2.U($composer, p4.J, localMap);
            qo2.U($composer, p4.L, Integer.valueOf(compositeKeyHash));
            qo2.P($composer);
            qo2.U($composer, p4.I, materialized);
            content.h($composer, 6);
            $composer.p(true);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            sl2 restart = new sl2(1);
            restart.e = modifier;
            restart.f = content;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void CharacterCounter(String label, String text, int maxLength, rt0 onValueChange,
            String supportingText, boolean enabled, l30 composer, int $changed, int $default) {
        text.getClass();
        onValueChange.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(-938492421);
        int $dirty = ($composer.f(text) ? 32 : 16) | $changed;
        // label has no check of its own and keeps its caller bits. text takes slot 1, maxLength
        // slot 2 (when the caller left it clear) and onValueChange slot 3.
        int $dirty1 = (($changed & 0x180) == 0 ? $dirty | ($composer.d(maxLength) ? 256 : 128) : $dirty)
                | ($composer.h(onValueChange) ? 2048 : 1024);
        // 0x36000 fixes slots 4 and 5 at 6. When supporting text is defaulted, 0x1b6000 also fixes
        // slot 6.
        int $dirty2 = 0x36000 | $dirty1;
        int supportingDefault = $default & 0x40;
        int $dirty3;
        String supporting = supportingText;
        if (supportingDefault != 0) {
            $dirty3 = $dirty1 | 0x1b6000;
        } else {
            $dirty3 = $dirty2 | ($composer.f(supportingText) ? 1048576 : 524288);
        }
        int $dirty4 = $dirty3 | ($composer.g(enabled) ? 8388608 : 4194304);
        // 0x492493 covers bit 0 and slots 0-7, and 4793490 is 0x492492.
        if ($composer.N($dirty4 & 1, (0x492493 & $dirty4) != 4793490)) {
            if (supportingDefault != 0) {
                supporting = null;
            }
            mo1 columnModifier = ti3.a0(xs2.b(jo1.a, 1.0F), 16.0F, 12.0F);
            nz measurePolicy = lz.a(l81.c, p4.w, $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.T);
            w52 localMap = $composer.l();
            mo1 materialized = ma0.P($composer, columnModifier);
            e30.b.getClass();
            $composer.a0();
            if ($composer.S) {
                $composer.k(vc1.V);
            } else {
                $composer.k0();
            }
            qo2.U($composer, p4.K, measurePolicy);
            qo2.U($composer, p4.J, localMap);
            qo2.U($composer, p4.L, Integer.valueOf(compositeKeyHash));
            qo2.P($composer);
            qo2.U($composer, p4.I, materialized);
            sw2 typography = m53.b;
            j53 labelStyle = ((k53) $composer.j(typography)).a();
            sw2 colors = kz.a;
            // The label alpha is 1.0 when enabled and 0.6 otherwise, applied to the i() color from
            // kz.a.
            rw0.f(label, null, xy.c(enabled ? 1.0F : 0.6F, ((jz) $composer.j(colors)).i()), 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, labelStyle, $composer, 6, 0, 131066);
            gb2 contentColor = a60.a.a(xy.a(((jz) $composer.j(colors)).i()));
            rj1 field = new rj1();
            field.d = text;
            field.e = onValueChange;
            field.f = label;
            field.g = enabled;
            field.h = maxLength;
            VarHandle.storeStoreFence();
            m81.a(contentColor, ma0.T(1313593265, field, $composer), $composer, 56);
            // The counter shows "length/max", followed by two spaces and the supporting text when
            // there is any: "hello", 20 and "x" give "5/20  x". length() counts UTF-16 units, so a
            // character outside the BMP adds 2.
            String counter = supporting != null ? text.length() + "/" + maxLength + "  " + supporting
                    : text.length() + "/" + maxLength;
            j53 counterStyle = ((k53) $composer.j(typography)).c();
            rw0.f(counter, null, xy.c(enabled ? 1.0F : 0.6F, ((jz) $composer.j(colors)).m()), 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, counterStyle, $composer, 0, 0, 131066);
            $composer.p(true);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            sj1 restart = new sj1();
            restart.d = label;
            restart.e = text;
            restart.f = maxLength;
            restart.g = onValueChange;
            restart.h = supporting;
            restart.i = enabled;
            restart.j = $changed;
            restart.k = $default;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void AppInfoRow(u63 appInfo, l30 composer, int $changed) {
        appInfo.getClass();
        gw0 $composer = (gw0) composer;
        $composer.Y(-1007358653);
        int $dirty = ($composer.f(appInfo) ? 4 : 2) | $changed;
        // Mask 3 covers bit 0 and the low bit of slot 0, so only appInfo or bit 0 can make the
        // body run.
        if ($composer.N($dirty & 1, ($dirty & 3) != 2)) {
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
            String title = appInfo.a;
            String summary = appInfo.d;
            boolean appInfoChanged = ($dirty & 0xe) == 4;
            // The fm1 click holder keeps appInfo and the context. It is rebuilt when h reports a
            // new context or appInfo's slot holds 4.
            boolean invalid = $composer.h(context) | appInfoChanged;
            Object cachedClick = $composer.K();
            if (invalid || cachedClick == k30.a) {
                fm1 onClick = new fm1(13);
                cachedClick = onClick;
                onClick.f_2 = appInfo;
                onClick.e = context;
                VarHandle.storeStoreFence();
                $composer.h0(cachedClick);
            }
            // ma0.a gets appInfo.a as the title and appInfo.d as the summary.
            ma0.a(title, null, summary, null, null, (gt0) cachedClick, false, $composer, 0, 0, 7158);
        } else {
            $composer.Q();
        }
        tc2 scope = $composer.r();
        if (scope != null) {
            zm2 restart = new zm2(7);
            restart.e = appInfo;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}
