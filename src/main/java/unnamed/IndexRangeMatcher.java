/*
 * Locates the range that contains a fixed index. matches records start and end and returns false
 * when start <= index < end, returns true for ranges ending at or before index, and returns false
 * for ranges starting after it.
 */
package unnamed;

public final class IndexRangeMatcher implements CharMatcher {

    public final int index;
    public int matchEnd;
    public int matchStart;

    public IndexRangeMatcher(int index) {
        this.index = index;
        // -1 in both fields means no containing range has been recorded yet.
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence input, int startIndex, int endIndex, MatchContext context) {
        int idx = this.index;
        if (startIndex <= idx && idx < endIndex) {
            this.matchStart = startIndex;
            this.matchEnd = endIndex;
            return false;
        }
        return endIndex <= idx;
    }
}
