package unnamed;

public final class StateContinuation extends t60 {
    public final WirelessDebuggingManager owner;
    public AdbShell savedState;
    public Object result;
    public int resultFlags;
    public int label;

    public StateContinuation(WirelessDebuggingManager owner, t60 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the top bit of resultFlags before re-entering owner.isConnectionAlive with this
        // object.
        resultFlags |= 0x80000000;
        return owner.isConnectionAlive(this);
    }
}
