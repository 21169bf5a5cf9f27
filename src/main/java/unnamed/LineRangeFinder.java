package unnamed;

/**
 * LineRangeFinder splits text into newline-separated paragraphs.
 */
public final class LineRangeFinder extends TextSpan {

	public static LineRangeFinder instance;

	/**
	 * Finds the paragraph that follows the given position.
	 *
	 * @param startIndex the position to search from
	 * @return the start and end of the paragraph, or null if there is none
	 */
	@Override
	public final int[] measureSpan(int startIndex) {
		int index = startIndex;

		int length = this.getText().length();
		// Returns null for empty text or a start at or past the end. A negative start is clamped
		// to 0.
		if (length > 0 && index < length) {
			if (index < 0) {
				index = 0;
			}
			// Skips every newline from index. For "a\n\nb" from 1, the span starts at 3.
			while (index < length && this.getText().charAt(index) == '\n'
					&& (this.getText().charAt(index) == '\n' || (index != 0 && this.getText().charAt(index - 1) != '\n'))) {
				index++;
			}
			if (index >= length) {
				return null;
			}
			// The span ends at the first later index where isLineStart holds, which is the text
			// end or a newline after a non-newline.
			int lineEnd = index + 1;
			while (lineEnd < length) {
				if (this.isLineStart(lineEnd)) {
					break;
				} else {
					lineEnd++;
				}
			}
			return this.updateRange(index, lineEnd);
		}
		return null;
	}

	/**
	 * Finds the paragraph that precedes the given position.
	 *
	 * @param endIndex the position to search back from
	 * @return the start and end of the paragraph, or null if there is none
	 */
	@Override
	public final int[] resolveSpan(int endIndex) {
		int index = endIndex;

		int length = this.getText().length();
		if (length > 0 && index > 0) {
			if (index > length) {
				index = length;
			}
			// Backs over trailing newlines. For "ab\n\n" from 4, index stops at 2 and the result
			// is (0, 2).
			while (index > 0 && this.getText().charAt(index - 1) == '\n' && !this.isLineStart(index)) {
				index--;
			}
			if (index <= 0) {
				return null;
			}
			int lineStart = index - 1;
			// Stops at 0 or just after a newline.
			while (lineStart > 0 && (this.getText().charAt(lineStart) == '\n'
					|| (lineStart != 0 && this.getText().charAt(lineStart - 1) != '\n'))) {
				lineStart--;
			}

			return this.updateRange(lineStart, index);
		}
		return null;
	}

	/**
	 * Checks whether a paragraph ends at the given index.
	 *
	 * @param index the index
	 * @return true if the previous character is not a newline and the index is at the end of the text or at a newline
	 */
	public final boolean isLineStart(int index) {
		// Index 0 never qualifies, nor does any index that follows a newline.
		if (index > 0 && this.getText().charAt(index - 1) != '\n') {
			return index == this.getText().length() || this.getText().charAt(index) == '\n';
		}
		return false;
	}
}
