/*
 * Shrinks window insets, and both bounds of an insets animation, by the gaps between a host view
 * and its content. The mode field picks the host and the method: mode 0 hands plain insets to an
 * od3 host, and for animations it measures a layout node's position against the root size. Any
 * other mode measures the first child of an ne0 container. In every path each gap is clamped at
 * zero, and an all-zero gap returns the input object unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsPaddingHandler extends cf3 {
    public final int mode;

    public final ViewGroup host;

    /**
     * mode decides which cast d and e apply to host, so host must be an od3 for mode 0 and an ne0
     * for any other mode, or the casts throw ClassCastException.
     */
    public InsetsPaddingHandler(ViewGroup host, int i) {
        super(1);
        this.mode = i;
        this.host = host;
    }

    @Override
    public final xf3 d(xf3 windowInsets, List list) {
        int i = this.mode;
        ViewGroup host = this.host;
        switch (i) {
            case 0:
                return ((od3) host).e(windowInsets);
            default:
                ne0 container = (ne0) host;
                // When the container's p flag is set, the insets pass through untouched.
                if (!container.p) {
                    View childAt = container.getChildAt(0);
                    // Each gap is the distance from a child edge to the matching container edge,
                    // clamped at zero; e.g. a child at left 12 whose right edge is 290 in a
                    // 300-wide container gives left 12 and right 10.
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, container.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, container.getHeight() - childAt.getBottom());
                    return (max == 0 && max2 == 0 && max3 == 0 && max4 == 0) ? windowInsets : windowInsets.a.inset(max, max2, max3, max4);
                }
                return windowInsets;
        }
    }

    @Override
    public final a72 e(ef3 animation, a72 windowInsetsAnimationCompat) {
        int i = this.mode;
        ViewGroup host = this.host;
        switch (i) {
            case 0:
                z51 node = ((od3) host).C.I.c;
                // The bounds are only adjusted when node.e0.q is set; otherwise they are returned
                // as given.
                if (node.e0.q) {
                    // The mapped origin comes back packed with x in the high 32 bits and y in the
                    // low 32 bits, which the shift and the mask below unpack.
                    long offset = fz0.O(node.d0(0L));
                    int left = (int) (offset >> 32);
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (offset & 4294967295L);
                    if (top < 0) {
                        top = 0;
                    }
                    long rootSize = py0.H(node).Y();
                    int rootHeight = (int) (rootSize & 4294967295L);
                    long size = node.f_2;
                    // The node size holds its width and height as ints in the high and low halves;
                    // they are converted to float bits so d0 can map the far corner. Right and
                    // bottom are the root size minus that corner, e.g. root width 1080 and corner
                    // x 1000 give right 80.
                    long farCorner = fz0.O(node.d0((((long) Float.floatToRawIntBits((float) (int) (size >> 32))) << 32) | (Float.floatToRawIntBits((float) (int) (size & 4294967295L)) & 4294967295L)));
                    int right = ((int) (rootSize >> 32)) - ((int) (farCorner >> 32));
                    if (right < 0) {
                        right = 0;
                    }
                    int bottomGap = rootHeight - ((int) (farCorner & 4294967295L));
                    int bottom = bottomGap >= 0 ? bottomGap : 0;
                    // With no gap the original animation bounds are kept.
                    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
                        return windowInsetsAnimationCompat;
                    }
                    // The lower bound (e) and the upper bound (f_2) are reduced by the same four
                    // gaps.
                    n61 lower = yf.d((n61) windowInsetsAnimationCompat.e, left, top, right, bottom);
                    return new a72(12, lower, yf.d((n61) windowInsetsAnimationCompat.f_2, left, top, right, bottom));
                }
                return windowInsetsAnimationCompat;
            default:
                ne0 container = (ne0) host;
                if (!container.p) {
                    View childAt = container.getChildAt(0);
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, container.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, container.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        // The same child-to-container gaps as in d are wrapped in one n61 and
                        // applied to the lower and upper bounds alike.
                        n61 insets = n61.a(max, max2, max3, max4);
                        n61 lower = xf3.a((n61) windowInsetsAnimationCompat.e, insets.a, insets.b, insets.c, insets.d);
                        n61 upper = xf3.a((n61) windowInsetsAnimationCompat.f_2, insets.a, insets.b, insets.c, insets.d);
                        return new a72(12, lower, upper);
                    }
                }
                return windowInsetsAnimationCompat;
        }
    }
}
