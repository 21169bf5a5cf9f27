/*
 * Adds list content to a CoroutineScope2 receiver in one of two variants that share the same
 * fields, each variant reading them as different types. Each variant adds either a single item, a
 * single empty-state item when the list is empty, or one item per list entry through addItems.
 * Variant 0 passes the list, a selection set and an item callback into each entry's content; any
 * other variant passes the list, a boolean option and two callbacks, and shows a text message
 * instead of the list when asked.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

public final class SyncTaskRunner implements ContinuationCallback {
    public Object selection;
    /**
     * 0 selects the first branch; every other value selects the default branch.
     */
    public final int variant;
    public Object detail;
    public List items;
    public boolean loading;
    public boolean showSystemApps;
    public FunctionType callback;

    public SyncTaskRunner(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                boolean isLoading = this.loading;
                boolean showSystem = this.showSystemApps;
                ThemeMode2 themeMode = (ThemeMode2) this.detail;
                List list = this.items;
                Set set = (Set) this.selection;
                ItemCallback itemCallback = (ItemCallback) this.callback;
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                scope.getClass();
                // True when loading, or when showSystem is set and themeMode is SYSTEM, e.g.
                // loading false, showSystem true and SYSTEM still add the single item built around
                // showSystem.
                if (isLoading || !(!showSystem || themeMode != ThemeMode2.SYSTEM)) {
                    AppLoadingContent appLoadingContent = new AppLoadingContent(1);
                    appLoadingContent.showSystemApps = showSystem;
                    VarHandle.storeStoreFence();
                    CoroutineScope2.addItem(scope, null, new ComposableLambda2(87348421, appLoadingContent, true), 3);
                } else if (list.isEmpty()) {
                    CoroutineScope2.addItem(scope, null, AsnUtil.emptyContent, 3);
                } else {
                    // One item per list entry: TaskQueue variant 8 holds ActionFactory 22 as its
                    // keySelector, TaskList variant 3 also gets the list, and SyncState carries
                    // the list, selection and callback into each entry's content.
                    ActionFactory actionFactory = new ActionFactory(22);
                    int size = list.size();
                    TaskQueue taskQueue = new TaskQueue(8);
                    taskQueue.keySelector = actionFactory;
                    taskQueue.items = list;
                    VarHandle.storeStoreFence();
                    TaskList taskList = new TaskList(3);
                    taskList.items = list;
                    VarHandle.storeStoreFence();
                    SyncState syncState = new SyncState();
                    syncState.items = list;
                    syncState.selection = set;
                    syncState.callback = itemCallback;
                    VarHandle.storeStoreFence();
                    scope.addItems(size, taskQueue, taskList, new ComposableLambda2(2039820996, syncState, true));
                }
                return unit;
            default:
                // The default variant reads the same fields differently: loading decides whether
                // to show the message, detail is the message text, and selection and callback are
                // the two actions.
                boolean showMessage = this.loading;
                List entries = this.items;
                String message = (String) this.detail;
                boolean option = this.showSystemApps;
                ContinuationCallback firstCallback = (ContinuationCallback) this.selection;
                ContinuationCallback secondCallback = (ContinuationCallback) this.callback;
                CoroutineScope2 listScope = (CoroutineScope2) receiver;
                listScope.getClass();
                // A set showMessage wins over the list: one item built from the message text is
                // added even when entries is non-empty.
                if (showMessage) {
                    StringAction stringAction = new StringAction(5);
                    stringAction.text = message;
                    VarHandle.storeStoreFence();
                    CoroutineScope2.addItem(listScope, null, new ComposableLambda2(-271193687, stringAction, true), 3);
                } else if (entries.isEmpty()) {
                    CoroutineScope2.addItem(listScope, null, VideoWallpaperUtils.cacheKeyC, 3);
                } else {
                    // Same per-entry layout as variant 0 with variants 24, 11 and 4; LoadAction
                    // gets entries as both items and allItems, the option as enabled, and both
                    // callbacks.
                    ActionFactory keyFactory = new ActionFactory(24);
                    int itemCount = entries.size();
                    TaskQueue keyQueue = new TaskQueue(11);
                    keyQueue.keySelector = keyFactory;
                    keyQueue.items = entries;
                    VarHandle.storeStoreFence();
                    TaskList itemTypes = new TaskList(4);
                    itemTypes.items = entries;
                    VarHandle.storeStoreFence();
                    LoadAction loadAction = new LoadAction();
                    loadAction.items = entries;
                    loadAction.allItems = entries;
                    loadAction.enabled = option;
                    loadAction.primaryAction = firstCallback;
                    loadAction.secondaryAction = secondCallback;
                    VarHandle.storeStoreFence();
                    listScope.addItems(itemCount, keyQueue, itemTypes, new ComposableLambda2(2039820996, loadAction, true));
                }
                return unit;
        }
    }
}
