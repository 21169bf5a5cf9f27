/*
 * A plain holder for a measured entry: the getters return the stored extras, level, content and
 * index, and runAction passes the target's scope to the stored action. target and action must be
 * set before runAction is called.
 */
package unnamed;

import java.util.Map;

public final class NavEntry implements MeasureResult {

    public Map extras;

    public int level;

    public ContinuationCallback content;

    public int index;

    public ContinuationCallback action;

    public IntrinsicRequest target;

    @Override
    public final void runAction() {
        action.invoke(target.scope);
    }

    @Override
    public final Map getExtras() {
        return extras;
    }

    @Override
    public final int getLevel() {
        return level;
    }

    @Override
    public final ContinuationCallback getContent() {
        return content;
    }

    @Override
    public final int getIndex() {
        return index;
    }
}
