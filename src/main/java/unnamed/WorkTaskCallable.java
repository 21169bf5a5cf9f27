/*
 * Runs one of two tasks, chosen by the case index, using limit and source. Case 0 returns a
 * job-scheduler id read from the work database, as long as it lies between 0 and limit; any other
 * stored value is replaced. The default case reads an input stream to its end, keeps at most limit
 * bytes as UTF-8 text, and records whether anything was dropped.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.concurrent.Callable;

public final class WorkTaskCallable implements Callable {

    /**
     * Upper bound: the largest id accepted in case 0, or the byte cap in the default case.
     */
    public int limit;

    public Object source;

    public final int caseindex;

    public WorkTaskCallable(int caseindex) {
       this.caseindex = caseindex;
    }

    @Override
    public final Object call() throws IOException {
       int caseindex = this.caseindex;
       int id = 0;
       switch (caseindex) {
          case 0: {
             WorkDatabaseHolder holder = (WorkDatabaseHolder) this.source;
             int maxId = this.limit;
             holder.getClass();
             WorkDatabase database = holder.database;
             int nextId = CommonUtils.readPreference(database, "next_job_scheduler_id");
             // A stored id in [0, maxId] is returned unchanged; for example, with maxId 100, a
             // stored 150 or -1 makes this return 0.
             if (nextId >= 0 && nextId <= maxId) {
                id = nextId;
             } else {
                // Out of range: hand out 0 and continue from 1
                PreferenceAccess dao = database.preferenceDao();
                // In the out-of-range case, 1 is written as the next id.
                Long value = 1L;
                WorkRecord record = new WorkRecord();
                record.key = "next_job_scheduler_id";
                record.value = value;
                VarHandle.storeStoreFence();
                ((PreferenceAccessImpl) dao).insertPreference(record);
             }
             return id;
          }
          default: {
             InputStream stream = (InputStream) this.source;
             int maxBytes = this.limit;
             ReadResult result;
             try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                boolean truncated = false;
                // Reads the whole stream but keeps at most maxBytes of it
                while (true) {
                   int read = stream.read(chunk);
                   if (read < 0) {
                      break;
                   }
                   // Keeps only what still fits under the cap. With a cap of 10000 and 8192-byte
                   // reads, the first chunk is kept whole, the second keeps 1808 bytes and sets
                   // truncated, and later chunks keep nothing.
                   int count = Math.min(read, maxBytes - buffer.size());
                   if (count > 0) {
                      buffer.write(chunk, 0, count);
                   }
                   if (count < read) {
                      truncated = true;
                   }
                }
                String text = buffer.toString(Encodings.UTF8.name());
                text.getClass();
                result = new ReadResult();
                result.text = text;
                result.truncated = truncated;
                VarHandle.storeStoreFence();
             } catch (Throwable e) {
                try {
                   throw e;
                } finally {
                   CloseableKt.closeFinally(stream, e);
                }
             }
             // On success the stream is closed before the result is returned.
             stream.close();
             return result;
          }
       }
    }
}
