/*
 * Reads from the am1 source according to kind: kind 0 runs t1 for its side effect and returns
 * w93.a, kind 1 boxes F through rx1.a, and any other kind boxes the result of the coordinates'
 * d0(0).
 */
package unnamed;

public final class SnapshotValueSupplier implements ActionFunction {
    public final int kind;
    public am1 source;

    public SnapshotValueSupplier(int i) {
        this.kind = i;
    }

    @Override // unnamed.ActionFunction
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0:
                this.source.t1();
                return w93.a;
            case 1:
                return rx1.a(this.source.F);
            default: {
                ec1 coordinates = (ec1) this.source.D.getValue();
                // Falls back to the unspecified (NaN, NaN) offset
                return rx1.a(coordinates != null ? coordinates.d0(0L) : 9205357640488583168L);
            }
        }
    }
}
