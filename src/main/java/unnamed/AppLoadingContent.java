/*
 * Draws one of four pieces of Compose content, chosen by screenId when invoke runs: a button label
 * with an optional spinner (0), a 220-high full-width box holding a loading message (1), a second
 * button label with a larger spinner (2), and a bare status message (any other id). showSystemApps
 * is read once at the start of invoke, so a change to it only shows on the next invocation. Each
 * branch casts receiver, composer and flags to the types that branch expects, then either emits
 * its content or skips the group.
 */
package unnamed;

// One class for four composable lambdas, selected by screenId.
public final class AppLoadingContent implements TriFunction {
    /**
     * Chooses the switch branch in invoke; every value other than 0, 1 and 2 falls to the default
     * branch.
     */
    public final int screenId;
    /**
     * Selects between the two layouts or the two message texts in every branch; it is copied into
     * a local when invoke starts.
     */
    public boolean showSystemApps;

    public AppLoadingContent(int screenId) {
        this.screenId = screenId;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object flags) {
        int screenId = this.screenId;
        ComposeColors base = ComposeColors.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean showSystemApps = this.showSystemApps;
        switch (screenId) {
            case 0: {
                ComposeButtonShape composeButtonShape = (ComposeButtonShape) receiver;
                ComposeContext constraints = (ComposeContext) composer;
                int flags2 = (int) flags;
                // getClass() throws NullPointerException when the receiver is null, so a null
                // receiver fails here rather than later.
                composeButtonShape.getClass();
                Composer composerParam = (Composer) constraints;
                // The second argument is false only when bit 4 of flags is set and bit 0 is clear,
                // as with flags 16; with flags 17 or 0 it is true.
                if (composerParam.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    if (showSystemApps) {
                        // Each branch opens and closes its own replace group under a distinct key,
                        // even the empty one, so toggling showSystemApps swaps one group for the
                        // other instead of misaligning the composition.
                        composerParam.startReplaceGroup(1059266589);
                        ProgressIndicator.show(null, 16.0f, composerParam, 384, 11);
                        ComposeAppUtils.spacer(composerParam, SizeModifiers.width(base, 8.0f));
                        composerParam.end(false);
                    } else {
                        composerParam.startReplaceGroup(1059378065);
                        composerParam.end(false);
                    }
                    KeyCode.text("恢复真实状态", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerParam, 6, 0, 262142);
                } else {
                    // Skipping leaves the previously composed content in place.
                    composerParam.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposeModifier scope = (ComposeModifier) receiver;
                ComposeContext composerParam2 = (ComposeContext) composer;
                int flags3 = (int) flags;
                scope.getClass();
                Composer composer2 = (Composer) composerParam2;
                if (composer2.shouldExecute(flags3 & 1, (flags3 & 17) != 16)) {
                    ComposeModifierChain modifier = SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0f), 220.0f);
                    MeasurePolicy measurePolicy = AnimationSpecs.createAnimator(Strings.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    PersistentMap locals = composer2.currentLocals();
                    ComposeModifierChain modifierComposed = AnimationSpecs2.materialize(composer2, modifier);
                    Theme.DEFAULT.getClass();
                    // Node setup must run in this order: the node is created when inserting or
                    // reused otherwise, then measure policy, locals, key hash and modifier are
                    // applied before the child content, and end(true) closes the node.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(LayoutOwner.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    AnimateKt.set(composer2, Strings.SET_MEASURE_POLICY, measurePolicy);
                    AnimateKt.set(composer2, Strings.SET_LOCALS, locals);
                    AnimateKt.set(composer2, Strings.SET_KEY_HASH, Integer.valueOf(keyHash));
                    AnimateKt.updateKeyHash(composer2);
                    AnimateKt.set(composer2, Strings.SET_MODIFIER, modifierComposed);
                    BooleanState.show(showSystemApps ? "正在加载系统应用..." : "正在加载应用列表...", null, composer2, 0);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ComposeButtonShape composeButtonShape2 = (ComposeButtonShape) receiver;
                ComposeContext composerParam3 = (ComposeContext) composer;
                int flags4 = (int) flags;
                composeButtonShape2.getClass();
                Composer composer3 = (Composer) composerParam3;
                if (composer3.shouldExecute(flags4 & 1, (flags4 & 17) != 16)) {
                    if (showSystemApps) {
                        composer3.startReplaceGroup(145571622);
                        ProgressIndicator.show(null, 20.0f, composer3, 384, 11);
                        ComposeAppUtils.spacer(composer3, SizeModifiers.width(base, 10.0f));
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(145706162);
                        composer3.end(false);
                    }
                    KeyCode.text("应用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeReceiver scope = (ComposeReceiver) receiver;
                ComposeContext composer4 = (ComposeContext) composer;
                int flags5 = (int) flags;
                scope.getClass();
                Composer composer5 = (Composer) composer4;
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 17) != 16)) {
                    BooleanState.show(showSystemApps ? "正在检查权限..." : "正在连接通知服务...", null, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
