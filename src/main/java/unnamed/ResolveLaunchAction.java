/*
 * Launches the stored ResolveInfo through ObjectHelper.launcher, passing the context, flag, label
 * and boxed id, then closes the CloseableSession given as the argument. The session is closed only
 * after launch returns normally.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveLaunchAction implements ContinuationCallback {
    public Context context;
    public ResolveInfo resolveInfo;
    public boolean flag;
    public CharSequence label;
    public long id;

    @Override
    public final Object invoke(Object obj) {
        CloseableSession closeableSession = (CloseableSession) obj;
        ObjectHelper.launcher.launch(this.context, this.resolveInfo, this.flag, this.label, PackedValue.box(this.id));
        closeableSession.close();
        return Unit.INSTANCE;
    }
}
