package unnamed;

public final class HostContinuation extends t60 {

    public Object value;
    public String tag;
    public SettingsScope flow;
    public int resultFlags;
    public final ShizukuSettingsHelper host;
    public HostContinuation(ShizukuSettingsHelper helper, t60 continuation) {
        super(continuation);
        host = helper;
    }

    @Override
    public final Object s(Object obj) {
        this.value = obj;
        // Sets the top bit of resultFlags to mark the resumed call, then re-enters writeSetting
        // with null arguments and this frame.
        this.resultFlags |= Integer.MIN_VALUE;
        return host.writeSetting(null, null, null, this);
    }
}
