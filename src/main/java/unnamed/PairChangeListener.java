/*
 * Receives two Future values together when a pair changes.
 */
package unnamed;

public interface PairChangeListener {
    public void onPairChanged(Future f1, Future f2);
}
