/*
 * SemanticsMerger is a two-argument function whose kind selects one of many behaviors. Some kinds
 * save an object into a list through a SaverScope, and some return a single field. Others merge
 * two values or throw for properties that cannot be merged. Kind 27 compares nodes by sort key.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class SemanticsMerger implements Function2 {
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SaverScope scope = (SaverScope) obj;
                QuadTuple quadTuple = (QuadTuple) obj2;
                // The four fields are saved in the order first, second, third, fourth, and a
                // restore that reads by position depends on that order.
                return ListUtils.fromArray(new Object[]{SemanticsUtils.evaluateEntry(quadTuple.first, SemanticsUtils.elementSaver, scope), SemanticsUtils.evaluateEntry(quadTuple.second, SemanticsUtils.elementSaver, scope), SemanticsUtils.evaluateEntry(quadTuple.third, SemanticsUtils.elementSaver, scope), SemanticsUtils.evaluateEntry(quadTuple.fourth, SemanticsUtils.elementSaver, scope)});
            }
            case 1: {
                SaverScope scope = (SaverScope) obj;
                PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj2;
                IntHolder holder = new IntHolder();
                holder.value = platformParagraphStyle.index;
                // The fence keeps the store to holder.value from being reordered after the holder
                // is published into the returned list.
                VarHandle.storeStoreFence();
                // The raw value comes first and the saved index second.
                return ListUtils.fromArray(new Object[]{platformParagraphStyle.value, SemanticsUtils.evaluateEntry(holder, SemanticsKeys.intHolderSaver, scope)});
            }
            case 2:
                return Integer.valueOf(((IntHolder) obj2).value);
            case 3:
                return ((ValueHolder) obj2).value;
            case 4: {
                SaverScope scope = (SaverScope) obj;
                PairHolder pairHolder = (PairHolder) obj2;
                IntBox box = new IntBox();
                box.value = pairHolder.index;
                VarHandle.storeStoreFence();
                // The order here is the reverse of kind 1: the saved index first, then the raw
                // value.
                return ListUtils.fromArray(new Object[]{SemanticsUtils.evaluateEntry(box, SemanticsKeys.intBoxSaver, scope), pairHolder.value});
            }
            case 5:
                return Integer.valueOf(((IntBox) obj2).value);
            case 6:
                return ((DownloadStateHolder) obj2).state.current();
            case 7: {
                SelectionState selectionState = (SelectionState) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                // A missing selection gives null whatever the flag is. When the flag is true, a
                // new span is built with start and end swapped and its swapped flag set.
                SelectionSpan span = selectionState.currentSelection();
                if (span == null) {
                    return null;
                }
                if (booleanValue) {
                    return new SelectionSpan(span.end, span.start, true);
                }
                return span;
            }
            case 8:
                return ((AnimatedHolder) obj2).reference.get();
            case 9: {
                SaverScope scope = (SaverScope) obj;
                StateSnapshot snapshot = (StateSnapshot) obj2;
                List value = (List) snapshot.items.getValue();
                ArrayList arrayList = new ArrayList(value.size());
                int size = value.size();
                for (int i = 0; i < size; i++) {
                    Node node = (Node) value.get(i);
                    // Each node is saved through the shared Node saver, in list order.
                    arrayList.add(((Function2) Node.saverConfig.save).invoke(scope, node));
                }
                SelectionAnchor anchor;
                AnchorKind anchorKind;
                Integer startOffset;
                Long startId;
                String startKind;
                Integer endOffset;
                Long endId;
                String endKind;
                // selection() is called again for each field. Each field is null when the span,
                // the anchor or the anchor kind is missing.
                SelectionSpan span = snapshot.selection();
                if (span != null && (anchor = span.start) != null) {
                    startOffset = anchor.offset;
                } else {
                    startOffset = null;
                }
                span = snapshot.selection();
                if (span != null && (anchor = span.start) != null) {
                    startId = anchor.id;
                } else {
                    startId = null;
                }
                span = snapshot.selection();
                if (span != null && (anchor = span.start) != null && (anchorKind = anchor.kind) != null) {
                    startKind = anchorKind.name();
                } else {
                    startKind = null;
                }
                span = snapshot.selection();
                if (span != null && (anchor = span.end) != null) {
                    endOffset = anchor.offset;
                } else {
                    endOffset = null;
                }
                span = snapshot.selection();
                if (span != null && (anchor = span.end) != null) {
                    endId = anchor.id;
                } else {
                    endId = null;
                }
                span = snapshot.selection();
                if (span != null && (anchor = span.end) != null && (anchorKind = anchor.kind) != null) {
                    endKind = anchorKind.name();
                } else {
                    endKind = null;
                }
                SelectionSpan last = snapshot.selection();
                if (last != null) {
                    // The result always has eight entries: the saved items, three start fields,
                    // three end fields, and the swapped flag. With no selection it is the items
                    // followed by seven nulls.
                    return ListUtils.listOf(arrayList, startOffset, startId, startKind, endOffset, endId, endKind, Boolean.valueOf(last.swapped));
                }
                return ListUtils.listOf(arrayList, startOffset, startId, startKind, endOffset, endId, endKind, null);
            }
            case 10: {
                List list = (List) obj;
                // A null first list is treated as empty before the two are joined.
                return CollectionOps.plus(list == null ? EmptyListHolder.instance : list, (List) obj2);
            }
            case 11:
            case 18: {
                List list = (List) obj;
                List list1 = (List) obj2;
                // When the first list is null, the second list itself is returned. Otherwise a new
                // list holds the first list's elements followed by the second's, and neither input
                // is changed.
                if (list != null) {
                    ArrayList merged = new ArrayList(list);
                    merged.addAll(list1);
                    list1 = merged;
                }
                return list1;
            }
            case 12:
                // This kind and kinds 15 to 17, 19 and 21 to 24 return the first argument cast to
                // its type and ignore the second.
                return (Float) obj;
            case 13:
                // Kinds 13, 14 and 20 reject any merge by throwing.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 14:
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 15:
                return (Role) obj;
            case 16:
                return (String) obj;
            case 17:
                return (Unit) obj;
            case 19:
                return (Measurer) obj;
            case 20:
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            case 21:
                return (Entry2) obj;
            case 22:
                return (Defaults) obj;
            case 23:
                return (RangeCheck) obj;
            case 24:
                return (Boolean) obj;
            case 25:
                // Both arguments must be null. Any non-null one calls Checks.fail.
                if (obj != null || obj2 != null) {
                    Checks.fail();
                }
                return null;
            case 26:
                // The first argument wins unless it is null.
                return obj == null ? obj2 : obj;
            case 27: {
                Object zero = 0.0f;
                Object firstValue = ((TextNode) obj).config.entries.getOrNull(Keys.sortKey);
                // A node without a sort key counts as 0. For example, 2.0 against a missing key
                // gives Float.compare(2, 0), which is 1.
                float first = ((Number) (firstValue == null ? zero : firstValue)).floatValue();
                Object secondValue = ((TextNode) obj2).config.entries.getOrNull(Keys.sortKey);
                return Float.compare(first, ((Number) (secondValue != null ? secondValue : zero)).floatValue());
            }
            case 28: {
                MeasureResult2 measureResult2 = (MeasureResult2) obj2;
                // The result is two entries: the current offset, and whether the orientation state
                // is Vertical.
                return ListUtils.listOf(measureResult2.offset.current(), Boolean.valueOf(((ValueSource3) measureResult2.orientationState.getValue()) == ValueSource3.Vertical));
            }
            default: {
                SaverScope scope = (SaverScope) obj;
                ValueBox valueBox = (ValueBox) obj2;
                // value is saved through valueSaver, and packed is boxed and saved through
                // boxedSaver, in that order.
                return ListUtils.fromArray(new Object[]{SemanticsUtils.evaluateEntry(valueBox.value, SemanticsUtils.valueSaver, scope), SemanticsUtils.evaluateEntry(Objects2.box(valueBox.packed), SemanticsUtils.boxedSaver, scope)});
            }
        }
    }

    public SemanticsMerger(int kind) {
        this.kind = kind;
    }
}
