package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class ContextContinuation2 extends t60 {
    public Context context;
    public DeviceInfoResult result;
    public Iterator iterator;
    public String key;
    public String name;
    public BoundFlag pageSize;
    public Object returnValue;
    public int label;
    public final GameBackgroundManager owner;

    public ContextContinuation2(GameBackgroundManager owner, t60 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object returnValue) {
        this.returnValue = returnValue;
        // Marks the continuation as resumed before re-entering the suspending call
        this.label |= 0x80000000;
        // Re-enters restoreBackupFiles with both leading arguments null, passing this continuation
        // so its fields and label reach the call.
        return this.owner.restoreBackupFiles(null, null, this);
    }
}
