package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.coroutines.Continuation;

public interface ScrollAction {
    /**
     * Runs a suspendable scroll by the given delta within a scroll scope.
     */
    Object scroll(ScrollScope frame, float scrollDelta, Continuation attachable);
}
