/*
 * Contract for types that expose an androidx NavigationEventDispatcher.
 */
package unnamed;

public interface NavigationEventDispatcherOwner {
    androidx.navigationevent.NavigationEventDispatcher getNavigationEventDispatcher();
}
