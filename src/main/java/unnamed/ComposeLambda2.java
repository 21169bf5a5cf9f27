/*
 * Restart lambda for four composables, chosen by kind, each re-invoked with the captured flag,
 * target and changed mask. The second argument is ignored, the first is the composition context,
 * and every branch returns the shared unit instance.
 */
package unnamed;

public final class ComposeLambda2 implements SuspendFunction2 {
    public boolean flag;
    /**
     * Its low bit is forced on before interleaveBits when the composable is re-invoked.
     */
    public int changed;
    public Object target;
    public final int kind;

    public ComposeLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        WallpaperUi unit = WallpaperUi.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0 casts target to BoxScope; kinds 1, 2 and any other value cast it to
                // String, ToggleOptions and ToggleItem, so target must match kind.
                BoxScope scope = (BoxScope) this.target;
                boolean flag = this.flag;
                int changed = this.changed;
                ComposeContext context = (ComposeContext) p1;
                AnimationSpecs2.renderBoxSection(scope, flag, context, AppUtils.interleaveBits(changed | 1));
                return unit;
            }
            case 1: {
                String text = (String) this.target;
                boolean flag = this.flag;
                int changed = this.changed;
                ComposeContext context = (ComposeContext) p1;
                TextComposables.renderTextToggle(flag, text, context, AppUtils.interleaveBits(changed | 1));
                return unit;
            }
            case 2: {
                boolean flag = this.flag;
                ToggleOptions options = (ToggleOptions) this.target;
                int changed = this.changed;
                ComposeContext context = (ComposeContext) p1;
                ToggleComposables.renderToggle(flag, options, context, AppUtils.interleaveBits(changed | 1));
                return unit;
            }
            default: {
                boolean flag = this.flag;
                ToggleItem item = (ToggleItem) this.target;
                int changed = this.changed;
                ComposeContext context = (ComposeContext) p1;
                ItemComposables.renderItemToggle(flag, item, context, AppUtils.interleaveBits(changed | 1));
                return unit;
            }
        }
    }
}
