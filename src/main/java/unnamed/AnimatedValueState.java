/*
 * Keeps one animated item's data: a key, a start time and an onFinished callback fixed at
 * construction, an offset and a visibility flag wrapped by sy0.A, and an animation and play time
 * that callers may replace.
 */
package unnamed;

public final class AnimatedValueState {
    public final Object key;
    public final long startTime;
    public bi animation;
    public final f42 offsetState;
    public long playTime;
    public long lastTime;
    public final d93 owner;
    public final gt0 onFinished;
    public final f42 visibleState;

    public AnimatedValueState(Object obj, d93 owner, bi animation, long playTime, Object key, long startTime, gt0 onFinished) {
        this.owner = owner;
        this.key = key;
        this.startTime = startTime;
        this.onFinished = onFinished;
        this.offsetState = sy0.A(obj);
        this.animation = m81.t(animation);
        this.playTime = playTime;
        // Long.MIN_VALUE marks that no last frame time has been recorded yet.
        this.lastTime = Long.MIN_VALUE;
        this.visibleState = sy0.A(Boolean.TRUE);
    }

    /**
     * The flag is set to false before onFinished runs, so it is already false when the callback
     * runs.
     */
    public final void hide() {
        this.visibleState.setValue(Boolean.FALSE);
        this.onFinished.b();
    }
}
