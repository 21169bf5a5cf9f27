/*
 * Creates and releases DrawRecord objects while holding a shared lock, and lazily keeps one
 * AnimationHost. lock and owner must be set before create or release is called.
 */
package unnamed;

public final class DrawRecordHolder implements DrawRecordSource {
    public Object lock;
    public KeyHandler owner;
    public boolean recording;
    public AnimationHost cache;
    public RecordLayer layer;

    @Override // unnamed.DrawRecordSource
    public final void release(DrawRecord drawRecord) {
        synchronized (this.lock) {
            // The released flag makes release idempotent: a second release of the same record does
            // nothing, so this method flushes a record at most once.
            if (!drawRecord.released) {
                drawRecord.released = true;
                drawRecord.flush();
            }
        }
    }

    @Override // unnamed.DrawRecordSource
    public final DrawRecord create() {
        DrawRecord drawRecord;
        // The new record is built inside the lock and returned after leaving it.
        synchronized (this.lock) {
            this.owner.getUniqueDrawingId();
            RecordCanvas recordCanvas = new RecordCanvas();
            drawRecord = new DrawRecord(recordCanvas);
        }
        return drawRecord;
    }

    @Override // unnamed.DrawRecordSource
    public final AnimationHost getCache() {
        AnimationHost animationHost = this.cache;
        // The host is built on the first call and the same one is returned on every later call.
        if (animationHost == null) {
            animationHost = new AnimationHost(3);
            this.cache = animationHost;
        }
        return animationHost;
    }
}
