/*
 * Composes a row of chips with an indicator painted behind it. It measures each label, fits the
 * chip widths into the width left by the incoming constraints, and emits a box that holds a lazy
 * row of chip items. The widths produce running offsets, and both feed the remembered centre, end
 * and start values that the keyed effects and the indicator drawer share. Each remembered value is
 * read and written through the composer in a fixed order, so the cached blocks must keep their
 * sequence. When the change bits show nothing changed, the whole body is skipped.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * invoke only reads these fields and never assigns them. labels is read as a list of String, and
 * padding, spacing, startPadding and endPadding are passed straight to the indicator drawer.
 */
public final class ChipRowContent implements Function3 {
    public CanvasContext canvas;
    public TextStyle textStyle;
    public TextMeasurer textMeasurer;
    public MutableValue selectedIndex;
    /**
     * maxLines is clamped into the range of widths and used as the selected chip index for the
     * centre and end values; it is also a key of every effect below.
     */
    public int maxLines;
    public ArrayList labels;
    public ScreenState fontFamily;
    public ColorSet colors;
    public long padding;
    public long spacing;
    public long startPadding;
    public long endPadding;
    public long seed;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        HorizontalAlignment itemAlignment = Strings.itemAlignment;
        MeasureInput measureInput = (MeasureInput) arg1;
        ComposeContext composeContext = (ComposeContext) arg2;
        int cursor = (Integer) arg3;
        // arg3 carries change bits. When both bits for measureInput (mask 6) are clear, the
        // composer is asked, and 4 is set if measureInput changed or 2 if it did not.
        if ((cursor & 6) == 0) {
            cursor |= ((ComposeContextImpl) composeContext).changed(measureInput) ? 4 : 2;
        }
        // Masking with 0x13 keeps the values 1, 2 and 16. The body counts as skippable only when
        // they equal 18, that is 2 (input unchanged) and 16 set with 1 clear, and shouldExecute
        // still weighs the value-1 bit.
        boolean shouldCompose = (cursor & 0x13) != 18;
        ComposeContextImpl composer = (ComposeContextImpl) composeContext;
        if (composer.shouldExecute(cursor & 1, shouldCompose)) {
            CanvasContext density = measureInput.density;
            long constraints = measureInput.constraints;
            // With a bounded maximum width, the max is turned into dp, 8 is taken off and the
            // result is turned back into px. An unbounded width gives positive infinity, and
            // infinity minus 8 stays infinite.
            float availableWidthPx = canvas.toPxFloat((ConstraintUtils.hasBoundedWidth(constraints) ? density.toDpValue(ConstraintUtils.getMaxWidth(constraints)) : Float.POSITIVE_INFINITY) - 8.0F);
            // Store container width without its horizontal padding.

            int minItemWidthPx = canvas.toPxInt(52.0F);
            // Store the minimum item width for a chip.

            int maxItemWidthPx;
            // When this comparison holds, the cap is Integer.MAX_VALUE, and the later Math.min
            // calls against it leave every width unchanged.
            if (DpUtils.areEqual(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)) {
                maxItemWidthPx = Integer.MAX_VALUE;
            } else {
                maxItemWidthPx = canvas.toPxInt(Float.POSITIVE_INFINITY);
            }
            // Store the maximum width a chip can take up.

            int spacingPx = canvas.toPxInt(0.0F);
            // Store chip spacing.

            int segmentPaddingPx = canvas.toPxInt(SegmentedControlKt.segmentPadding);
            // Store horizontal padding within a segment.

            boolean changed2 = composer.changed(labels) | composer.changed(availableWidthPx) | composer.changed(minItemWidthPx)
                    | composer.changed(maxItemWidthPx) | composer.changed(spacingPx) | composer.changed(segmentPaddingPx)
                    | composer.changed(textMeasurer) | composer.changed(textStyle);
            // The width list is rebuilt only when one of the keys above changes or the slot is
            // still empty. Each rememberedValue/updateRememberedValue pair uses the next slot, so
            // these blocks must run in the same order on every composition.
            Object prop1 = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (changed2 || prop1 == empty) {
                // Store an unbounded list of chip widths, respecting the minimum item width.
                ArrayList defaultWidths = new ArrayList<>(IterableSizes.sizeHint(labels));
                int labelCount = labels.size();
                int labelIndex = 0;
                while (labelIndex < labelCount) {
                    Object label = labels.get(labelIndex);
                    labelIndex++;
                    // Each default width is twice the segment padding plus the label's measured
                    // width, taken from the high 32 bits of the packed size, and never below
                    // minItemWidthPx; for example padding 12 and text 20 give 44, which is raised
                    // to a 52 minimum.
                    defaultWidths.add(Integer.valueOf(Math.max(segmentPaddingPx * 2 + (int) (TextMeasurer.measure(textMeasurer, (String) label, textStyle, 1004).size >> 32), minItemWidthPx)));
                }

                // One gap fewer than the number of labels is reserved, and Math.max keeps this at
                // zero for an empty list; 4 labels with 8px spacing take 24px off.
                float minWidthRemaining = availableWidthPx - Math.max(0, labels.size() - 1) * spacingPx;
                // Store container width decreased by the already reserved spacing widths.

                int listSize = defaultWidths.size();
                // With no labels the result is EmptyItems.INSTANCE, so the offset and selection
                // code below sees an empty list.
                if (listSize == 0) {
                    prop1 = EmptyItems.INSTANCE;
                } else if (!(minWidthRemaining <= 0.0F) && !(minWidthRemaining / listSize < minItemWidthPx)) {
                    // This branch needs some width left and an equal share of at least
                    // minItemWidthPx. For example, three labels with 150px left give 50px each,
                    // which is below a 52px minimum, so the else branch keeps the measured widths
                    // instead.
                    int itemCount = defaultWidths.size();
                    IndexRange indices = new IndexRange(0, defaultWidths.size() - 1, 1);
                    IndexComparator comparator = new IndexComparator(6);
                    comparator.values = defaultWidths;
                    // The fence orders the store into the comparator before the comparator is used
                    // for sorting.
                    VarHandle.storeStoreFence();
                    // indexesSorted holds the indices 0..n-1 reordered by the comparator over
                    // defaultWidths. The loop below visits chips in that order and writes each
                    // result back at the chip's original index.
                    List indexesSorted = ListSorting.sortedWith(indices, comparator);
                    float widthEqual = minWidthRemaining / itemCount;
                    // Store widths where all items have equal widths.

                    float[] variableWidths = new float[itemCount];
                    float widthLimit = widthEqual;
                    int position = 0;
                    int cappedUntilIndex = -1;
                    // Trace with 300px and widths 60, 80, 200 visited in that order: limit 100
                    // takes 60 and 80, leaving 160. 200 does not fit, so the limit becomes 160/1
                    // and cappedUntilIndex becomes 2. On the next pass 200 still does not fit, and
                    // the fill branch gives it 160.
                    while (position < itemCount) {
                        float limitedWidth = ((Number) defaultWidths.get(((Number) indexesSorted.get(position)).intValue())).intValue();
                        // Get the next smallest chip width.

                        if (limitedWidth < widthLimit) {
                            variableWidths[((Number) indexesSorted.get(position)).intValue()] = limitedWidth;
                            minWidthRemaining -= limitedWidth;
                            // Decrease the total width left.

                            position++;
                        } else if (cappedUntilIndex == position) {
                            // Reached when the entry that caused the last recompute still does not
                            // fit. That entry and every later one get the current limit, nothing
                            // is left over, and the loop ends.
                            for (; position < itemCount; position++) {
                                variableWidths[((Number) indexesSorted.get(position)).intValue()] = widthLimit;
                            }
                            minWidthRemaining = 0.0F;
                        } else {
                            // Share the width left among the chips not placed yet.
                            widthLimit = minWidthRemaining / (itemCount - position);
                            // Recording the position means a second miss at the same entry takes
                            // the fill branch, so each position can recompute the limit at most
                            // once and the loop always ends.
                            cappedUntilIndex = position;
                        }
                    }

                    ArrayList fixedWidths;
                    // -1 means every width fit under the first equal share, so all chips get that
                    // share instead; for example 60, 80, 90 in 300px become 100, 100, 100.
                    if (cappedUntilIndex == -1) {
                        fixedWidths = new ArrayList<>(itemCount);
                        for (int index = 0; index < itemCount; index++) {
                            fixedWidths.add(Integer.valueOf(EffectUtils.roundToIntSafe(widthEqual)));
                        }
                    } else {
                        // Width left over after a recompute is split evenly over the first n-1
                        // visited entries. For example, with 60, 110, 114 in 300px, limit 100
                        // takes 60 and the limit becomes 120. Then 110 and 114 fit, 16 is left,
                        // and 8 each gives 68, 118, 114.
                        if (minWidthRemaining > 0.0F) {
                            int remainingToCap = itemCount - 1;
                            for (int index = 0; index < remainingToCap; index++) {
                                int address = ((Number) indexesSorted.get(index)).intValue();
                                variableWidths[address] = minWidthRemaining / remainingToCap + variableWidths[address];
                            }
                        }

                        fixedWidths = new ArrayList<>(itemCount);
                        for (int index = 0; index < itemCount; index++) {
                            fixedWidths.add(Integer.valueOf(EffectUtils.roundToIntSafe(variableWidths[index])));
                        }
                    }

                    ArrayList mappingRange = new ArrayList<>(IterableSizes.sizeHint(fixedWidths));
                    int fixedCount = fixedWidths.size();
                    int fixedIndex = 0;
                    while (fixedIndex < fixedCount) {
                        Object width = fixedWidths.get(fixedIndex);
                        fixedIndex++;
                        // Each final width is capped at maxItemWidthPx.
                        mappingRange.add(Integer.valueOf(Math.min(((Number) width).intValue(), maxItemWidthPx)));
                    }
                    prop1 = mappingRange;
                } else {
                    // Fallback when space is short: the measured widths are kept, capped at
                    // maxItemWidthPx, even if together they exceed the available width.
                    ArrayList mappingRange = new ArrayList<>(IterableSizes.sizeHint(defaultWidths));
                    prop1 = mappingRange;
                    int defaultCount = defaultWidths.size();
                    int defaultIndex = 0;
                    while (defaultIndex < defaultCount) {
                        Object width = defaultWidths.get(defaultIndex);
                        defaultIndex++;
                        mappingRange.add(Integer.valueOf(Math.min(((Number) width).intValue(), maxItemWidthPx)));
                    }
                }
                composer.updateRememberedValue(prop1);
            }
            List widths = (List) prop1;

            boolean offsetsChanged = composer.changed(widths) | composer.changed(spacingPx);
            Object prop2 = composer.rememberedValue();
            if (offsetsChanged || prop2 == empty) {
                // Calculate item offsets based on the item widths and spacing.

                ListBuilder offsetBuilder = AdvancedPage2.createListBuilder();
                int offset = 0;
                for (Number width : (List<Number>) widths) {
                    int widthValue = width.intValue();
                    offsetBuilder.add(Integer.valueOf(offset));
                    // Offsets are running sums of width plus spacing, one start per chip; widths
                    // 60, 80, 160 with spacing 0 give 0, 60, 140.
                    offset += widthValue + spacingPx;
                }
                prop2 = AdvancedPage2.build(offsetBuilder);
                composer.updateRememberedValue(prop2);
            }
            List offsets = (List) prop2;

            Object prop3 = composer.rememberedValue();
            // Remembered without keys, so this initial centre is computed once and later
            // compositions reuse the same object.
            if (prop3 == empty) {
                // maxLines is clamped to 0..lastIndex, which is 0 for an empty list, so the
                // lookups below stay in range.
                int selectedIndexSafe = MathUtils.clamp(maxLines, 0, Math.max(0, AdvancedPage2.lastIndex(widths)));
                float centerOffset;
                if (widths.isEmpty()) {
                    centerOffset = 0.0F;
                } else {
                    float startOffset = ((Number) offsets.get(selectedIndexSafe)).floatValue();
                    // The centre is the chip's start plus half its width; with offsets 0, 60 and
                    // widths 60, 80, index 1 gives 60 + 40 = 100.
                    centerOffset = ((Number) widths.get(selectedIndexSafe)).floatValue() / 2.0F + startOffset;
                }
                prop3 = ComposeDefaults.boxFloat(centerOffset);
                composer.updateRememberedValue(prop3);
            }
            AnimatedValue centerAnimatable = (AnimatedValue) prop3;

            Object prop4 = composer.rememberedValue();
            if (prop4 == empty) {
                int selectedIndexSafe = MathUtils.clamp(maxLines, 0, Math.max(0, AdvancedPage2.lastIndex(widths)));
                // The end value starts as the selected chip's width, or 0 when there are no chips;
                // like the centre, it is created only once.
                prop4 = ComposeDefaults.boxFloat(widths.isEmpty() ? 0.0F : ((Number) widths.get(selectedIndexSafe)).intValue());
                composer.updateRememberedValue(prop4);
            }
            AnimatedValue endAnimatable = (AnimatedValue) prop4;

            Object prop5 = composer.rememberedValue();
            if (prop5 == empty) {
                // The start value begins at 1 and is handed to ItemStyleJob and the drawer.
                prop5 = ComposeDefaults.boxFloat(1.0F);
                composer.updateRememberedValue(prop5);
            }
            AnimatedValue startAnimatable = (AnimatedValue) prop5;

            Object prop6 = composer.rememberedValue();
            if (prop6 == empty) {
                // fixedState starts false. Its current value is one of the ItemStyleJob effect
                // keys, and the state itself goes to that job and to the controller.
                prop6 = ComposeModifierChain2.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(prop6);
            }
            MutableValue fixedState = (MutableValue) prop6;

            boolean keyChanged = composer.changed(fontFamily);
            Object prop7 = composer.rememberedValue();
            // The int state starts at -1 and is recreated, back at -1, whenever fontFamily
            // changes; both effect jobs receive it.
            if (keyChanged || prop7 == empty) {
                prop7 = new ParcelableMutableIntState(-1);
                composer.updateRememberedValue(prop7);
            }
            ParcelableMutableIntState intKey = (ParcelableMutableIntState) prop7;

            Integer selectedKey = maxLines;
            boolean changed6 = composer.changedValue(widths) | composer.changed(maxLines) | composer.changedValue(offsets)
                    | composer.changed(intKey) | composer.changedValue(centerAnimatable) | composer.changedValue(endAnimatable);
            Object changed7 = composer.rememberedValue();
            if (changed6 || changed7 == empty) {
                // The job captures widths, maxLines, offsets, both animation values and intKey,
                // and is rebuilt whenever any of them changes.
                SegmentJob segmentJob = new SegmentJob(widths, maxLines, offsets, centerAnimatable, endAnimatable, intKey, null);
                composer.updateRememberedValue(segmentJob);
                changed7 = segmentJob;
            }
            EffectUtils.observeThree(selectedKey, widths, offsets, (Function2) changed7, composer);

            // Besides the selection and widths, these keys include availableWidthPx and
            // fontFamily, matching what ScrollToSelectedJob captures apart from intKey.
            Object[] foldedConstants = {maxLines, availableWidthPx, fontFamily, widths};
            boolean changed8 = composer.changedValue(widths) | composer.changed(maxLines) | composer.changed(availableWidthPx)
                    | composer.changed(intKey) | composer.changed(fontFamily);
            Object changed9 = composer.rememberedValue();
            if (changed8 || changed9 == empty) {
                changed9 = new ScrollToSelectedJob(widths, maxLines, availableWidthPx, fontFamily, intKey, null);
                composer.updateRememberedValue(changed9);
            }
            EffectUtils.observeAll(foldedConstants, (Function2) changed9, composer);

            // Putting fixedState's current value among the keys makes a change to that state count
            // as a key change for this effect; the 40 and 4 dp values are keys as well.
            Object[] strippedConstants = new Object[5];
            strippedConstants[0] = (Boolean) fixedState.getValue();
            strippedConstants[1] = maxLines;
            strippedConstants[2] = widths;
            strippedConstants[3] = DpUtils.box(40.0F);
            strippedConstants[4] = DpUtils.box(4.0F);
            boolean changed10 = composer.changedValue(widths) | composer.changed(maxLines) | composer.changed(canvas)
                    | composer.changed(40.0F) | composer.changed(4.0F) | composer.changedValue(startAnimatable);
            Object changed11 = composer.rememberedValue();
            if (changed10 || changed11 == empty) {
                changed11 = new ItemStyleJob(widths, maxLines, canvas, startAnimatable, fixedState, null);
                composer.updateRememberedValue(changed11);
            }
            EffectUtils.observeAll(strippedConstants, (Function2) changed11, composer);

            boolean changed12 = composer.changed(offsets) | composer.changed(fontFamily);
            Object prop8 = composer.rememberedValue();
            if (changed12 || prop8 == empty) {
                // The derived state is built from fontFamily and offsets and rebuilt when either
                // changes; the drawer reads it as indicatorState.
                TaskRunner indicatorDerived = new TaskRunner(9);
                indicatorDerived.target = fontFamily;
                indicatorDerived.state = offsets;
                VarHandle.storeStoreFence();
                prop8 = StateFactories.derivedStateOf(indicatorDerived);
                composer.updateRememberedValue(prop8);
            }
            DerivedValue indicatorState = (DerivedValue) prop8;

            Object prop9 = composer.rememberedValue();
            if (prop9 == empty) {
                // Created once around fixedState and passed to ChipItems as its controller; the
                // fence orders the field store before the holder is remembered.
                ArgHolder holder = new ArgHolder(6);
                prop9 = holder;
                holder.state = fixedState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(prop9);
            }
            ContinuationCallback controller = (ContinuationCallback) prop9;

            Object prop10 = composer.rememberedValue();
            if (prop10 == empty) {
                // Two separate animatables are created once each, and both go only to the drawer.
                prop10 = AnimatableFactory.create();
                composer.updateRememberedValue(prop10);
            }
            AnimatableValue unselectedIconState = (AnimatableValue) prop10;

            Object prop11 = composer.rememberedValue();
            if (prop11 == empty) {
                prop11 = AnimatableFactory.create();
                composer.updateRememberedValue(prop11);
            }
            AnimatableValue selectedIconState = (AnimatableValue) prop11;

            EmptyModifier modifier = Modifiers.EMPTY;
            boolean changed16 = composer.changed(16.0F) | composer.changed(4.0F) | composer.changed(padding)
                    | composer.changedValue(widths) | composer.changedValue(startAnimatable) | composer.changedValue(endAnimatable)
                    | composer.changedValue(centerAnimatable) | composer.changed(indicatorState) | composer.changedValue(selectedIconState)
                    | composer.changedValue(unselectedIconState) | composer.changed(spacing) | composer.changed(startPadding)
                    | composer.changed(endPadding);
            // The drawer copies widths, the three animation values, both icon animatables,
            // indicatorState and the four spacing fields, so it is rebuilt whenever one of them
            // differs.
            Object indicatorModifier = composer.rememberedValue();
            if (changed16 || indicatorModifier == empty) {
                IndicatorDrawer drawer = new IndicatorDrawer();
                indicatorModifier = drawer;
                drawer.padding = padding;
                drawer.widths = widths;
                drawer.startAnimatable = startAnimatable;
                drawer.endAnimatable = endAnimatable;
                drawer.centerAnimatable = centerAnimatable;
                drawer.selectedIconState = selectedIconState;
                drawer.unselectedIconState = unselectedIconState;
                drawer.indicatorState = indicatorState;
                drawer.endPadding = endPadding;
                drawer.spacing = spacing;
                drawer.startPadding = startPadding;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(indicatorModifier);
            }
            // drawBehind attaches the drawer so that it paints under the box content.
            ComposeModifierChain boxModifier = ObjectUtils.drawBehind(modifier, (ContinuationCallback) indicatorModifier);

            // Emit the box layout node that hosts the chip row.
            LayoutPolicy measurePolicy = BoxLayouts.measurePolicy(Strings.boxAlignment, false);
            // The composite key hash, local scope and materialized modifier are written into the
            // node below.
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalScope localScope = composer.currentCompositionLocalScope();
            ComposeModifierChain materialized = AnimationSpecs2.materialize(composer, boxModifier);
            composer.startGroup();
            // On first composition a new layout node is created; otherwise the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(LayoutOwner.FACTORY);
            } else {
                composer.useNode();
            }
            AnimateKt.setValue(composer, Strings.measurePolicyKey, measurePolicy);
            AnimateKt.setValue(composer, Strings.colorKey, localScope);
            Integer hashKey = compositeKeyHash;
            AnimateKt.setValue(composer, Strings.hashCodeKey, hashKey);
            AnimateKt.endSetValues(composer);
            AnimateKt.setValue(composer, Strings.modifierKey, materialized);

