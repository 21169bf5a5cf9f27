/*
 * A CancellationException carrying a message plus a Job reference that Java serialization skips,
 * as it is transient.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException
{
    public transient kotlinx.coroutines.Job scope;

    public JobCancelledException(String str)
    {
        super(str);
    }
}
