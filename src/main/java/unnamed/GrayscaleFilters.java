/*
 * Creates one shared color-matrix filter when the class loads and lets applyGrayscale put it into
 * a layer's renderEffect. If the layer already has an effect, the filter is applied to that
 * effect's output, so each call adds one more filter on top. Otherwise the filter becomes the only
 * effect.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;

import java.lang.invoke.VarHandle;

public abstract class GrayscaleFilters {
    public static final MatrixColorFilter grayscaleFilter;

    static {
        // Twenty values in the row-major 4x5 layout that ColorMatrixColorFilter takes: one row per
        // output channel, with the fifth column as an offset.
        float[] matrix = new float[]{1.3935f, -0.3575f, -0.036f, 0.0f, 0.0f,
                -0.1065f, 1.1425f, -0.036f, 0.0f, 0.0f, -0.1065f,
                -0.3575f, 1.464f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f};

        MatrixColorFilter filter = new MatrixColorFilter(new ColorMatrixColorFilter(matrix));
        // The wrapper keeps the same array instance that was used to build the native filter.
        filter.matrix = matrix;
        grayscaleFilter = filter;
    }

    public static final void applyGrayscale(LayerState layerState) {
        BaseColorFilter filter = grayscaleFilter;
        filter.getClass();
        RenderEffectSource tileMode = layerState.renderEffect;
        ColorFilter colorFilter = filter.nativeFilter;
        EffectHolder effectHolder;
        if (tileMode != null) {
            // createColorFilterEffect with an input effect filters that input's result, so the
            // existing effect runs first.
            RenderEffect tileModeEffect = RenderEffect.createColorFilterEffect(colorFilter, tileMode.asAndroidEffect());
            tileModeEffect.getClass();
            effectHolder = new EffectHolder(2);
            effectHolder.effect = tileModeEffect;
            VarHandle.storeStoreFence();
        } else {
            RenderEffect tileModeEffect2 = RenderEffect.createColorFilterEffect(colorFilter);
            tileModeEffect2.getClass();
            effectHolder = new EffectHolder(2);
            effectHolder.effect = tileModeEffect2;
            VarHandle.storeStoreFence();
        }
        layerState.renderEffect = effectHolder;
    }
}
