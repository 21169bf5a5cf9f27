/*
 * A Compose content lambda that draws one segment of a segmented control from a modifier chain, a
 * packed color, the composer and change flags, using the label and icon at selectedIndex. Kind 0
 * renders at size 24 and any other kind at 28. The segment shows as selected when the slider
 * state's current index equals selectedIndex. labels, icons, state and selectedIndex must all be
 * set before invoke.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemLambda implements FourArgFunction {
    public final int kind;
    public List labels;
    public ArrayList icons;
    public SliderState state;
    public int selectedIndex;

    public ListItemLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0: {
                ComposeModifierChain modifierChain = (ComposeModifierChain) obj;
                long j = ((ColorValue) obj2).packedValue;
                ComposeContext composeContext = (ComposeContext) obj3;
                int iIntValue = ((Number) obj4).intValue();
                int i3 = this.selectedIndex;
                modifierChain.getClass();
                // When the caller leaves a parameter's change bits empty, the composer is asked:
                // the modifier gets 4 if changed, else 2, and the color gets 32 if changed, else
                // 16.
                if ((iIntValue & 6) == 0) {
                    i = (((Composer) composeContext).changed(modifierChain) ? 4 : 2) | iIntValue;
                } else {
                    i = iIntValue;
                }
                if ((iIntValue & 48) == 0) {
                    i |= ((Composer) composeContext).changed(j) ? 32 : 16;
                }
                // With incoming flags 128 and both values unchanged, i becomes 2|16|128 = 146, so
                // the body is skipped unless bit 0 is set.
                if (((Composer) composeContext).shouldExecute(i & 1, (i & 147) != 146)) {
                    // The flags are shifted into render's parameter slots: i = 18 gives
                    // (18<<6)&896 = 128 for the modifier, 3072 for the constant size and
                    // (18<<9)&57344 = 8192 for the color, 11392 in total.
                    SegmentedControl.render((SegmentLabel) this.labels.get(i3), (SegmentIcon) this.icons.get(i3), modifierChain, 24.0f, j, this.state.currentIndex() == i3, (Composer) composeContext, (i << 6) & 896 | 3072 | ((i << 9) & 57344));
                } else {
                    ((Composer) composeContext).skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeModifierChain modifierChain2 = (ComposeModifierChain) obj;
                long j2 = ((ColorValue) obj2).packedValue;
                ComposeContext composeContext2 = (ComposeContext) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                int i4 = this.selectedIndex;
                modifierChain2.getClass();
                // Same flag logic as kind 0, except that the incoming flags are updated in place.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((Composer) composeContext2).changed(modifierChain2) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= ((Composer) composeContext2).changed(j2) ? 32 : 16;
                }
                if (((Composer) composeContext2).shouldExecute(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    SegmentedControl.render((SegmentLabel) this.labels.get(i4), (SegmentIcon) this.icons.get(i4), modifierChain2, 28.0f, j2, this.state.currentIndex() == i4, (Composer) composeContext2, (iIntValue2 << 6) & 896 | 3072 | ((iIntValue2 << 9) & 57344));
                } else {
                    ((Composer) composeContext2).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
