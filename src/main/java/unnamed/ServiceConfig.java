/*
 * Plain mutable holder of a context, two flags, a name and a SupportSQLiteOpenHelper callback,
 * with no behavior of its own.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ServiceConfig {
    public Context context;
    public boolean debug;
    public boolean enabled;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
}
