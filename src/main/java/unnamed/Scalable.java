/*
 * Scalable is a contract for reporting support, creating state under a MutatePriority with a block
 * and continuation, and converting floats. isRequired and isVisible default to true.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface Scalable {
    boolean isSupported();

    Object createState(MutatePriority contextHolder, Function2 function2, Continuation continuation);

    float toDp(float f);

    default boolean isRequired() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }
}
