package unnamed;

import com.alberia.app.service.KeepScreenOnTileService;

/**
 * Suspend continuation for KeepScreenOnTileService.enableKeepAwake: invokeSuspend records the
 * resumed result and calls enableKeepAwake again with this object.
 */
public final class ScreenOnTileContinuation extends t60 {

    public final KeepScreenOnTileService service;
    public Object result;
    public int label;
    public long timestamp;
    public boolean done;

    public ScreenOnTileContinuation(KeepScreenOnTileService keepScreenOnTileService, t60 continuation) {
        super(continuation);
        this.service = keepScreenOnTileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so enableKeepAwake can
        // tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        int i = KeepScreenOnTileService.NO_TIMEOUT;
        return this.service.enableKeepAwake(this);
    }
}
