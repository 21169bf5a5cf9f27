/*
 * Holds a target with an index and a request, and dispatch acts on the target according to its
 * runtime type.
 */
package unnamed;

public final class CallbackHolder {
    public HolderOwner owner;
    public HolderScope scope;
    public Object target;
    public int index;
    public CallbackRequest request;

    public CallbackHolder() {
    }

    public final void dispatch() {
        Object obj = this.target;
        CallbackRequest callbackRequest = this.request;
        // A Receiver gets the index and the request's value, so request must be non-null on this
        // path.
        if (obj instanceof Receiver) {
            ((Receiver) obj).accept(this.index, callbackRequest.value);
        } else {
            Releasable releasable = null;
            // Any other target is released only if it is Releasable; otherwise dispatch does
            // nothing.
            if (obj instanceof Releasable) {
                releasable = (Releasable) obj;
            }
            if (releasable != null) {
                releasable.release();
            }
        }
    }
}
