package unnamed;

import android.graphics.Shader;

/**
 * A brush that returns one fixed Shader, whatever size is requested.
 */
public final class ShaderProvider extends ShaderBrush {

    public final Shader shader;

    public ShaderProvider(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long size) {
        // `size` is ignored, so the brush paints with the same shader at every size.
        return this.shader;
    }
}
