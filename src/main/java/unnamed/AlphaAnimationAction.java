/*
 * Graphics-layer block that sets the layer's alpha: with reverse set it uses 1 minus fraction
 * (fraction 0.25 gives 0.75), otherwise alpha stays fully opaque at 1.
 */
package unnamed;

public final class AlphaAnimationAction implements kotlin.jvm.functions.Function1
{
    @Override
    public final Object invoke(Object obj)
    {
        boolean reverse = this.reverse;
        float fraction = this.fraction;
        androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
        layerScope.setAlpha(reverse ? 1.0f - fraction : 1.0f);
        return kotlin.Unit.INSTANCE;
    }

    public boolean reverse;
    public float fraction;
}
