/*
 * Action that starts background work chosen by id, sharing one scope, context and four mutable
 * state values. Ids 0 and 1 launch a labelled job running a WallpaperExtractor, and they differ
 * only in the extractor's leading boolean. Other ids first mark the work busy and not done, then
 * launch a SetupCoroutine. All fields must be assigned before run is called, and every id returns
 * the unit instance rather than any result of the work.
 */
package unnamed;

import android.content.Context;

public final class SetupTask implements ActionFunction {
    public TaskScope scope;
    public Context context;
    public MutableValue busyState;
    public MutableValue doneState;
    public MutableValue valueState;
    public MutableValue extraState;
    public final int id;

    public SetupTask(int i) {
        this.id = i;
    }

    @Override
    public final Object run() {
        int i = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                TaskScope taskScope = this.scope;
                Context context = this.context;
                MutableValue busy = this.busyState;
                MutableValue done = this.doneState;
                MutableValue value = this.valueState;
                MutableValue extra = this.extraState;
                // Id 0 passes true as the extractor's first argument, along with the fixed job
                // label.
                AnimationSpecs2.launchJob(taskScope, "读取指纹样式", new WallpaperExtractor(true, context, busy, done, value, extra, null));
                return unit;
            }
            case 1: {
                TaskScope taskScope = this.scope;
                Context context = this.context;
                MutableValue busy = this.busyState;
                MutableValue done = this.doneState;
                MutableValue value = this.valueState;
                MutableValue extra = this.extraState;
                // Same as id 0 except that the extractor receives false.
                AnimationSpecs2.launchJob(taskScope, "读取指纹样式", new WallpaperExtractor(false, context, busy, done, value, extra, null));
                return unit;
            }
            default: {
                TaskScope taskScope = this.scope;
                MutableValue busy = this.busyState;
                MutableValue done = this.doneState;
                Context context = this.context;
                MutableValue value = this.valueState;
                MutableValue extra = this.extraState;
                // busy and done are set synchronously, before launch is called, so observers
                // already see busy true and done false when the coroutine is handed off.
                busy.setValue(Boolean.TRUE);
                done.setValue(Boolean.FALSE);
                // The coroutine receives the states in a different order from the extractors
                // (value, extra, done, busy) and takes the extra arguments null, 2 and 3.
                ScopeLauncher.launch(taskScope, null, new SetupCoroutine(context, value, extra, done, busy, null, 2), 3);
                return unit;
            }
        }
    }
}
