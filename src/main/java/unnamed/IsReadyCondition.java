/*
 * Ready check that stores a measure result, an intrinsic request and a measurable. isReady reports
 * true when the request holder's state is loaded. Only holder is consulted by isReady.
 */
package unnamed;

public final class IsReadyCondition implements ReadyCheck {
    public final IntrinsicRequest holder;
    public final IntrinsicMeasurable newDrawDelegate;
    public MeasureResult state;

    public IsReadyCondition(final MeasureResult measureResult, final IntrinsicRequest intrinsicRequest, final IntrinsicMeasurable intrinsicMeasurable) {
        this.state = measureResult;
        this.holder = intrinsicRequest;
        this.newDrawDelegate = intrinsicMeasurable;
    }

    @Override // unnamed.ReadyCheck
    public boolean isReady() {
        return this.holder.getState().isLoaded();
    }
}
