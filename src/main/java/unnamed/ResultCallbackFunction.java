package unnamed;

/**
 * Forwards an argument to `sink` according to `kind`. Kind 0 dispatches an elapsed time with the
 * default command, and every other kind converts a Chunk and submits it.
 */
public final class ResultCallbackFunction implements ContinuationCallback {
    public GestureCallbacks sink;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.sink.dispatch(((ElapsedTime) obj).value, CommandRunner.defaultCommand);
                break;
            case 1:
                // The chunk is released only after `fromChunk` has produced the submitted value.
                this.sink.submit(Factory.fromChunk((Chunk) obj, false));
                ((Chunk) obj).release();
                break;
            default:
                this.sink.submit(Factory.fromChunk((Chunk) obj, false));
                ((Chunk) obj).release();
                break;
        }
        return Unit.a;
    }

    public ResultCallbackFunction(int i) {
        this.kind = i;
    }
}
