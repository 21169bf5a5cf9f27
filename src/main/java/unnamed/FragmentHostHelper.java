/*
 * When the host's fragment state has a host, clears its saved and stopped flags, null-checks
 * nonConfig, then scans the stored fragments; the first non-null one leads to
 * Easing.throwClassCast and an immediate return.
 */
package unnamed;

public final class FragmentHostHelper {
    public androidx.fragment.app.a host;

    public final void resetFragmentState() {
        FragmentState fragmentState = this.host.f;
        if (fragmentState.host != null) {
            fragmentState.stateSaved = false;
            fragmentState.stopped = false;
            fragmentState.nonConfig.getClass();
            for (Object fragment : fragmentState.fragmentStore.getFragments()) {
                if (fragment != null) {
                    Easing.throwClassCast();
                    return;
                }
            }
        }
    }
}
