/*
 * A gate built on a mutex. flushPending locks the mutex and clears both flags. A later resolve
 * then suspends until another caller unlocks it, and reports the flag.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DensityDelegate(
    private val param: CanvasContext, 
    var isSplashDismissedMaybePressedAndHeld: Boolean, 
    private var isCanceled: Boolean, 
    private var previewAnimatable: Mutex
) : Resolver, CanvasContext by param {

    suspend fun flushPending(){
        previewAnimatable.lock()
        isSplashDismissedMaybePressedAndHeld = false
        isCanceled = false
    }

    override suspend fun resolve(): Boolean {
        // Returns at once, without touching the mutex, when the flag is already true or isCanceled
        // is set.
        if (!isSplashDismissedMaybePressedAndHeld) {
            if (!isCanceled) {
                // Waits until the lock held since flushPending() is released.
                previewAnimatable.lock()
                previewAnimatable.unlock(null)
            }
        }
        return isSplashDismissedMaybePressedAndHeld
    }
}
