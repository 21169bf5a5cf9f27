/*
 * Composable body that renders a settings section with a fixed title. Its content is a
 * FingerprintStyleContent built from the captured list, texts, toggles, actions and change
 * callbacks. The caller fills every field before invoke. invoke copies the fields into a new
 * content object, publishes it behind a store-store fence and wraps it with composableLambda for
 * the section. When the composer's shouldExecute check fails, the group is skipped and no content
 * is built.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class LegacyFingerprintStyleLambda implements SuspendFunction2 {
    public ActionFunction headerAction;
    public List items;
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public String primaryText;
    public ContinuationCallback onPrimaryChange;
    public String secondaryText;
    public ActionFunction firstAction;
    public ActionFunction secondAction;
    public ActionFunction thirdAction;
    public ContinuationCallback onSecondaryChange;

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        ActionFunction headerAction = this.headerAction;
        List list = this.items;
        boolean z = this.primaryEnabled;
        boolean z2 = this.secondaryEnabled;
        String str = this.primaryText;
        ContinuationCallback continuationCallback = this.onPrimaryChange;
        String str2 = this.secondaryText;
        ActionFunction actionFunction = this.firstAction;
        ActionFunction actionFunction2 = this.secondAction;
        ActionFunction actionFunction3 = this.thirdAction;
        ContinuationCallback continuationCallback2 = this.onSecondaryChange;
        ComposeContext composeContext = (ComposeContext) obj;
        int flags = ((Integer) obj2).intValue();
        // shouldExecute receives bit 0 of flags and whether the low two bits differ from 2. For
        // example, flags 2 gives (0, false) and flags 3 gives (1, true).
        if (((Composer) composeContext).shouldExecute(flags & 1, (flags & 3) != 2)) {
            FingerprintStyleContent content = new FingerprintStyleContent();
            content.items = list;
            content.primaryEnabled = z;
            content.secondaryEnabled = z2;
            content.primaryText = str;
            content.onPrimaryChange = continuationCallback;
            content.secondaryText = str2;
            content.firstAction = actionFunction;
            content.secondAction = actionFunction2;
            content.thirdAction = actionFunction3;
            content.onSecondaryChange = continuationCallback2;
            // The fence stops the field writes above from being reordered after later stores.
            // Another thread that sees the published content therefore sees it fully filled.
            VarHandle.storeStoreFence();
            // headerAction goes to the section itself and not into the content object.
            BooleanState.SettingsSection("\u65e7\u7248\u6307\u7eb9\u6837\u5f0f", null, headerAction, false, false, null, null, AnimationSpecs2.composableLambda(803101022, content, (Composer) composeContext), (Composer) composeContext, 12582918, 122);
        } else {
            ((Composer) composeContext).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
