/*
 * Computes a 4x4 float matrix that maps a view's local coordinates to window coordinates. It takes
 * the view's to-global matrix, shifts it by the difference between the root view's window and
 * screen positions, and writes the result into the caller's array.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixHelper {
    public static final ViewMatrixHelper INSTANCE = new ViewMatrixHelper();

    /**
     * fArr must hold at least 16 floats and iArr at least 2 ints. The matrix and both arrays are
     * overwritten.
     */
    public final void computeWindowMatrix(View view, float[] fArr, Matrix matrix, int[] iArr) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        View view2 = view;
        ViewParent parent = view2.getParent();
        // Walks up to the topmost ancestor that is still a View.
        while (parent instanceof View) {
            view2 = (View) parent;
            parent = view2.getParent();
        }
        view2.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        view2.getLocationInWindow(iArr);
        // For example, a root view on screen at (0, 100) and in its window at (0, 0) gives a
        // translation of (0, -100).
        matrix.postTranslate(iArr[0] - i, iArr[1] - i2);
        // getValues fills the first nine entries in row-major order; these are read out before
        // being rearranged below.
        matrix.getValues(fArr);
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        // expand the 3x3 matrix into a column-major 4x4 matrix
        fArr[0] = f;
        // The third row and column hold only 0 or 1, so z passes through unchanged.
        fArr[1] = f4;
        fArr[2] = 0.0f;
        fArr[3] = f7;
        fArr[4] = f2;
        fArr[5] = f5;
        fArr[6] = 0.0f;
        fArr[7] = f8;
        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 1.0f;
        fArr[11] = 0.0f;
        fArr[12] = f3;
        fArr[13] = f6;
        fArr[14] = 0.0f;
        fArr[15] = f9;
    }
}
