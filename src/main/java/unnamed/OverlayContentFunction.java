/*
 * Composable body that places overlay content inside a background surface. onClick goes to the
 * surface, and the other sixteen fields are copied into an OverlayContentLambda that becomes the
 * surface's composable content. The first argument is the composer and the second an int of flags
 * that decides whether to run or skip.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.invoke.VarHandle;

public final class OverlayContentFunction implements Function2 {
    public Function onClick;
    public Bitmap image;
    public OverlayLayout layout;
    public boolean clipToBounds;
    public boolean showHeader;
    public String label;
    public boolean enabled;
    public ContinuationCallback onFirst;
    public ContinuationCallback onSecond;
    public ContinuationCallback onThird;
    public Bitmap placeholder;
    public Function primaryAction;
    public Function secondaryAction;
    public ContinuationCallback onFourth;
    public Function tertiaryAction;
    public boolean active;
    public Function quaternaryAction;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function onClick = this.onClick;
        Bitmap image = this.image;
        OverlayLayout layout = this.layout;
        boolean clipToBounds = this.clipToBounds;
        boolean showHeader = this.showHeader;
        String label = this.label;
        boolean enabled = this.enabled;
        ContinuationCallback onFirst = this.onFirst;
        ContinuationCallback onSecond = this.onSecond;
        ContinuationCallback onThird = this.onThird;
        Bitmap placeholder = this.placeholder;
        Function primaryAction = this.primaryAction;
        Function secondaryAction = this.secondaryAction;
        ContinuationCallback onFourth = this.onFourth;
        Function tertiaryAction = this.tertiaryAction;
        boolean active = this.active;
        Function quaternaryAction = this.quaternaryAction;
        ComposeContext composeContext = (ComposeContext) obj;
        int iIntValue = (Integer) obj2;
        // z is true unless the low two bits equal exactly 2. For example, flags of 2 give false
        // and flags of 3 give true.
        boolean z = (iIntValue & 3) != 2;
        ComposeContextImpl composer = (ComposeContextImpl) composeContext;
        // When this returns false, the surface is not emitted and the composer is moved to the
        // group's end.
        if (composer.shouldExecute(iIntValue & 1, z)) {
            // A new content lambda is built on every execution, holding the current field values.
            OverlayContentLambda value = new OverlayContentLambda();
            value.image = image;
            value.layout = layout;
            value.clipToBounds = clipToBounds;
            value.showHeader = showHeader;
            value.label = label;
            value.enabled = enabled;
            value.onFirst = onFirst;
            value.onSecond = onSecond;
            value.onThird = onThird;
            value.placeholder = placeholder;
            value.primaryAction = primaryAction;
            value.secondaryAction = secondaryAction;
            value.onFourth = onFourth;
            value.tertiaryAction = tertiaryAction;
            value.active = active;
            value.quaternaryAction = quaternaryAction;
            // The fence publishes the sixteen field writes before the lambda is handed to the
            // composer.
            VarHandle.storeStoreFence();
            // The surface receives a fixed text label, onClick, and the wrapped overlay content.
            ComposeHelpersKt.backgroundSurface("游戏助手背景", null, onClick, false, false, null, null,
                    AnimationSpecs2.composableLambda(-1623856395, value, composer), composer, 12582918, 122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
