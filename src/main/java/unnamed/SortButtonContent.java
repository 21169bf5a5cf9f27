/*
 * Composable content for a sort button inside a box. It can show the label of the first selectable
 * dropdown item, always draws an up and down arrow icon, and while sorting adds the dropdown list
 * section. The third argument is a change bitmask. Each conditional branch opens and closes its
 * own replace group with a fixed key, so the group structure matches between recompositions.
 * Remembered values are read by position, so the order of rememberedValue calls must stay the
 * same. The captured fields must be set before invoke.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class SortButtonContent implements Function3 {
    public ButtonColors $colors;
    public boolean $hasText;
    public Function1 $onActiveTabChanged;
    public MutableValue $onLongClick;
    public long $scrollDirection;
    public DropdownEntry $scrollOffset;
    public ButtonShape $shape;
    public MutableValue $sortMenuExpanded;
    public boolean $sorting;
    public long $strokeWidth;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = this.$hasText;
        boolean z2 = this.$sorting;
        DropdownEntry dropdownEntry = this.$scrollOffset;
        long j = this.$scrollDirection;
        long j2 = this.$strokeWidth;
        State state = this.$sortMenuExpanded;
        ButtonColors buttonColors = this.$colors;
        ButtonShape buttonShape = this.$shape;
        Function1 mySetter2 = this.$onActiveTabChanged;
        MutableValue mySetter = this.$onLongClick;
        BoxScope boxScope = (BoxScope) obj;
        ComposeContext composeContext = (ComposeContext) obj2;
        int intValue = (Integer) obj3;
        // If bits 2 and 4 (mask 6) are both clear, the caller did not report whether boxScope
        // changed. It is compared here and bit 4 is set for changed or bit 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composeContext).changedInstance(boxScope) ? 4 : 2;
        }
        // changedArgs is false only when intValue & 19 equals 18, meaning bits 16 and 2 are set
        // and bit 1 is clear; for example 18 gives false and 4 gives true. shouldExecute may then
        // skip, and the else branch jumps to the group end.
        boolean changedArgs = (intValue & 19) != 18;
        if (((Composer) composeContext).shouldExecute(intValue & 1, changedArgs)) {
            ComposeColors composeColors = ComposeColors.INSTANCE;
            // The label appears only when both $hasText and $sorting are true.
            if (z && z2) {
                ((Composer) composeContext).startReplaceGroup(1248183501);
                ArrayList arrayList = dropdownEntry.items;
                int size = arrayList.size();
                int i = 0;
                Object item;
                // A linear scan for the first selectable item. If no item qualifies, the label is
                // null.
                while (true) {
                    if (i >= size) {
                        item = null;
                        break;
                    }
                    item = arrayList.get(i);
                    i++;
                    if (((DropdownItem) item).selectable) {
                        break;
                    }
                }
                DropdownItem dropdownItem = (DropdownItem) item;
                String str = dropdownItem != null ? dropdownItem.label : null;
                // A null or empty label still opens and closes a group, so each branch leaves the
                // same group structure behind.
                if (str == null || str.length() == 0) {
                    ((Composer) composeContext).startReplaceGroup(1248877870);
                    ((Composer) composeContext).endGroup(false);
                } else {
                    ((Composer) composeContext).startReplaceGroup(1248317049);
                    // The label color is read from the theme that DefaultValues.defaultProvider
                    // supplies at this point in the composition.
                    KeyCode.drawLabel(str, boxScope.weight(boxScope.matchParentSize(ComposeBorder.padding(SizeModifiers.widthIn(composeColors, 162.0f, 1), 8.0f, 0.0f, 4.0f, 0.0f, 10)), 1.0f, false), j, ((ThemeProvider) ((Composer) composeContext).consume(DefaultValues.defaultProvider)).getTheme().style.color, null, 0L, TextStyles.overflow(6), 0L, 2, false, 0, 0, null, null, (Composer) composeContext, 0, 384, 257000);
                    ((Composer) composeContext).endGroup(false);
                }
                ((Composer) composeContext).endGroup(false);
            } else {
                ((Composer) composeContext).startReplaceGroup(1248891758);
                ((Composer) composeContext).endGroup(false);
            }
            ComposeModifierChain baseModifier = IconModifiers.base;
            boolean changed = ((Composer) composeContext).changed(j2);
            Object rememberedValue = ((Composer) composeContext).rememberedValue();
            EmptyMarker composeEmpty = ComposeEmpty.EMPTY;
            // Rebuilt only when $strokeWidth changes or nothing has been remembered yet. Otherwise
            // the same object is reused across recompositions.
            if (changed || rememberedValue == composeEmpty) {
                rememberedValue = new MutableStateHolder(j2, 5);
                ((Composer) composeContext).updateRemembered(rememberedValue);
            }
            DrawStyle tint = (DrawStyle) rememberedValue;
            long iconSize = IconDimensions.size;
            // The icon's size comes from the packed IconDimensions.size, read as separate height
            // and width values.
            ComposeModifierChain iconModifier = boxScope.matchParentSize(SizeModifiers.size(composeColors, PackedDp.packedHeight(iconSize), PackedDp.packedWidth(iconSize)));
            VectorIcon arrowUpDown = ObjectUtils.arrowUpDown;
            // A static cache: once built, the same VectorIcon is reused by every later invoke.
            if (arrowUpDown == null) {
                // Builds and caches the up/down arrow icon on first use.
                VectorIconBuilder builder = new VectorIconBuilder("ArrowUpDown", 14.0f, 24.0f, 14.0f, 24.0f, 0L, 0, true, 96);
                long color = ColorValues.defaultColor;
                SolidFill fill = new SolidFill(color);
                int fillType = PathDefaults.fillType;
                ArrayList upPath = new ArrayList<>(32);
                // The two chevrons mirror each other about y = 12 in the 24-unit-tall viewport: 10
                // pairs with 14 and 5.413 with 18.587, each pair summing to 24.
                upPath.add(new PathMoveTo(4.199f, 10.0f));
                upPath.add(new PathLineTo(8.328f, 5.413f));
                upPath.add(new PathCurveTo(8.526f, 5.192f, 8.872f, 5.192f, 9.071f, 5.413f));
                upPath.add(new PathLineTo(13.199f, 10.0f));
                VectorIconBuilder.addPath(builder, upPath, 0, null, 1.0f, fill, 1.0f, 1.4f, 1, 0, 14336);
                SolidFill fill2 = new SolidFill(color);
                ArrayList downPath = new ArrayList<>(32);
                downPath.add(new PathMoveTo(13.199f, 14.0f));
                downPath.add(new PathLineTo(9.071f, 18.587f));
                downPath.add(new PathCurveTo(8.872f, 18.808f, 8.526f, 18.808f, 8.328f, 18.587f));
                downPath.add(new PathLineTo(4.199f, 14.0f));
                VectorIconBuilder.addPath(builder, downPath, 0, null, 1.0f, fill2, 1.0f, 1.4f, 1, 0, 14336);
                arrowUpDown = builder.build();
                ObjectUtils.arrowUpDown = arrowUpDown;
            }
            IconComposables.Icon(arrowUpDown, iconModifier, tint, (Composer) composeContext);
            if (z2) {
                ((Composer) composeContext).startReplaceGroup(1249031320);
                // Reading the expanded state during composition makes this content recompose when
                // that state changes.
                boolean booleanValue = (Boolean) state.getValue();
                Object rememberedValue2 = ((Composer) composeContext).rememberedValue();
                // Created only when this slot is empty, so the runner keeps the
                // $onActiveTabChanged captured at that first composition.
                if (rememberedValue2 == composeEmpty) {
                    LinkActionRunner runner2 = new LinkActionRunner(12);
                    rememberedValue2 = runner2;
                    runner2.sink = mySetter2;
                    VarHandle.storeStoreFence();
                    ((Composer) composeContext).updateRemembered(rememberedValue2);
                }
                ActionFunction gt = (ActionFunction) rememberedValue2;
                Object rememberedValue3 = ((Composer) composeContext).rememberedValue();
                // Likewise built once, and it keeps the first $onLongClick it sees.
                if (rememberedValue3 == composeEmpty) {
                    LongClickHandler runner = new LongClickHandler(0);
                    rememberedValue3 = runner;
                    runner.state = mySetter;
                    VarHandle.storeStoreFence();
                    ((Composer) composeContext).updateRemembered(rememberedValue3);
                }
                CommonUtils.ListSection(dropdownEntry, booleanValue, gt, (ActionFunction) rememberedValue3, buttonColors, buttonShape, (Composer) composeContext, 3456);
                ((Composer) composeContext).endGroup(false);
            } else {
                ((Composer) composeContext).startReplaceGroup(1249513742);
                ((Composer) composeContext).endGroup(false);
            }
        } else {
            ((Composer) composeContext).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
