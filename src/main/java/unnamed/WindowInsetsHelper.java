/*
 * CONSUMED is computed once at class load: a builder is chosen by SDK level, its insets are built
 * with b, and getInsetsForRoot, getInsetsForLayout and getInsetsForDraw are chained through the a
 * field of each result. inset returns that shared value for every call. equals and hashCode go
 * through the overridable getters, so subclasses that override them are compared by their own
 * values.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Base insets implementation: every query answers with empty insets, no cutout and no bounding rects.
 */
public class WindowInsetsHelper {

    public static final xf3 CONSUMED;

    public final xf3 insets;

    static {
        // Levels 36, 35 and 34 pick kf3, jf3 and if3; any lower level falls back to hf3.
        int target = Build.VERSION.SDK_INT;
        CONSUMED = (target >= 36 ? new kf3() : target >= 35 ? new jf3() : target >= 34 ? new if3() : new hf3()).b()
                .a.getInsetsForRoot().a.getInsetsForLayout().a.getInsetsForDraw();
    }

    public WindowInsetsHelper(xf3 wrapped) {
        this.insets = wrapped;
    }

    public void setBoundingRects(Rect[][] rects) {}

    public void setSafeRects(Rect[][] rects) {}

    public xf3 getInsetsForRoot() {
        return insets;
    }

    public xf3 getInsetsForLayout() {
        return insets;
    }

    public xf3 getInsetsForDraw() {
        return insets;
    }

    public void applyToView(View unused) {}

    public void onApplyInsets(xf3 unusedInsets) {}

    public void attachToView(View unused) {}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowInsetsHelper)) return false;
        WindowInsetsHelper otherCompat = (WindowInsetsHelper) other;

        // Only consumed, round, insets, stable insets and cutout are compared, so helpers that
        // differ in other queries, such as per-type insets, still compare equal; hashCode uses the
        // same five values to stay consistent.
        return isConsumed() == otherCompat.isConsumed()
                && isRound() == otherCompat.isRound()
                && Objects.equals(getInsets(), otherCompat.getInsets())
                && Objects.equals(getStableInsets(), otherCompat.getStableInsets())
                && Objects.equals(getDisplayCutout(), otherCompat.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), isRound(), getInsets(), getStableInsets(),
                getDisplayCutout());
    }

    public List<Rect> getBoundingRects(int unusedAnyType) { return Collections.emptyList(); }

    public List<Rect> getUnsafeRects(int unusedAnyType) { return Collections.emptyList(); }

    /**
     * Returns the insets for the given type mask; always empty here.
     */
    public n61 getInsetsForType(int typeMask) {
        return n61.e;
    }

    /**
     * Returns empty insets, or reports an error and returns {@code null} when the mask contains the IME type (8).
     */
    public n61 getMaxInsets(int typeMask) {
        if ((typeMask & 8) == 0) {
            return n61.e;
        }
        f.o("Unable to query the maximum insets for IME");
        return null;
    }

    /**
     * The gesture, mandatory gesture and tappable getters all fall back to getInsets, so a
     * subclass that overrides getInsets changes them too.
     */
    public n61 getSystemGestureInsets() {
        return getInsets();
    }

    public n61 getStableInsets() {
        return n61.e;
    }

    public n61 getMandatorySystemGestureInsets() {
        return getInsets();
    }

    public n61 getTappableElementInsets() {
        return getInsets();
    }

    public n61 getInsets() {
        return n61.e;
    }

    public gf0 getDisplayCutout() {
        return null;
    }

    public void setSystemBarsListener(if0 listener) {}

    public void clearCache() {}

    /**
     * Any four amounts give the shared CONSUMED value; the arguments are not read.
     */
    public xf3 inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isRound() { return false; }

    public boolean isConsumed() {
        return false;
    }

    /**
     * Every type mask reports visible in this base class.
     */
    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setInsetsArray(n61[] insetsArray) {}

    public void setInsets(n61 cached) {}

    public void setConsumed(xf3 insets) {}

    public void setTypes(int types) {}
}
