/*
 * Interface for objects that expose an androidx Lifecycle through getLifecycle.
 */
package unnamed;

public interface LifecycleOwner {

    androidx.lifecycle.Lifecycle getLifecycle();

}
