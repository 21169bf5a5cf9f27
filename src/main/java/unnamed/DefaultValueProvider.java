/*
 * Supplies a default value chosen by a fixed integer id: states, holders, dispatchers, a shader
 * and plain markers. Each call to `get` runs the branch for `id` and builds a fresh object where
 * the branch constructs one. Ids without a case fall through to `ValueHolder.INSTANCE`.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

public final class DefaultValueProvider implements ActionFunction {
    /**
     * Selects the branch in `get` and is fixed at construction.
     */
    public final int id;

    @Override
    public final Object get() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        // Several ids share a result. For example, 3, 4, 5, 14 and 22 all return `Unit.INSTANCE`,
        // and 0, 11, 13, 15, 17, 20, 24 and 25 return null.
        switch (i) {
            case 0:
                return null;
            case 1:
                return 3;
            case 2:
                return DisplayMode.IconAndText;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                // Id 6 creates a scope on the unconfined dispatcher and cancels it before
                // returning, so callers receive an already-cancelled scope.
                CoroutineScope3 scope = FlowKt.createScope(DispatcherSource.unconfined);
                FlowKt.cancelScope(scope, null);
                return scope;
            case 7:
                return BooleanState.of(null);
            case 8:
                long colorAtIndex = AnimationSpecs2.ofColor(4284900966L);
                BorderStyle borderStyle = ComposeBorder.of(3);
                ColorAndBorder colorAndBorder = new ColorAndBorder();
                colorAndBorder.color = colorAtIndex;
                colorAndBorder.border = borderStyle;
                // The store-store fence orders the field writes before the object is returned, so
                // another thread that obtains the reference sees the fields as set. Ids 9 and 10
                // use the same pattern.
                VarHandle.storeStoreFence();
                return colorAndBorder;
            case 9:
                BooleanHolder booleanHolder = new BooleanHolder();
                booleanHolder.value = BooleanState.of(Boolean.FALSE);
                VarHandle.storeStoreFence();
                return booleanHolder;
            case 10:
                PathMeasure pathMeasure = new PathMeasure();
                MeasureHolder measureHolder = new MeasureHolder();
                measureHolder.measure = pathMeasure;
                VarHandle.storeStoreFence();
                return measureHolder;
            case 11:
                return null;
            case 12:
                // Only `IoDispatcher.INSTANCE` is returned for id 12.
                Dispatcher dispatcher = Dispatchers.INSTANCE;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                return ioDispatcher;
            case 13:
                return null;
            case 14:
                return unit;
            case 15:
                return null;
            case 16:
                return new Params(new LinkedHashMap());
            case 17:
                return null;
            case 18:
                return new DownloadStateHolder(0);
            case 19:
                return new LongValueHolder(1L);
            case 20:
                return null;
            case 21:
                return new CounterHolder();
            case 22:
                return unit;
            case 23:
                // Calling `getClass` on the byte array and on the bitmap throws
                // NullPointerException when either is null, which stops the branch early.
                byte[] value = (byte[]) ShaderData.source.getValue();
                value.getClass();
                // The bitmap is 512 by 512 at one byte per pixel, so the source must hold at least
                // 262144 bytes. `copyPixelsFromBuffer` throws if the wrapped buffer is smaller.
                Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ALPHA_8);
                bitmap.getClass();
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(value));
                Bitmap shaderBitmap = ObjectUtils.unwrap(new BitmapHolder(bitmap));
                // CLAMP on both axes repeats the edge pixels beyond the bitmap instead of tiling
                // it.
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                BitmapShader bitmapShader = new BitmapShader(shaderBitmap, tileMode, tileMode);
                bitmapShader.setFilterMode(2);
                return bitmapShader;
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return BooleanState.of(Boolean.FALSE);
            case 27:
                return IntOffsetKt.of(0L);
            case 28:
                return IntOffsetKt.of(0L);
        }
        // Reached for any id outside 0 to 28.
        return ValueHolder.INSTANCE;
    }

    public DefaultValueProvider(int i) {
        this.id = i;
    }
}
