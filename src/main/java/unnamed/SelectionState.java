/*
 * Maps a selection onto one text layout, identified by the selectable id held in anchorOffset.
 * Coordinates come from anchorRef, the text layout from focusRef. resolveOffset uses lineForText
 * to clamp a handle offset to the visible text before asking SelectionMath for the handle
 * position. currentRange selects the whole text, and lineForText caches its result per layout
 * under a lock on parent.
 */
package unnamed;

public final class SelectionState {
	public SelectionState parent;
	public ValueSource anchorRef;
	public ValueSource focusRef;
	public ValueSource contentRef;
	public long anchorOffset;
	public int cachedLine;
	public TextLayoutState cachedText;
	public ActionRunner layoutResult;

	public final long resolveOffset(SelectionRange selectionRange, boolean isStart) {
		SelectionAnchor end = selectionRange.end;
		SelectionAnchor start = selectionRange.start;
		long selectableId = this.anchorOffset;
		// Proceeds only when the handle being asked for belongs to this selectable and the
		// coordinates are attached; otherwise, or when no layout is present, the unspecified value
		// is returned.
		if ((!isStart || start.selectableId == selectableId) && (isStart || end.selectableId == selectableId)
				&& activeNode() != null) {
			TextLayoutState textLayout = (TextLayoutState) focusRef.get();
			if (textLayout != null) {
				return SelectionMath.handlePosition(textLayout,
						SelectionMath.clamp(isStart ? start.offset : end.offset, 0, lineForText(textLayout)), isStart,
						selectionRange.handlesCrossed);
			}
		}
		// unspecified offset
		return 9205357640488583168L;
	}

	// End offset of the last line that is still visible in the layout's height; cached per layout.
	public final int lineForText(TextLayoutState textLayout) {
		int line;
		synchronized (parent) {
			if (cachedText != textLayout) {
				ParagraphLayout paragraphs = textLayout.paragraphs;
				boolean exceeded = paragraphs.exceededMaxLines;
				int lastLine = 0;
				// The lower 32 bits of size are used as the visible height. The search runs only
				// when lines were not cut by a maximum and the height is smaller than the
				// paragraphs' height; otherwise the last line is used.
				if (!exceeded && (int) (textLayout.size & 0xffffffffL) < paragraphs.height) {
					int candidate = paragraphs.lineForVertical((int) (textLayout.size & 0xffffffffL));
					int maxLine = textLayout.paragraphs.lineCount - 1;
					if (candidate > maxLine) {
						candidate = maxLine;
					}
					while (candidate >= 0
							&& textLayout.paragraphs.lineTop(candidate) >= (int) (textLayout.size & 0xffffffffL)) {
						candidate--;
					}
					// When no line starts above the bottom, lastLine stays 0.
					if (candidate >= 0) {
						lastLine = candidate;
					}
				} else {
					lastLine = paragraphs.lineCount - 1;
				}
				cachedLine = textLayout.paragraphs.lineEnd(lastLine, true);
				// The cache is keyed on layout identity, so an equal but new layout object is
				// computed again.
				cachedText = textLayout;
			}
			line = cachedLine;
		}
		return line;
	}

	public final MeasureScope activeNode() {
		MeasureScope nodeCoordinator = (MeasureScope) anchorRef.get();
		return nodeCoordinator != null && nodeCoordinator.isAttached() ? nodeCoordinator : null;
	}

	public final SelectionRange currentRange() {
		long selectableId = this.anchorOffset;
		TextLayoutState textLayout = (TextLayoutState) focusRef.get();
		if (textLayout == null) {
			return null;
		}
		int length = textLayout.input.text.value.length();
		// Spans offsets 0 to the text length; for empty text both ends use the direction at offset
		// 0 because of Math.max.
		return new SelectionRange(new SelectionAnchor(textLayout.directionAt(0), 0, selectableId),
				new SelectionAnchor(textLayout.directionAt(Math.max(length - 1, 0)), length, selectableId), false);
	}

	public final Node currentText() {
		TextLayoutState textLayout = (TextLayoutState) focusRef.get();
		// Returns an empty Node when no layout is present, so callers never receive null.
		return textLayout == null ? new Node("") : textLayout.input.text;
	}
}
