/*
 * Listener that, on each change for a work id, builds a RescheduleTask holding that id with the
 * captured list, configuration and database, and queues it on the serial executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class WorkExecutionDispatcher implements SelectionListener {
    public SerialExecutor executor;
    public List list;
    public WorkConfiguration configuration;
    public WorkDatabase workDatabase;

    @Override // unnamed.SelectionListener
    public final void onChanged(WorkGenerationalId workGenerationalId, boolean z) {
        SerialExecutor serialExecutor = this.executor;
        List list = this.list;
        WorkConfiguration configuration = this.configuration;
        WorkDatabase workDatabase = this.workDatabase;
        RescheduleTask task = new RescheduleTask();
        task.list = list;
        task.workId = workGenerationalId;
        task.configuration = configuration;
        task.workDatabase = workDatabase;
        // The fence stops the task's field writes from being reordered after it is handed to the
        // executor, so the executing thread sees every field set.
        VarHandle.storeStoreFence();
        serialExecutor.execute(task);
    }
}