            // The lazy row gets a modifier padded by 4 dp, zero content padding and the remembered
            // item provider.
            ComposeModifierChain padded = ComposeBorder.padded(modifier, 4.0F);
            VerticalAlignment rowAlignment = Strings.rowAlignment;
            PaddingSpec contentPadding = AsnUtil.paddingAll(0.0F);
            boolean itemsChanged = composer.changedValue(labels) | composer.changed(maxLines) | composer.changed(selectedIndex)
                    | composer.changed(canvas) | composer.changedValue(widths) | composer.changed(colors) | composer.changed(seed)
                    | composer.changed(itemAlignment) | composer.changed((Object) null) | composer.changed((Object) null);
            // ChipItems receives labels, maxLines, the selection state, canvas, colors, seed, the
            // controller and widths, and is rebuilt when any of its keys changes.
            Object itemsValue = composer.rememberedValue();
            if (itemsChanged || itemsValue == empty) {
                ChipItems items = new ChipItems();
                itemsValue = items;
                items.labels = labels;
                items.maxLines = maxLines;
                items.selectedIndex = selectedIndex;
                items.canvas = canvas;
                items.colors = colors;
                items.seed = seed;
                items.controller = controller;
                items.widths = widths;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(itemsValue);
            }
            ComposeAppUtils.lazyRow(padded, fontFamily, null, contentPadding, rowAlignment, null, false, null, (ContinuationCallback) itemsValue, composer, 100859904);
            // Pairs with the startGroup call above, so the lazy row composed between them belongs
            // to this node.
            composer.endMeasure(true);
        } else {
            // On the skipped path, the group's earlier content is kept as it is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
