/*
 * Resume point for GameBackgroundManager.restoreBackupFiles. Its fields keep the loop state
 * (iterator, current key and name, command result) across suspensions, and label records where
 * execution continues.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class ContextContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public CommandResult result;
    public Iterator iterator;
    public String key;
    public String name;
    public kotlin.jvm.internal.Ref.BooleanRef pageSize;
    public Object returnValue;
    public int label;
    public final GameBackgroundManager owner;

    public ContextContinuation2(GameBackgroundManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object returnValue) {
        this.returnValue = returnValue;
        // Marks the continuation as resumed before re-entering the suspending call
        this.label |= 0x80000000;
        // Re-enters with null arguments and this continuation, so restoreBackupFiles resumes from
        // the stored label.
        return this.owner.restoreBackupFiles(null, null, this);
    }
}
