/*
 * Holds one static hd obtained from i93.d() and given d(0) during class initialization.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final hd dispatcher;

    static {
        hd paintHolder = i93.d();
        paintHolder.d(0);
        dispatcher = paintHolder;
    }
}
