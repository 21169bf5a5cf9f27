/*
 * Adapts a scroll host for a ScrollableMeasure consumer. It reports the viewport length along the
 * scroll axis, the content and visible fractions, the item range and the content span, and it
 * scrolls by delegating to the host. The reversed flag swaps the bounds of the range.
 */
package unnamed;

public final class ScrollableMeasureHelper implements ScrollableMeasure {
    public ScrollHost measured;
    public boolean reversed;

    @Override // unnamed.ScrollableMeasure
    public final int getViewportSize() {
        ScrollTarget scrollTarget = this.measured;
        // The viewport size packs two ints. Vertical orientation takes the low half and any other
        // orientation the high half: high 1080 and low 1920 give 1920 when vertical and 1080
        // otherwise.
        return (int) (scrollTarget.getLayoutInfo().orientation == ScrollAxis.Vertical ? scrollTarget.getLayoutInfo().getPackedViewportSize() & 4294967295L : scrollTarget.getLayoutInfo().getPackedViewportSize() >> 32);
    }

    @Override // unnamed.ScrollableMeasure
    public final float getContentFraction() {
        return ComposeAppUtils.getContentSize(this.measured);
    }

    @Override // unnamed.ScrollableMeasure
    public final IntRange getRange() {
        if (this.reversed) {
            // The bounds are swapped when reversed: 5 items give IntRange(5, 1) instead of
            // IntRange(1, 5).
            return new IntRange(this.measured.getItemCount(), 1);
        }
        return new IntRange(1, this.measured.getItemCount());
    }

    @Override // unnamed.ScrollableMeasure
    public final int getOffset() {
        ScrollTarget scrollTarget = this.measured;
        // End minus start: a start of 100 and an end of 900 give 800.
        return -scrollTarget.getLayoutInfo().contentStart + scrollTarget.getLayoutInfo().contentEnd;
    }

    @Override // unnamed.ScrollableMeasure
    public final Object scrollTo(int i, NotificationViewModelTask continuationImpl) {
        ScrollTarget scrollTarget = this.measured;
        NotificationViewModelTask continuationImpl2 = new NotificationViewModelTask(scrollTarget, i, null, 5);
        Object scrollBy = scrollTarget.scrollBy(ContextHolder.Default, continuationImpl2, continuationImpl);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // If scrollBy suspends, its marker is returned so the caller resumes later. Any other
        // result is reported as Unit.
        if (scrollBy != coroutineSingletons) {
            scrollBy = unit;
        }
        if (scrollBy == coroutineSingletons) {
            return scrollBy;
        }
        return unit;
    }

    @Override // unnamed.ScrollableMeasure
    public final float getVisibleFraction() {
        // Computes the visible fraction from the current layout info and item count.
        return LayoutDefaults.defaultMeasure(this.measured.getLayoutInfo(), this.measured.getItemCount());
    }
}
