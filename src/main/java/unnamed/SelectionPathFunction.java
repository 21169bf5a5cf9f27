/*
 * Callback whose behavior is chosen by label, and whose target, first and second fields must be
 * set before invoke. Labels 0 and 1 place the target placeable at (first, second) through the
 * LayoutApplier passed in. Any other label treats first and second as a text range and builds its
 * selection path from the passed TextLayoutResult's paragraph. That path is shifted by the top
 * padding and the paragraph's top, then added to the target SelectionPath.
 */
package unnamed;

import android.graphics.Path;

public final class SelectionPathFunction implements ContinuationCallback {
    public Object target;
    public int first;
    public int second;
    public final int label;

    public SelectionPathFunction(int i) {
        this.label = i;
    }

    @Override // unnamed.ContinuationCallback
    public final Object invoke(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                LayoutPlaceable layoutPlaceable = (LayoutPlaceable) this.target;
                LayoutApplier.placeAt((LayoutApplier) obj, layoutPlaceable, this.first, this.second);
                return unit;
            case 1:
                LayoutPlaceable layoutPlaceable2 = (LayoutPlaceable) this.target;
                LayoutApplier.placeAt((LayoutApplier) obj, layoutPlaceable2, this.first, this.second);
                return unit;
            default:
                SelectionPath selectionPath = (SelectionPath) this.target;
                int first = this.first;
                int second = this.second;
                TextLayoutResult layoutResult = (TextLayoutResult) obj;
                ParagraphState paragraph = layoutResult.state;
                // first and second are converted to indices local to this paragraph before the
                // range check.
                int start = layoutResult.toLocalIndex(first);
                int end = layoutResult.toLocalIndex(second);
                CharSequence text = paragraph.text;
                // A valid range satisfies 0 <= start <= end <= text length. With a text length of
                // 5, start 3 and end 3 pass as an empty range, while start 2 and end 7 go to
                // ErrorChecks.throwIllegalArgument with a message naming start, end and length.
                if (start < 0 || start > end || end > text.length()) {
                    int length = text.length();
                    ErrorChecks.throwIllegalArgument(StringConcat.join("start(", start, ") or end(", end, ") is out of range [0..").append(length)
                            .append("], or start > end!").toString());
                }
                Path path = new Path();
                TextLayoutHolder holder = paragraph.layout;
                holder.layout.getSelectionPath(start, end, path);
                // Shift the selection below the layout's top padding
                int topPadding = holder.topPadding;
                // Zero padding or an empty path skips the offset.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                SelectionPath selectionPath2 = new SelectionPath(path);
                float top = layoutResult.top;
                // Move the path to the paragraph's vertical position
                selectionPath2.setPackedOffset(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
                SelectionPath.addTo(selectionPath, selectionPath2);
                return unit;
        }
    }
}
