/*
 * Mutable holder pairing a node, a handler and an Android AutofillId.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillTarget implements AutofillListener {
    public KeyHandler node;
    public LinkedMapHolder handler;
    public AutofillId autofillId;
}
