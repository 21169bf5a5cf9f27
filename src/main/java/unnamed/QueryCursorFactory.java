/*
 * Creates cursors for SQLiteDatabase queries in one of two ways chosen by mode: mode 0 binds a
 * SupportSQLiteQuery's arguments onto the framework query before building a plain SQLiteCursor,
 * and any other mode hands all four arguments to a Function4 and returns its result.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import kotlin.jvm.functions.Function4;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int mode;
    /**
     * Must be set before newCursor runs, to a SupportSQLiteQuery in mode 0 or a Function4
     * otherwise; the casts fail on any other type.
     */
    public Object delegate;

    public QueryCursorFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        int mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0:
                Object obj = delegate;
                FrameworkSQLiteProgram program = new FrameworkSQLiteProgram(query);
                ((SupportSQLiteQuery) obj).bindTo(program);
                return new SQLiteCursor(driver, editTable, query);

            default:
                return (Cursor) ((Function4) delegate).invoke(database, driver, editTable, query);

        }
    }
}
