/*
 * Bundles eleven bodies into one two-argument function, and the fixed kind picks the body on every
 * invoke. The creator fills the four untyped fields before the first call, and each body casts
 * them to its own types. Kinds 0, 4, 8 and the default forward everything to a single composable
 * with a constant flag value. Kinds 1, 2, 3, 5 and 7 compose UI themselves through the composer's
 * remembered slots. Kinds 6 and 9 are plain event handlers that take either a notification entry
 * with a switch state or a section index with an item index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.alberia.app.ui.notification.NotificationViewModel;
import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class LambdaDispatcher implements SuspendFunction2 {
    /**
     * The meaning of these four fields depends on kind. For example, kind 1 expects a
     * CoroutineScope in first, kind 5 a Context, and kind 9 a MutableValue holding haptics.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /**
     * Set at construction and never changed. Values 0 to 9 select their own case, and every other
     * value falls through to the input-row body.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            // The caller's flags in p2 are only checked for null. ComposeBorder.content receives a
            // flag value derived from a fixed constant rather than the caller's bits.
            case 0: {
                ActionFunction fn1 = (ActionFunction) first;
                ContinuationCallback fn2 = (ContinuationCallback) second;
                ContinuationCallback fn3 = (ContinuationCallback) third;
                ComposableLambda2 snippet = (ComposableLambda2) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                ((Integer) p2).getClass();
                ComposeBorder.content(fn1, fn2, fn3, snippet, ctx, AppUtils.interleaveBits(3079));
                return Unit.INSTANCE;
            }

            case 1: {
                CoroutineScope scope = (CoroutineScope) first;
                Context context = (Context) second;
                MutableValue trigger = (MutableValue) third;
                MutableValue snapshot = (MutableValue) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                int changed = (Integer) p2;
                // With changed = 2 the low two bits equal 2, so skip is true and mask is 0. With
                // changed = 3, skip is false and mask is 1. shouldRun's answer decides between
                // composing the body and calling skipToGroupEnd.
                boolean skip = (changed & 3) == 2;
                int mask = changed & 1;
                ActiveComposer composer = (ActiveComposer) ctx;
                if (composer.shouldRun(mask, !skip)) {
                    // Using | instead of || means both changed calls always run, so each consumes
                    // its own slot even when the first already reports a change.
                    boolean keyChanged = composer.changed(scope) | composer.changed(context);
                    Object confirm = composer.rememberedValue();
                    // The confirm action is rebuilt whenever scope or context changed or the slot
                    // is still empty, so it never holds a stale scope or context. It also captures
                    // trigger and snapshot, but changes to those do not rebuild it.
                    if (keyChanged || confirm == ComposeDefaults.empty) {
                        InstallerFreezeAction confirmAction = new InstallerFreezeAction(0);
                        confirm = confirmAction;
                        confirmAction.first = trigger;
                        confirmAction.second = context;
                        confirmAction.third = scope;
                        confirmAction.fourth = snapshot;
                        // The fence orders the field writes before the object is published into
                        // the slot, so anyone reading the remembered value sees the filled fields.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(confirmAction);
                    }
                    ActionFunction confirmAction = (ActionFunction) confirm;
                    // This second rememberedValue call reads the next slot, so the order of these
                    // calls must stay the same on every pass. The cancel action has no key and
                    // keeps the trigger it captured first for the life of the slot.
                    Object cancel = composer.rememberedValue();
                    if (cancel == ComposeDefaults.empty) {
                        ValueAction cancelAction = new ValueAction(0);
                        cancel = cancelAction;
                        cancelAction.first = trigger;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cancelAction);
                    }
                    // Shows a dialog warning that freezing a system installer app is high risk. It
                    // has a risk-notice title, an enable-anyway button wired to confirmAction, and
                    // a cancel button wired to the remembered cancel action.
                    AppUtils.renderDialogButton(
                            "开启该功能会冻结 com.oplus.appdetail，也就是OPPO安装器。冻结系统应用是高风险操作，虽然我已经在很多设备上测试过了这个功能，但不排除风险存在，请谨慎操作。",
                            confirmAction, "风险提示", null, "仍然开启", "取消", (ActionFunction) cancel,
                            false, null, composer, 1794438, 0x188);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                String nullable = (String) second;
                String headline = (String) third;
                String body = (String) fourth;
                ActionFunction dismiss = (ActionFunction) first;
                ComposeContext ctx = (ComposeContext) p1;
                int changed = (Integer) p2;
                boolean skip = (changed & 3) == 2;
                int mask = changed & 1;
                ActiveComposer composer = (ActiveComposer) ctx;
                if (composer.shouldRun(mask, !skip)) {
                    // Builds a column whose children are spaced 16 apart: scrollable text followed
                    // by a one-button row.
                    ColumnPolicy factory = ColumnPolicies.column(AsnUtil.spacedBy(16.0f), Strings.start, composer, 6);
                    // The compound key hash, the current locals and the materialized modifier are
                    // captured before startReusableNode. They describe this call site and are
                    // written onto the node below.
                    int resolution = Long.hashCode(composer.compoundKeyHash);
                    PersistentMap bundle = composer.currentLocals();
                    ComposeColors colors = ComposeColors.INSTANCE;
                    ComposeModifierChain modifiers = AnimationSpecs2.materialize(composer, colors);
                    Theme.Companion.getClass();
                    // A new node is created only while the composer is inserting. On later passes
                    // the existing node is reused and only its properties are set again. This call
                    // must be closed by the end(true) below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(UiNodes.nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, Strings.setMeasurePolicy, factory);
                    NodeUpdater.set(composer, Strings.setLocals, bundle);
                    Integer resolvedId = resolution;
                    NodeUpdater.set(composer, Strings.setKeyHash, resolvedId);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(composer, Strings.setModifier, modifiers);
                    TextAppearance textStyle = ((TypeScale) composer.consume(DefaultValues.typography)).body();
                    TextAppearance style = textStyle;
                    // The headline gets a symmetric padding of 24 and 0. Its second padding value
                    // is 24 only when nullable is null and 0 otherwise. Its height is bounded by
                    // heightIn with 0 and 350, and it scrolls vertically with a remembered scroll
                    // state, so long text scrolls within the bound instead of growing the column.
                    KeyCode.text(headline, ComposeHelpers.verticalScroll(
                            ColorPalette.heightIn(
                                    ComposeBorder.paddingEach(
                                            ComposeBorder.paddingSymmetric(colors, 24.0f, 0.0f, 2),
                                            0.0f,
                                            nullable == null ? 24.0f : 0.0f,
                                            0.0f, 0.0f, 13),
                                    0.0f, 350.0f, 1),
                            ComposeHelpers.rememberScrollState(composer)),
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068);
                    // body and dismiss go into a single ButtonSpec, so the row holds one button
                    // that runs dismiss.
                    DialogButtons.row(null, new ButtonSpec(body, true, dismiss), null, false, false, false, null, 0L, null, composer, 6);
                    // Closes the node opened by startReusableNode. Without it, the composer's
                    // groups would no longer be balanced.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                ComposeModifierChain modifier = (ComposeModifierChain) first;
                MutableValue visibility = (MutableValue) second;
                ComposableLambda2 view = (ComposableLambda2) fourth;
                Presenter presenter = (Presenter) third;
                ComposeContext ctx = (ComposeContext) p1;
                int changed = (Integer) p2;
                boolean skip = (changed & 3) == 2;
                int mask = changed & 1;
                ActiveComposer composer = (ActiveComposer) ctx;
                // Unlike the other composing kinds, this one returns early when skipping, so the
                // node-building code below runs only on a pass that is not skipped.
                if (!composer.shouldRun(mask, !skip)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Object cached = composer.rememberedValue();
                Object resolved = cached;
                // The updater is created once, bound to visibility, and reused on every later
                // pass. Because the slot has no key, a different visibility object passed later
                // never reaches it.
                if (cached == ComposeDefaults.empty) {
                    StateUpdater updater = new StateUpdater(9);
                    resolved = updater;
                    updater.first = visibility;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(updater);
                }
                // The remembered updater is attached through VideoWallpaperUtils.onLayout before
                // materializing, so it becomes part of the modifier chain the box node receives.
                ComposeModifierChain withClick = VideoWallpaperUtils.onLayout(modifier, (ContinuationCallback) resolved);
                LayoutPolicy policy = AnimationSpecs.boxPolicy(Strings.topStart, true);
                int hash = Long.hashCode(composer.compoundKeyHash);
                PersistentMap localsSnapshot = composer.currentLocals();
                ComposeModifierChain modifierChain = AnimationSpecs2.materialize(composer, withClick);
                Theme.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(UiNodes.nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, Strings.setMeasurePolicy, policy);
                NodeUpdater.set(composer, Strings.setLocals, localsSnapshot);
                Integer hashBox = hash;
                NodeUpdater.set(composer, Strings.setKeyHash, hashBox);
                NodeUpdater.commitKeyHash(composer);
                NodeUpdater.set(composer, Strings.setModifier, modifierChain);
                // view is composed inside the box node, after every node property has been set and
                // before the presenter renders.
                view.invoke(composer, 0);
                Object collapse = composer.rememberedValue();
                Object callback = collapse;
                // This slot is read after view's content has run. The cleanup action, also created
                // once and bound to visibility, is handed to presenter.render as its callback.
                if (collapse == ComposeDefaults.empty) {
                    ValueAction cleanup = new ValueAction(24);
                    callback = cleanup;
                    cleanup.first = visibility;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(cleanup);
                }
                presenter.render((ActionFunction) callback, composer, 6);
                composer.end(true);
                return Unit.INSTANCE;
            }

            case 4: {
                ActionFunction onClick = (ActionFunction) first;
                ComposeModifierChain label = (ComposeModifierChain) second;
                LazyPrefetcher handle = (LazyPrefetcher) third;
                TrailingSlot trailing = (TrailingSlot) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                ((Integer) p2).getClass();
                ValueWriter.render(onClick, label, handle, trailing, ctx, AppUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }

            case 5: {
                Context context = (Context) first;
                ReplaceHost host = (ReplaceHost) second;
                UpdateViewModel viewModel = (UpdateViewModel) third;
                MutableValue pipeline = (MutableValue) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                int changed = (Integer) p2;
                boolean skip = (changed & 3) == 2;
                int mask = changed & 1;
                ActiveComposer composer = (ActiveComposer) ctx;
                if (composer.shouldRun(mask, !skip)) {
                    // Six TileActionRunner actions, with kinds 20 to 25, are each bound to host
                    // and rebuilt whenever host changes. changed(host) is called again before each
                    // one because every call consumes its own slot.
                    boolean actionChanged = composer.changed(host);
                    Object pretty = composer.rememberedValue();
                    Object prettyValue = pretty;
                    if (actionChanged || pretty == ComposeDefaults.empty) {
                        TileActionRunner prettyAction = new TileActionRunner(20);
                        prettyValue = prettyAction;
                        prettyAction.first = host;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(prettyAction);
                    }
                    ActionFunction prettyAction = (ActionFunction) prettyValue;
                    Object flow = composer.rememberedValue();
                    Object pipeValue = flow;
                    // The pipeline action has no key, so it keeps the pipeline value it captured
                    // at first composition.
                    if (flow == ComposeDefaults.empty) {
                        ValueCallback pipeAction = new ValueCallback(18);
                        pipeValue = pipeAction;
                        pipeAction.first = pipeline;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(pipeAction);
                    }
                    ActionFunction pipeAction = (ActionFunction) pipeValue;
                    actionChanged = composer.changed(host);
                    Object hexdump = composer.rememberedValue();
                    Object hexdumpValue = hexdump;
                    if (actionChanged || hexdump == ComposeDefaults.empty) {
                        TileActionRunner hexdumpAction = new TileActionRunner(21);
                        hexdumpValue = hexdumpAction;
                        hexdumpAction.first = host;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(hexdumpAction);
                    }
                    ActionFunction hexdumpAction = (ActionFunction) hexdumpValue;
                    actionChanged = composer.changed(host);
                    Object json = composer.rememberedValue();
                    Object jsonValue = json;
                    if (actionChanged || json == ComposeDefaults.empty) {
                        TileActionRunner jsonAction = new TileActionRunner(22);
                        jsonValue = jsonAction;
                        jsonAction.first = host;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(jsonAction);
                    }
                    ActionFunction jsonAction = (ActionFunction) jsonValue;
                    actionChanged = composer.changed(host);
                    Object merged = composer.rememberedValue();
                    Object mergedValue = merged;
                    if (actionChanged || merged == ComposeDefaults.empty) {
                        TileActionRunner mergedAction = new TileActionRunner(23);
                        mergedValue = mergedAction;
                        mergedAction.first = host;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(mergedAction);
                    }
                    ActionFunction mergedAction = (ActionFunction) mergedValue;
                    actionChanged = composer.changed(host);
                    Object merge = composer.rememberedValue();
                    Object mergeValue = merge;
                    if (actionChanged || merge == ComposeDefaults.empty) {
                        TileActionRunner mergeAction = new TileActionRunner(24);
                        mergeValue = mergeAction;
                        mergeAction.first = host;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(mergeAction);
                    }
                    ActionFunction mergeAction = (ActionFunction) mergeValue;
                    actionChanged = composer.changed(host);
                    Object shareText = composer.rememberedValue();
                    Object shareTextValue = shareText;
                    if (actionChanged || shareText == ComposeDefaults.empty) {
                        TileActionRunner shareTextAction = new TileActionRunner(25);
                        shareTextValue = shareTextAction;
                        shareTextAction.first = host;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(shareTextAction);
                    }
                    ActionFunction shareTextAction = (ActionFunction) shareTextValue;
                    // The share-file action is keyed on both viewModel and context and is rebuilt
                    // when either of them changes.
                    actionChanged = composer.changed(viewModel) | composer.changed(context);
                    Object shareFile = composer.rememberedValue();
                    Object shareFileValue = shareFile;
                    if (actionChanged || shareFile == ComposeDefaults.empty) {
                        ViewModelAction shareFileAction = new ViewModelAction(1);
                        shareFileValue = shareFileAction;
                        shareFileAction.first = viewModel;
                        shareFileAction.second = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(shareFileAction);
                    }
                    // Passes the nine actions to the screen in a fixed order.
                    // UpdateViewModel.$stable is shifted left by 27 and ORed with 0x180 to form
                    // the flag argument.
                    LiveNotificationUiUtils.screen(
                            context,
                            prettyAction,
                            pipeAction,
                            hexdumpAction,
                            jsonAction,
                            mergedAction,
                            mergeAction,
                            shareTextAction,
                            (ActionFunction) shareFileValue,
                            viewModel, composer,
                            UpdateViewModel.$stable << 27 | 0x180);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Context context = (Context) first;
                CoroutineScope scope = (CoroutineScope) second;
                NotificationViewModel model = (NotificationViewModel) third;
                MutableValue pendingKey = (MutableValue) fourth;
                // p1 is a notification entry, and p2 says whether it should be shown. The entry's
                // key is stored in pendingKey before the permission check, so it is marked pending
                // on every path.
                NotificationEntry entry = (NotificationEntry) p1;
                boolean enable = (Boolean) p2;
                entry.getClass();
                String key = entry.key;
                pendingKey.setValue(key);
                PermissionStatus permission = CommandRunner.checkNotificationPermission(context);
                // When permission is granted, enable true shows the notification for the key and
                // false hides it. A StateResetCoroutine of kind 1 is then launched on scope.
                if (permission == PermissionStatus.GRANTED) {
                    if (!enable) {
                        model.hideNotification(key);
                    } else {
                        model.showNotification(key);
                    }
                    ComposeHelpers.launch(scope, null, new StateResetCoroutine(pendingKey, null, 1), 3);
                    return Unit.INSTANCE;
                }
                // Without permission nothing is toggled. Ordinal 1 opens the app's notification
                // settings and ordinal 2 the notification listener settings, each followed by a
                // long toast naming the setting to enable. Any other ordinal only launches the
                // reset.
                int ordinal = permission.ordinal();
                if (ordinal == 1) {
                    CommandRunner.openNotificationSettings(context);
                    Toast.makeText(context, "请在系统的应用通知设置中开启通知权限", 1).show();
                } else if (ordinal == 2) {
                    try {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when
                        // context is not an Activity.
                        intent.addFlags(0x10000000);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        AdbLogger.errorWithException("NotificationPermissionManager", "打开通知访问设置失败", e);
                    }
                    Toast.makeText(context, "请在通知访问权限中找到\"欢太工具箱\"并开启", 1).show();
                }
                // Launched with kind 0 here, versus kind 1 on the granted path.
                ComposeHelpers.launch(scope, null, new StateResetCoroutine(pendingKey, null, 0), 3);
                return Unit.INSTANCE;
            }

            case 7: {
                String nullable = (String) first;
                ComposeLambda2 fn = (ComposeLambda2) second;
                ItemShape shape = (ItemShape) third;
                MutableValue pendingItem = (MutableValue) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                int changed = (Integer) p2;
                boolean skip = (changed & 3) == 2;
                int mask = changed & 1;
                ActiveComposer composer = (ActiveComposer) ctx;
                if (composer.shouldRun(mask, !skip)) {
                    // An empty string hides the animated content and any non-empty string shows
                    // it. The enter and exit transitions are the defaults from TransitionSpecs.
                    boolean shouldShow = nullable.length() > 0;
                    EnterSpec enterRule = TransitionSpecs.enter(null, 3);
                    ExitSpec exitRule = TransitionSpecs.exit(null, 3);
                    // The builder is created anew on every pass that is not skipped, rather than
                    // remembered. It is wrapped by AnimationSpecs2.composableLambda with a fixed
                    // key before being handed to the animation.
                    ComposeLambda3 builder = new ComposeLambda3(6);
                    builder.first = fn;
                    builder.second = shape;
                    builder.third = pendingItem;
                    VarHandle.storeStoreFence();
                    VisibilityAnimations.animated(
                            shouldShow,
                            null,
                            enterRule,
                            exitRule,
                            null,
                            AnimationSpecs2.composableLambda(249400753, builder, composer),
                            composer,
                            200064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Uri payload = (Uri) second;
                ActionFunction primary = (ActionFunction) first;
                ActionFunction secondary = (ActionFunction) third;
                ComposableLambda2 content = (ComposableLambda2) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                ((Integer) p2).getClass();
                // As with kind 0, the caller's flags are only null-checked. The Uri and both
                // actions pass straight to the screen.
                ComposeAppUtils.screen(payload, primary, secondary, content, ctx, AppUtils.interleaveBits(3073));
                return Unit.INSTANCE;
            }

            case 9: {
                // p1 and p2 are a section index and an item index into the menu list held by
                // second.
                int sectionIndex = (Integer) p1;
                int itemIndex = (Integer) p2;
                Haptics current = (Haptics) ((MutableValue) first).getValue();
                // Haptic feedback runs before the lookup, so it fires even when the indices match
                // nothing.
                current.perform(16);
                List menu = (List) ((MutableValue) second).getValue();
                // getOrNull returns null for an out-of-range index. For example, sectionIndex 5 on
                // a three-section menu skips the click without throwing, and a missing item index
                // is handled the same way.
                DropdownEntry section = (DropdownEntry) CollectionsKt3.getOrNull(sectionIndex, menu);
                if (section != null) {
                    DropdownItem action = (DropdownItem) CollectionsKt3.getOrNull(itemIndex, section.items);
                    if (action != null) {
                        action.onClick.invoke();
                    }
                }
                // After the item click, the callback held by fourth runs only if third holds true
                // and the callback is non-null.
                boolean open = (Boolean) ((MutableValue) third).getValue();
                if (open) {
                    ActionFunction callback = (ActionFunction) ((MutableValue) fourth).getValue();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                String displayName = (String) third;
                ContinuationCallback onInputChange = (ContinuationCallback) second;
                ActionFunction onKeyAction = (ActionFunction) first;
                AccessibilityState accessibility = (AccessibilityState) fourth;
                ComposeContext ctx = (ComposeContext) p1;
                ((Integer) p2).getClass();
                // Forwards the four fields to MathUtils.inputRow with a flag derived from the
                // constant 1. p2 is only null-checked.
                MathUtils.inputRow(displayName, onInputChange, onKeyAction, accessibility, ctx, AppUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
        }
    }
}
