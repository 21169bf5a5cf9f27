/*
 * Composable bodies for several dialogs and lists, one per caseIndex, each reading its captured
 * values from five untyped fields cast to the types that branch expects. Every branch first asks
 * the composer whether to run and calls skipToGroupEnd if not. Otherwise it fetches remembered
 * lambdas, creating and storing one when the slot is still ComposeDefaults.EMPTY or a key changed,
 * and hands them to a UI call. A store-store fence precedes each store of a newly filled lambda so
 * its fields are written before it is published. Within a branch, the number and order of
 * rememberedValue calls must stay the same between runs, because slots are read in sequence.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ConsentDialogLambda implements SuspendFunction2 {

    /**
     * The meaning and type of each captured field depend on caseIndex. A value of the wrong type
     * for its branch fails with ClassCastException when invoke casts it.
     */
    public Object capturedC;
    public Object capturedD;
    public Object capturedA;
    public Object capturedE;
    public Object capturedB;
    /**
     * Values 0 to 3 pick the matching case; any other value runs the default branch.
     */
    public final int caseIndex;

    public ConsentDialogLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object context, Object o2) {
        switch (caseIndex) {
            case 0: {
                ComposeContext composeContext = (ComposeContext) context;
                int flags = (Integer) o2;
                Context ctx = (Context) capturedA;
                MutableValue flagA = (MutableValue) capturedB;
                MutableValue flagB = (MutableValue) capturedC;
                MutableValue flagC = (MutableValue) capturedD;
                MutableValue flagD = (MutableValue) capturedE;
                Composer composer = (Composer) composeContext;
                // Bit 0 of flags, and whether the low two bits equal 2, are passed on to decide
                // whether this group runs. For example, flags = 2 gives shouldExecute(0, false)
                // and flags = 3 gives shouldExecute(1, true).
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The confirm lambda is built on first run and rebuilt only when ctx is a
                    // different instance. The flag states are not keys, so the remembered lambda
                    // keeps the flags captured when it was built.
                    boolean changed = composer.changedInstance(ctx);
                    Object existing = composer.rememberedValue();
                    ComposeEmpty empty = ComposeDefaults.EMPTY;
                    if (changed || existing == empty) {
                        ConsentLambda lambda = new ConsentLambda(2);
                        lambda.context = ctx;
                        lambda.showFlag = flagA;
                        lambda.flagB = flagB;
                        lambda.flagC = flagC;
                        lambda.flagD = flagD;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(lambda);
                        existing = lambda;
                    }
                    ActionFunction confirm = (ActionFunction) existing;
                    existing = composer.rememberedValue();
                    // The dismiss lambda has no key and is created only once. It occupies the
                    // second remembered slot, so this lookup must stay after the confirm lookup.
                    if (existing == empty) {
                        DismissLambda dismiss = new DismissLambda(19);
                        dismiss.flag = flagA;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(dismiss);
                        existing = dismiss;
                    }
                    // Passes the fixed warning text, the two remembered actions and the two button
                    // labels.
                    WallpaperUi.TextPreference("禁止系统应用联网可能导致账号、推送、应用商店或系统服务异常。", confirm, (ActionFunction) existing, "显示系统应用", "继续", composer, 224646, 0);
                    return Unit.INSTANCE;
                }
                // When the group is skipped, nothing is composed and Unit is returned.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                ActionFunction action = (ActionFunction) capturedC;
                Context ctx = (Context) capturedA;
                CoroutineScope scope = (CoroutineScope) capturedD;
                MutableValue flagA = (MutableValue) capturedB;
                ShizukuHelper helper = (ShizukuHelper) capturedE;
                ComposeContext composeContext = (ComposeContext) context;
                int flags = (Integer) o2;
                Composer composer = (Composer) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object existing = composer.rememberedValue();
                    ComposeEmpty empty = ComposeDefaults.EMPTY;
                    // The show lambda is remembered once, bound to flagA. The scoped lambda after
                    // it is rebuilt whenever action changes by equality, or ctx or scope changes
                    // by instance.
                    if (existing == empty) {
                        ShowLambda show = new ShowLambda(5);
                        show.flag = flagA;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(show);
                        existing = show;
                    }
                    ActionFunction showLambda = (ActionFunction) existing;
                    // Using | rather than || makes every changed call run, so each key is checked
                    // on every pass even when an earlier one already reports a change.
                    boolean changed = composer.changed(action) | composer.changedInstance(ctx) | composer.changedInstance(scope);
                    existing = composer.rememberedValue();
                    if (changed || existing == empty) {
                        ScopedLambda scoped = new ScopedLambda(4);
                        scoped.capturedB = action;
                        scoped.capturedC = helper;
                        scoped.capturedD = ctx;
                        scoped.capturedE = scope;
                        scoped.capturedA = flagA;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(scoped);
                        existing = scoped;
                    }
                    ComposeBorder.show(showLambda, (ContinuationCallback) existing, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList items = (ArrayList) capturedA;
                SliderState state = (SliderState) capturedB;
                ContinuationCallback callback = (ContinuationCallback) capturedC;
                List labels = (List) capturedD;
                ArrayList icons = (ArrayList) capturedE;
                ComposeContext composeContext = (ComposeContext) context;
                int flags = (Integer) o2;
                Composer composer = (Composer) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // index counts positions from 0 alongside i. It can only go negative after int
                    // overflow, which throwIndexOverflow reports before the item is used.
                    int index = 0;
                    int i = 0;
                    int iterCount = items.size();
                    while (i < iterCount) {
                        Object item = items.get(i);
                        i++;
                        int currentIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ItemData itemData = (ItemData) item;
                        // An item is marked selected when state's value equals its position. With
                        // three items and a state value of 1, only the second item is selected.
                        boolean selected = state.getValue() == index;
                        // The row action is remembered per item and rebuilt when the callback or
                        // the item's index changes, so each row's action carries its own index.
                        boolean changed = composer.changed(callback) | composer.changed(index);
                        Object existing = composer.rememberedValue();
                        ComposeEmpty empty = ComposeDefaults.EMPTY;
                        if (changed || existing == empty) {
                            RowLambda row = new RowLambda(2);
                            row.state = callback;
                            row.index = index;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(row);
                            existing = row;
                        }
                        ActionFunction rowLambda = (ActionFunction) existing;
                        // The label lambda is rebuilt on every pass and wrapped under a fixed key.
                        // It captures labels, icons, state and this item's index.
                        ListItemLambda listItem = new ListItemLambda(1);
                        listItem.items = labels;
                        listItem.selected = index;
                        listItem.icons = icons;
                        listItem.state = state;
                        VarHandle.storeStoreFence();
                        ComposableLambda2 lambda = AnimationSpecs2.composableLambda(-931912577, listItem, composer);
                        NavigationItems.showNavigationItemBar(selected, rowLambda, lambda, itemData.title, null, false, composer, 384);
                        index = currentIndex;
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeModifierChain modifier = (ComposeModifierChain) capturedA;
                MutableValue flag = (MutableValue) capturedB;
                ComposableLambda2 content = (ComposableLambda2) capturedC;
                Overlay overlay = (Overlay) capturedD;
                ActionFunction action = (ActionFunction) capturedE;
                ComposeContext composeContext = (ComposeContext) context;
                int flags = (Integer) o2;
                Composer composer = (Composer) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object existing = composer.rememberedValue();
                    ComposeEmpty empty = ComposeDefaults.EMPTY;
                    // The picker lambda is remembered once, bound to flag, and is then attached to
                    // modifier as a size callback.
                    if (existing == empty) {
                        PickerLambda picker = new PickerLambda(3);
                        picker.flag = flag;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(picker);
                        existing = picker;
                    }
                    ComposeModifierChain measured = VideoWallpaperUtils.withSizeCallback(modifier, (ContinuationCallback) existing);
                    MeasurePolicy policy = AnimationSpecs.createAnimator(Strings.Spec, true);
                    // The composition key, the current locals and the applied modifier are all
                    // computed before the node starts.
                    int key = Long.hashCode(composer.compositionKey);
                    PersistentMap locals = composer.currentLocals();
                    ComposeModifierChain finalModifier = AnimationSpecs2.applyModifier(composer, measured);
                    Theme.INSTANCE.getClass();
                    composer.startDefaults();
                    // On first insertion a node is created from NODE_FACTORY; on later passes the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutOwner.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    // Policy, locals and key are set first, then endSetup runs, then the modifier
                    // is set. Content and overlay then compose inside the node before endNode
                    // closes it, so this order must be kept.
                    AnimateKt.set(composer, Strings.Modifier, policy);
                    AnimateKt.set(composer, Strings.Insets, locals);
                    AnimateKt.set(composer, Strings.Key, key);
                    AnimateKt.endSetup(composer);
                    AnimateKt.set(composer, Strings.Padding, finalModifier);
                    content.invoke(composer, 0);
                    overlay.show(action, composer, 6);
                    composer.endNode(true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composeContext = (ComposeContext) context;
                int flags = (Integer) o2;
                MutableValue flagA = (MutableValue) capturedB;
                MutableValue flagB = (MutableValue) capturedC;
                MutableValue flagC = (MutableValue) capturedD;
                List items = (List) capturedA;
                PairingLayout layout = (PairingLayout) capturedE;
                Composer composer = (Composer) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Reads the dialog state provided through CompositionLocals and turns it into
                    // a remembered flag. The dispatcher below captures that flag on its first run
                    // only.
                    Object dialogState = composer.consume(CompositionLocals.LocalDialogState);
                    MutableValue flagD = BooleanState.rememberFlag((ActionFunction) dialogState, composer);
                    Object existing = composer.rememberedValue();
                    ComposeEmpty empty = ComposeDefaults.EMPTY;
                    if (existing == empty) {
                        LambdaDispatcher dispatcher = new LambdaDispatcher(9);
                        dispatcher.first = flagA;
                        dispatcher.second = flagB;
                        dispatcher.third = flagC;
                        dispatcher.fourth = flagD;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(dispatcher);
                        existing = dispatcher;
                    }
                    SuspendFunction2 contentLambda = (SuspendFunction2) existing;
                    // The content lambda is rebuilt on every pass with the current items and
                    // layout, wrapped under a fixed key and run through ComposeRunner.
                    ContentLambda content = new ContentLambda(1);
                    content.items = items;
                    content.layout = layout;
                    content.content = contentLambda;
                    VarHandle.storeStoreFence();
                    ComposableLambda2 lambda = AnimationSpecs2.composableLambda(1257633235, content, composer);
                    ComposeRunner.run(lambda, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
