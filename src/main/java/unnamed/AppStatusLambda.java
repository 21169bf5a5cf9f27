/*
 * Composable lambda that emits one of two dialogs, chosen by tag, and fills a SelectionBarContent
 * with values the caller stored in the public fields beforehand. invoke receives the composer and
 * a changed-flags int, and either emits the dialog or skips the group. Some fields are untyped
 * because the two tags read them as different types, so the caller must store the types the chosen
 * tag casts to.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

public final class AppStatusLambda implements SuspendFunction2 {
    public ActionFunction action;
    public String title;
    public ContinuationCallback content;
    public boolean enabled;
    public ContinuationCallback trailing;
    public boolean visible;
    public boolean dismissed;
    public List items;
    public Set selectedKeys;
    public boolean expanded;
    public ContinuationCallback footer;
    public String subtitle;
    /**
     * leading, owner and scope are Object-typed because they hold different types per tag. Tag 0
     * reads leading and owner as callbacks and scope as a ScopeContext. Tag 1 reads leading as a
     * ThemeMode2, owner as a SuspendFunction2 and scope as an ActionFunction.
     */
    public Object leading;
    public FunctionBase owner;
    public Object scope;
    public final int tag;

    public AppStatusLambda(int i) {
        this.tag = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ActionFunction actionFunction = this.action;
                String title = this.title;
                ContinuationCallback continuationCallback = this.content;
                ScopeContext scopeContext = (ScopeContext) this.scope;
                boolean z = this.enabled;
                ContinuationCallback continuationCallback2 = this.trailing;
                boolean z2 = this.visible;
                List list = this.items;
                Set set = this.selectedKeys;
                boolean z3 = this.dismissed;
                ContinuationCallback continuationCallback3 = this.footer;
                String query = this.subtitle;
                boolean z4 = this.expanded;
                ContinuationCallback continuationCallback4 = (ContinuationCallback) this.leading;
                ContinuationCallback continuationCallback5 = (ContinuationCallback) this.owner;
                ComposeContext composeContext = (ComposeContext) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits of the flags equal 2. shouldExecute
                // also gets the lowest bit, and when it returns false the whole group is skipped
                // instead of rebuilt.
                boolean changed = (intValue & 3) != 2;
                ComposeContextImpl composer = (ComposeContextImpl) composeContext;
                if (composer.shouldExecute(intValue & 1, changed)) {
                    // Content kind 0 belongs to this dialog. Here scope lands in sheetState and
                    // leading in onDismiss, while owner goes to onAction.
                    SelectionBarContent selectionBarContent = new SelectionBarContent(0);
                    selectionBarContent.label = title;
                    selectionBarContent.hint = continuationCallback;
                    selectionBarContent.sheetState = scopeContext;
                    selectionBarContent.selected = z;
                    selectionBarContent.icon = continuationCallback2;
                    selectionBarContent.enabled = z2;
                    selectionBarContent.items = list;
                    selectionBarContent.selectedItems = set;
                    selectionBarContent.multiSelect = z3;
                    selectionBarContent.onClick = continuationCallback3;
                    selectionBarContent.query = query;
                    selectionBarContent.checked = z4;
                    selectionBarContent.onDismiss = continuationCallback4;
                    selectionBarContent.onAction = continuationCallback5;
                    // The fence keeps the field stores above from being reordered after the stores
                    // that hand the content object to rememberComposableLambda.
                    VarHandle.storeStoreFence();
                    // The fixed title, the action as the third argument and the content wrapped by
                    // rememberComposableLambda are passed to dialog together with the composer.
                    DialogKt.dialog("禁止软件联网", null, actionFunction, false, false, null, null, AnimationSpecs2.rememberComposableLambda(-1079506349, selectionBarContent, composer), composer, 12582918, 122);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            default:
                ActionFunction actionFunction2 = this.action;
                String title2 = this.title;
                ContinuationCallback continuationCallback6 = this.content;
                ThemeMode2 themeMode2 = (ThemeMode2) this.leading;
                boolean z5 = this.enabled;
                ContinuationCallback continuationCallback7 = this.trailing;
                boolean z6 = this.visible;
                boolean z7 = this.dismissed;
                List list2 = this.items;
                Set set2 = this.selectedKeys;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.owner;
                boolean z8 = this.expanded;
                ContinuationCallback continuationCallback8 = this.footer;
                ActionFunction query2 = (ActionFunction) this.scope;
                String str = this.subtitle;
                ComposeContext composeContext2 = (ComposeContext) obj;
                int intValue2 = (Integer) obj2;
                boolean changed2 = (intValue2 & 3) != 2;
                ComposeContextImpl composer2 = (ComposeContextImpl) composeContext2;
                if (composer2.shouldExecute(intValue2 & 1, changed2)) {
                    // Same steps as tag 0, with content kind 1 and a different title. In both
                    // branches dismissed feeds multiSelect and expanded feeds checked.
                    SelectionBarContent selectionBarContent2 = new SelectionBarContent(1);
                    selectionBarContent2.label = title2;
                    selectionBarContent2.hint = continuationCallback6;
                    selectionBarContent2.onDismiss = themeMode2;
                    selectionBarContent2.selected = z5;
                    selectionBarContent2.icon = continuationCallback7;
                    selectionBarContent2.enabled = z6;
                    selectionBarContent2.multiSelect = z7;
                    selectionBarContent2.items = list2;
                    selectionBarContent2.selectedItems = set2;
                    selectionBarContent2.onAction = suspendFunction2;
                    selectionBarContent2.checked = z8;
                    selectionBarContent2.onClick = continuationCallback8;
                    selectionBarContent2.sheetState = query2;
                    selectionBarContent2.query = str;
                    VarHandle.storeStoreFence();
                    DialogKt.dialog("暂停应用", null, actionFunction2, false, false, null, null, AnimationSpecs2.rememberComposableLambda(1619601451, selectionBarContent2, composer2), composer2, 12582918, 122);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
