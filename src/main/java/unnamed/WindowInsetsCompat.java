/*
 * Wraps window insets behind a helper object picked by platform level. The factory builds the
 * helper from platform WindowInsets according to the running SDK, while the copy constructor
 * clones a helper by its type; equality and hashing defer to the helper. A static default instance
 * is chosen once at class load. subtractInsets shrinks a four-sided value without going below
 * zero.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class WindowInsetsCompat {

    /**
     * Chosen once at class load: API 34 or newer uses the API 34 instance, and anything older the
     * API 29 one.
     */
    public static WindowInsetsCompat defaultInstance;

    public WindowInsetsHelper impl;

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            WindowInsetsCompat.defaultInstance = InsetsImplApi34.INSTANCE;
        } else {
            WindowInsetsCompat.defaultInstance = InsetsImplApi29.INSTANCE;
        }
    }

    /**
     * The first matching type check wins, so the newest-to-oldest order matters. The API 35 and 34
     * copies also need the running SDK to be at least that level; otherwise the later checks
     * decide. A null source, or a helper of none of the listed types, leaves a plain
     * WindowInsetsHelper.
     */
    public WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        if (windowInsetsCompat != null) {
            WindowInsetsHelper insetsHelper = windowInsetsCompat.impl;
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 35 && insetsHelper instanceof InsetsImplApi35) {
                this.impl = new InsetsImplApi35(this, (InsetsImplApi35) insetsHelper);
            }
            else if (sdkVersion >= 34 && insetsHelper instanceof InsetsImplApi34) {
                this.impl = new InsetsImplApi34(this, (InsetsImplApi34) insetsHelper);
            }
            else if (insetsHelper instanceof InsetsImplApi30) {
                this.impl = new InsetsImplApi30(this, (InsetsImplApi30) insetsHelper);
            }
            else if (insetsHelper instanceof InsetsImplApi29) {
                this.impl = new InsetsImplApi29(this, (InsetsImplApi29) insetsHelper);
            }
            else if (insetsHelper instanceof InsetsImplApi28) {
                this.impl = new InsetsImplApi28(this, (InsetsImplApi28) insetsHelper);
            }
            else if (insetsHelper instanceof InsetsImplApi26) {
                this.impl = new InsetsImplApi26(this, (InsetsImplApi26) insetsHelper);
            }
            else if (insetsHelper instanceof InsetsImplApi21) {
                this.impl = new InsetsImplApi21(this, (InsetsImplApi21) insetsHelper);
            }
            else if (insetsHelper instanceof InsetsImplWrapped) {
                this.impl = new InsetsImplWrapped(this, (InsetsImplWrapped) insetsHelper);
            }
            else {
                this.impl = new WindowInsetsHelper(this);
            }
            // After the copy, the source helper receives the new wrapper through onApplyInsets.
            insetsHelper.onApplyInsets(this);
        }
        else {
            this.impl = new WindowInsetsHelper(this);
        }
    }

    public static BoundValue subtractInsets(BoundValue insets, int left, int top, int right, int bottom) {
        // Each side is reduced and clamped at zero: left 10 minus 4 gives 6, and left 3 minus 5
        // gives 0.
        int adjustedLeft = Math.max(0, insets.left - left);
        int adjustedTop = Math.max(0, insets.top - top);
        int adjustedRight = Math.max(0, insets.right - right);
        int adjustedBottom = Math.max(0, insets.bottom - bottom);
        // When no side changed, for example when all amounts are zero, the same instance is
        // returned instead of a new one.
        if (adjustedLeft == insets.left && adjustedTop == insets.top && adjustedRight == insets.right
                && adjustedBottom == insets.bottom) {
            return insets;
        }
        BoundValue helper = BoundValue.of(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom);
        return helper;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets platformInsets) {
        // Throws NullPointerException at once when platformInsets is null.
        platformInsets.getClass();
        WindowInsetsCompat result = new WindowInsetsCompat();
        int sdkVersion = Build.VERSION.SDK_INT;
        WindowInsetsHelper impl;
        // There are helpers for SDK 35, 34, 30, 29, 28 and 26 and up; below 26 the API 21 helper
        // is used.
        if (sdkVersion >= 35) {
            impl = new InsetsImplApi35(result, platformInsets);
            result.impl = impl;
        }
        else if (sdkVersion >= 34) {
            impl = new InsetsImplApi34(result, platformInsets);
            result.impl = impl;
        }
        else if (sdkVersion >= 30) {
            impl = new InsetsImplApi30(result, platformInsets);
            result.impl = impl;
        }
        else if (sdkVersion >= 29) {
            impl = new InsetsImplApi29(result, platformInsets);
            result.impl = impl;
        }
        else if (sdkVersion >= 28) {
            impl = new InsetsImplApi28(result, platformInsets);
            result.impl = impl;
        }
        else if (sdkVersion >= 26) {
            impl = new InsetsImplApi26(result, platformInsets);
            result.impl = impl;
        }
        else {
            impl = new InsetsImplApi21(result, platformInsets);
            result.impl = impl;
        }
        VarHandle.storeStoreFence();
        // View-derived state is added only for a non-null view that is attached to a window;
        // otherwise these steps are skipped.
        if (view != null && view.isAttachedToWindow()) {
            int types = SystemUiFlags.DEFAULT;
            // The steps run in this order: consumed state from the view, apply to and attach to
            // the root view, clear the cache, then set types from the window's system UI
            // visibility flags.
            impl.setConsumed(ViewInsets.fromView(view));
            View rootView = view.getRootView();
            impl.applyToView(rootView);
            impl.attachToView(rootView);
            impl.clearCache();
            int flags = view.getWindowSystemUiVisibility();
            impl.setTypes(flags);
        }
        return result;
    }

    public final WindowInsets getWindowInsets() {
        WindowInsetsHelper impl = this.impl;
        // Only a wrapped helper exposes platform insets; any other helper, or none, gives null.
        if (impl instanceof InsetsImplWrapped) {
            WindowInsets insets = ((InsetsImplWrapped) impl).platformInsets;
            return insets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof WindowInsetsCompat)) return false;
        WindowInsetsCompat other = (WindowInsetsCompat) object;
        // Two instances are equal when their helpers are equal, including when both helpers are
        // null.
        return Objects.equals(this.impl, other.impl);
    }

    @Override
    public final int hashCode() {
        WindowInsetsHelper impl = this.impl;
        // A null helper hashes to 0, matching equals, which treats two null helpers as equal.
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }

    /**
     * Leaves impl null; toWindowInsetsCompat sets it right after construction.
     */
    public WindowInsetsCompat() {}
}
