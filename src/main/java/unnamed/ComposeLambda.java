/*
 * Composable body whose tag picks between a navigation-item render and a text-editing layout node.
 * Tags 0 and 1 forward the stored fields to renderNavigationItems with identical arguments. The
 * default tag gathers the fields into a ContentArgs measure policy, emits a reusable layout node
 * with it, and then draws an optional border and cursor for the text selection. Fields are
 * Object-typed so each tag can cast them as it needs, and the caller must fill them to match the
 * tag.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class ComposeLambda implements SuspendFunction2 {
    public Object arguments;
    public int flags;
    public Object startContent;
    public Object endContent;
    public ContinuationCallback modifierState;
    public Object onBackPressed;
    public Object viewModel;
    public Object bottomBar;
    public Object contentOwner;
    public Object extras;
    public boolean enabled;
    public final int tag;

    public ComposeLambda(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.tag;
        // extras is read once up front because every tag uses it: as ItemContent for tags 0 and 1,
        // and as the ActionRunner for the default tag.
        Object obj3 = this.extras;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0:
                ArrayList arrayList = (ArrayList) this.arguments;
                int i3 = this.flags;
                ActionFunction actionFunction = (ActionFunction) this.startContent;
                ActionFunction actionFunction2 = (ActionFunction) this.endContent;
                ContinuationCallback continuationCallback = this.modifierState;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.onBackPressed;
                PipelineStage pipelineStage = (PipelineStage) this.viewModel;
                ContinuationCallback continuationCallback2 = (ContinuationCallback) this.bottomBar;
                ComposeModifierChain composeModifierChain = (ComposeModifierChain) this.contentOwner;
                ItemContent itemContent = (ItemContent) obj3;
                boolean z = this.enabled;
                // The second argument of invoke is not used here; renderNavigationItems gets its
                // own fixed changed value built by updateChangedFlags.
                GlassNavigation.renderNavigationItems(arrayList, i3, actionFunction, actionFunction2, continuationCallback, suspendFunction2, pipelineStage, continuationCallback2, composeModifierChain, itemContent, z, (ComposeContext) obj, AppUtils.updateChangedFlags(805306369));
                return unit;
            case 1:
                ArrayList arrayList2 = (ArrayList) this.arguments;
                int i4 = this.flags;
                ActionFunction actionFunction3 = (ActionFunction) this.startContent;
                ActionFunction actionFunction4 = (ActionFunction) this.endContent;
                ContinuationCallback continuationCallback3 = this.modifierState;
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) this.onBackPressed;
                PipelineStage pipelineStage2 = (PipelineStage) this.viewModel;
                ContinuationCallback continuationCallback4 = (ContinuationCallback) this.bottomBar;
                ComposeModifierChain composeModifierChain2 = (ComposeModifierChain) this.contentOwner;
                ItemContent itemContent2 = (ItemContent) obj3;
                boolean z2 = this.enabled;
                GlassNavigation.renderNavigationItems(arrayList2, i4, actionFunction3, actionFunction4, continuationCallback3, suspendFunction22, pipelineStage2, continuationCallback4, composeModifierChain2, itemContent2, z2, (ComposeContext) obj, AppUtils.updateChangedFlags(805306369));
                return unit;
            default:
                TextSelection textSelection = (TextSelection) this.arguments;
                ContextHost contextHost = (ContextHost) this.startContent;
                boolean z3 = this.enabled;
                ContentSpec contentSpec = (ContentSpec) this.endContent;
                CoroutineScope coroutineScope = (CoroutineScope) this.bottomBar;
                ContinuationCallback continuationCallback5 = this.modifierState;
                ValueBox valueBox = (ValueBox) this.onBackPressed;
                EditorState editorState = (EditorState) this.viewModel;
                CanvasContext canvasContext = (CanvasContext) this.contentOwner;
                ActionRunner actionRunner = (ActionRunner) obj3;
                int i5 = this.flags;
                ComposeContext composeContext = (ComposeContext) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits of the flags equal 2. If
                // shouldExecute returns false, the group is skipped and nothing below runs,
                // including the border and cursor.
                boolean changed = (intValue & 3) != 2;
                ComposeContextImpl composer = (ComposeContextImpl) composeContext;
                if (!composer.shouldExecute(intValue & 1, changed)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // ContentArgs carries every captured value into the node as its measure policy.
                // The fence afterwards orders these field stores before the object is handed to
                // the composer.
                ContentArgs contentArgs = new ContentArgs();
                contentArgs.host = contextHost;
                contentArgs.selection = textSelection;
                contentArgs.spec = contentSpec;
                contentArgs.scope = coroutineScope;
                contentArgs.callback = continuationCallback5;
                contentArgs.valueBox = valueBox;
                contentArgs.editorState = editorState;
                contentArgs.canvas = canvasContext;
                contentArgs.runner = actionRunner;
                contentArgs.flags = i5;
                VarHandle.storeStoreFence();
                // The key hash, local map and materialized modifier are all captured before the
                // node group opens, and are written into the node after it opens.
                int hashCode = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                ComposeModifierChain modifier = AnimationSpecs2.materializeModifier(composer, EmptyModifier.INSTANCE);
                Theme.INSTANCE.getClass();
                composer.startReusableNode();
                // A node is created only while new groups are being inserted. Otherwise the
                // existing node is reused, and the setters below update it in place.
                if (composer.insertNewGroup) {
                    composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                AnimateKt.set(composer, Strings.SET_MEASURE_POLICY, contentArgs);
                AnimateKt.set(composer, Strings.SET_LOCAL_MAP, localMap);
                Integer keyHash = hashCode;
                AnimateKt.set(composer, Strings.SET_COMPOSITE_KEY_HASH, keyHash);
                AnimateKt.applyPendingUpdates(composer);
                AnimateKt.set(composer, Strings.SET_MODIFIER, modifier);
                boolean showBorder = true;
                // end(true) closes the node group, so the border and cursor below are emitted
                // outside it.
                composer.end(true);
                // The border shows only when the status is not None, an entry exists, the entry is
                // allowed and enabled is true. For example, status None hides the border whatever
                // the entry says.
                if (contextHost.getStatus() != InteractionState.None && contextHost.getEntry() != null) {
                    Request ec = contextHost.getEntry();
                    ec.getClass();
                    if (!ec.isAllowed() || !z3) {
                        showBorder = false;
                    }
                } else {
                    showBorder = false;
                }
                ComposeBorder.border(textSelection, showBorder, composer, 0);
                // The two branches open replace groups with different keys, so switching between
                // cursor and no cursor swaps that group. The no-cursor branch opens an empty
                // group.
                if (contextHost.getStatus() == InteractionState.Cursor && z3) {
                    composer.startReplaceGroup(-713510518);
                    ComposeBorder.cursor(textSelection, composer, 0);
                    composer.end(false);
                    return unit;
                }
                composer.startReplaceGroup(-713433638);
                composer.end(false);
                return unit;
        }
    }
}
