/*
 * Result callback that also receives failures as a Throwable.
 */
package unnamed;

public interface ThrowableCallback extends ResultCallback {
    void onFailure(Throwable throwable);
}
