/*
 * Replays a FieldLayouts.layout call with fields captured beforehand, using the composer passed as
 * the first argument. The second argument is only cast and unboxed. changed gets bit 0 set before
 * interleaving, while changedDefault is interleaved as it is.
 */
package unnamed;

public final class SettingsLambda implements Lambda2 {
    /**
     * Raw flag words that ChangedFlags.interleaveBits converts for the layout call. Only changed
     * gets bit 0 forced on.
     */
    public int changed;
    public int changedDefault;
    public String label;
    public float weight;
    public StrokeSpec border;
    public long color;
    public LabelPosition labelPosition;
    public ContentFunction onClick;
    public ContentFunction onLongClick;
    public long secondaryColor;
    public Lambda2 leading;
    public Modifier3 modifier;
    public Modifier3 contentModifier;
    public Lambda2 trailing;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.label;
        float f = this.weight;
        StrokeSpec strokeSpec = this.border;
        long j = this.color;
        LabelPosition labelPosition = this.labelPosition;
        ContentFunction contentFunction = this.onClick;
        ContentFunction contentFunction2 = this.onLongClick;
        long j2 = this.secondaryColor;
        Lambda2 lambda = this.leading;
        Modifier3 modifier3 = this.modifier;
        Modifier3 modifier32 = this.contentModifier;
        Lambda2 lambda2 = this.trailing;
        int i = this.changed;
        int i2 = this.changedDefault;
        // Every field is passed straight through, so each must be set before invoke, and the first
        // argument must be a UiComposer.
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        FieldLayouts.layout(str, f, strokeSpec, j, labelPosition, contentFunction, contentFunction2, j2, lambda, modifier3, modifier32, lambda2, composer, ChangedFlags.interleaveBits(i | 1), ChangedFlags.interleaveBits(i2));
        return VoidResult.INSTANCE;
    }
}
