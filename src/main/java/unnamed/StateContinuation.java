/*
 * Suspension frame for WirelessDebuggingManager.isConnectionAlive. It keeps an AdbConnection and a
 * label across suspension. On resume it records the result, sets the top bit of resultFlags and
 * re-enters isConnectionAlive with itself.
 */
package unnamed;

import com.alberia.app.adb.protocol.AdbConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final WirelessDebuggingManager owner;
    public AdbConnection savedState;
    public Object result;
    public int resultFlags;
    public int label;

    public StateContinuation(WirelessDebuggingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.isConnectionAlive(this);
    }
}
