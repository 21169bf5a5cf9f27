/*
 * Callback with one method for success and one for failure.
 */
package unnamed;

public abstract class CompletionListener {
    public abstract void onComplete();

    public abstract void onFailure(Throwable th);
}
