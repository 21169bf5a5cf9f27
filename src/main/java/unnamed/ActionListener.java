/*
 * Single-method callback that is handed a CameraState; it also extends ContinuationWrapper.
 */
package unnamed;

public interface ActionListener extends ContinuationWrapper {
    void onAction(CameraState state);
}
