package unnamed;

import android.os.Bundle;

/** Supplies state as a Bundle. */
public interface ei2 {
    /**
     * Each call returns the state as a Bundle.
     */
    Bundle a();
}
