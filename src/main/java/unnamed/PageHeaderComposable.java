/*
 * Composes a page header as a full-width column node. The caller's modifier gets full width, the
 * local background color in a rectangle and a nested-scroll hook taken from the header colors, and
 * the node is then created or reused and configured. A back-indicator slot built from onBack and
 * isEnabled feeds either a regular or a large app bar, chosen by isLarge. The footer content
 * follows inside the same column. invoke reads every field, so all of them must be assigned before
 * the composer calls it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PageHeaderComposable implements Function2 {
    public Modifier3 modifier;
    public boolean isLarge;
    public String title;
    public PageHeaderColors colors;
    public Function3 actions;
    public ContentConfig footer;
    public ActionFunction onBack;
    public boolean isEnabled;

    @Override
    public final Object invoke(Object objP1, Object objP2) {
        Composer composer = (Composer) objP1;
        int flags = (Integer) objP2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The low two bits of flags decide whether the body runs; for flags = 2, (2 & 3) == 2
        // makes the second argument false, so the composer may skip and the else branch jumps to
        // the group end.
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Modifier3 backgroundModifier = DelayKt.nestedScroll(VideoWallpaperUtils.background(this.modifier.then(ColorPalette.fullWidth), ((ColorValue) composerImpl.consume(ComposerDefaults.localColors)).getBackgroundColor(), Padding.rectangleShape), this.colors.scrollConnection, null);
            SaveableState saveableState = Remember.columnMeasurePolicy(FlowKt.top, Strings.start, composerImpl, 0);
            Integer genId = Long.hashCode(composerImpl.compositeKeyHash);
            Color2 updater = composerImpl.getCurrentCompositionLocalMap();
            Modifier3 headerModifier = Dialog.materializeModifier(composerImpl, backgroundModifier);
            Theme.companion.getClass();
            // A reusable node must be opened before the setters below; a new layout node is
            // created only while inserting, otherwise the existing one is reused.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutOwner.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, composition locals and key hash are applied before finishNodeSetup,
            // and the modifier is applied after it.
            AnimationUtils.set(composerImpl, Strings.setMeasurePolicy, saveableState);
            AnimationUtils.set(composerImpl, Strings.setCompositionLocalMap, updater);
            AnimationUtils.set(composerImpl, Strings.setCompositeKeyHash, genId);
            AnimationUtils.finishNodeSetup(composerImpl);
            AnimationUtils.set(composerImpl, Strings.setModifier, headerModifier);
            NullableIndicatorContent indicatorContent = new NullableIndicatorContent(0);
            indicatorContent.indicator = this.onBack;
            indicatorContent.enabled = this.isEnabled;
            // Orders the indicator's field writes before the object is handed to the composable
            // lambda.
            VarHandle.storeStoreFence();
            ContentConfig contentConfig = Dialog.composableLambda(964655327, indicatorContent, composerImpl);
            // Each bar sits in its own replace group with a distinct key, so toggling isLarge
            // replaces the bar instead of reusing the other branch's slots.
            if (!this.isLarge) {
                composerImpl.startReplaceGroup(621027198);
                AppBarLayout.AppBar(this.title, AppManagerUtils.withTestTag(Insets.empty, "coui-page-header"), 0L, 0L, null, 0L, 0L, contentConfig, this.actions, this.colors, false, false, 0.0f, 0.0f, 0.0f, null, composerImpl, 12582960);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(621278019);
                AppBarLayout.LargeAppBar(this.title, AppManagerUtils.withTestTag(Insets.empty, "coui-page-header"), 0L, 0L, null, 0L, null, 0L, 0L, contentConfig, this.actions, this.colors, false, false, false, 0.0f, 0.0f, 0.0f, null, composerImpl, 805306416, 384, 516604);
                composerImpl.end(false);
            }
            this.footer.invoke(Scope.instance, composerImpl, 6);
            // Closes the node opened by startReusableNode, after the footer has been emitted into
            // it.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
