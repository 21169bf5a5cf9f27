/*
 * Renders a glass-style navigation bar through composer calls. renderNavigationBar wraps the items
 * and selection in a remembered content lambda and hands it to renderGlassBackground, which picks
 * its tint and accent from the palette background, animates press feedback and hosts the content
 * in a box. renderBarItem lays out one clickable row item and reads the shared glassSpec
 * composition value. Each function opens a restart group, folds per-argument change bits into a
 * dirty mask, skips when nothing changed, then closes the group and attaches a restart block that
 * holds its arguments.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public abstract class GlassNavigation {
    /**
     * Composition value read by renderBarItem through host.consume; its result becomes the action
     * of the remembered ActionLambda.
     */
    public static final CompositionValue glassSpec;
    public static final float dividerWidth;
    public static final float barHeight;
    public static final float iconSize;

    static {
        LocalDefaultFactory factory = new LocalDefaultFactory(22);
        glassSpec = new CompositionValue(factory);
        dividerWidth = 3.6F;
        barHeight = 57.6F;
        iconSize = 50.399998F;
    }

    /**
     * Parameter n owns a 3-bit slot in changed, starting at bit 1 + 3n. A slot the caller left at
     * zero is compared here, adding 4 << 3n when the argument changed and 2 << 3n when it did not;
     * for example, an unchanged onClick adds 16.
     */
    public static final void renderBarItem(BarScope scope, ActionFunction onClick, ComposeModifierChain modifier,
            ComposableLambda2 content, ComposeContext composer, int changed) {
        ComposerHost host = (ComposerHost) composer;
        host.startRestartGroup(-1544174037);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (host.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= host.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= host.changed(modifier) ? 256 : 128;
        }
        // Content is slot 3, so it contributes 2048 if changed or 1024 if unchanged unless the
        // caller already set bits in 0xc00.
        int dirty2 = (changed & 0xc00) == 0 ? dirty | (host.changedInstance(content) ? 2048 : 1024) : dirty;
        // The mask 0x493 keeps bit 0 and the "unchanged" bit of each of the four slots. If all
        // four arguments are unchanged, dirty2 holds 2|16|128|1024 = 1170, the comparison is false
        // and the host may skip the body.
        if (host.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            ActionFunction spec = (ActionFunction) host.consume(glassSpec);
            ComposeModifierChain itemModifier = BarScope.modify(scope, Clickables.clickable(
                    ModifierOps.combine(modifier, new FillSpec()), null, false, Shapes.of(4), onClick, 12)
                    .then(LayoutFlags.FILL));
            // The ActionLambda is rebuilt only when spec changed or the slot is still empty, so
            // recompositions with the same spec reuse one callback object.
            boolean specChanged = host.changed(spec);
            Object remembered = host.rememberedValue();
            if (specChanged || remembered == SlotMarker.EMPTY) {
                ActionLambda lambda = new ActionLambda(3);
                remembered = lambda;
                lambda.action = spec;
                // Orders the write of lambda.action before the lambda is stored as the remembered
                // value, so later readers of the slot see the action set.
                VarHandle.storeStoreFence();
                host.updateRememberedValue(remembered);
            }
            ComposeModifierChain withAction = AnimationSpecs2.withAction(itemModifier, (ContinuationCallback) remembered);
            Logger2 spacing = new Logger2(4);
            VarHandle.storeStoreFence();
            // Row children are spaced 2.0 apart using the Logger2 built just above.
            SpacedArrangement arrangement = new SpacedArrangement(2.0F, false, spacing);
            VerticalAlign alignment = Strings.verticalAlignment;
            // Keeps content's slot bits (10 to 12) for the flags that are later passed to
            // content.invoke.
            int contentFlags = dirty2 & 0x1c00 | 0x1b0;
            // The measure policy combines the spacing and the vertical alignment; it is pushed
            // onto the node below.
            RowPolicy policy = RowLayouts.measurePolicy(arrangement, alignment, host, 54);
            int hashCode = Long.hashCode(host.compoundKeyHash);
            PersistentMap locals = host.currentLocalMap();
            ComposeModifierChain materialized = AnimationSpecs2.materialize(host, withAction);
            Theme.companion.getClass();
            // startNode must be matched by the endNode call after the content, which closes this
            // layout node.
            host.startNode();
            // On first composition the host is inserting, so a node is created from
            // LayoutOwner.factory; on later passes the existing node is reused and only updated.
            if (host.inserting) {
                host.createNode(LayoutOwner.factory);
            } else {
                host.useNode();
            }
            AnimateKt.update(host, Strings.setPolicy, policy);
            AnimateKt.update(host, Strings.setLocals, locals);
            Integer hash = hashCode;
            AnimateKt.update(host, Strings.setKeyHash, hash);
            // Runs after the key hash is set and before the modifier is updated, keeping this
            // fixed order of node updates.
            AnimateKt.applyKeyHash(host);
            AnimateKt.update(host, Strings.setModifier, materialized);
            // Shifting by 6 moves content's bits from 10 to 12 down to 4 to 6, and 6 fills slot 0
            // for the scope argument. For example, a changed content adds 2048 to dirty2, 2048 >>
            // 6 = 32, so flags = 38.
            Integer flags = contentFlags >> 6 & 0x70 | 6;
            content.invoke(RowScopeValue.INSTANCE, host, flags);
            host.endNode(true);
        } else {
            // Nothing changed, so the host keeps the output of the previous pass for this group.
            host.skipToGroupEnd();
        }
        ScopeUpdateRecord record = host.endRestartGroup();
        // A record is returned only when the host can rerun this group; the restart block stores
        // the caller's original changed value, not dirty2.
        if (record != null) {
            BarItemRestart restart = new BarItemRestart(2);
            restart.scope = scope;
            restart.onClick = onClick;
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            // Orders the restart fields before the block is published on the record.
            VarHandle.storeStoreFence();
            record.block = restart;
        }
    }

    /**
     * Ten parameters give ten 3-bit change slots, from 6 (onPressIn) up to 0x30000000 (content),
     * and each is compared only when the caller left it at zero.
     */
    public static final void renderGlassBackground(ActionFunction onPressIn, ActionFunction onReleaseOrExit,
            ContinuationCallback onDrag, SuspendFunction2 onDragUpdate, ContinuationCallback onSelect,
            PipelineStage state, int itemCount, boolean pressed, ComposeModifierChain modifier,
            ComposableLambda2 content, ComposeContext composer, int changed) {
        ComposerHost host = (ComposerHost) composer;
        host.startRestartGroup(1160385818);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (host.changedInstance(onPressIn) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= host.changedInstance(onReleaseOrExit) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= host.changedInstance(onDrag) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= host.changedInstance(onDragUpdate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= host.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // The top bit of state's slot, 0x40000, makes the comparison use changedInstance
            // instead of changed.
            dirty |= ((0x40000 & changed) == 0 ? host.changed(state) : host.changedInstance(state)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= host.changedInt(itemCount) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= host.changedBoolean(pressed) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= host.changed(modifier) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= host.changedInstance(content) ? 536870912 : 268435456;
        }
        // 0x12492493 keeps bit 0 plus the "unchanged" bit of all ten slots. When every argument is
        // unchanged those bits sum to 306783378, so the body can be skipped.
        if (host.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // A bright background picks the lighter glass tint and accent.
            boolean lightBackground;
            if (AnimationSpecs2.luminance(((ColorPalette) host.consume(ComposerDefaults.palette)).background()) > 0.5F) {
                lightBackground = true;
            } else {
                lightBackground = false;
            }
            long accent = AnimationSpecs2.color(lightBackground ? 4278221567L : 4278879487L);
            // Alpha is 0.22 on a light background and 0.26 on a dark one.
            float alpha = lightBackground ? 0.22F : 0.26F;
            long tint = Colors.withAlpha(alpha, lightBackground ? Colors.LIGHT : AnimationSpecs2.color(4280032286L));
            // Animates from 0 toward 1 while pressed and back toward 0 on release, using a spring
            // spec under the label "liquid-glass-navigation-feedback".
            FloatState feedback = Animations.animateFloat(pressed ? 1.0F : 0.0F,
                    AnimationSpecs2.springSpec(1.0F, 1000.0F, null, 4), "liquid-glass-navigation-feedback", host,
                    3120, 20);
            // The remembered scope is handed to GlassBarContent together with the callbacks,
            // colors, feedback value and content.
            ScopeHolder scopeHolder = BuildersKt.rememberScope(host);
            BoxAlignment alignment = Strings.contentAlignment;
            GlassBarContent barContent = new GlassBarContent();
            barContent.onPressIn = onPressIn;
            barContent.onReleaseOrExit = onReleaseOrExit;
            barContent.onDrag = onDrag;
            barContent.onDragUpdate = onDragUpdate;
            barContent.itemCount = itemCount;
            barContent.feedback = feedback;
            barContent.onSelect = onSelect;
            barContent.state = state;
            barContent.tint = tint;
            barContent.scopeHolder = scopeHolder;
            barContent.lightBackground = lightBackground;
            barContent.content = content;
            barContent.accent = accent;
            // Orders all GlassBarContent field writes before the object is passed to
            // rememberLambda.
            VarHandle.storeStoreFence();
            // modifier is slot 8 here (bits 25 to 27); shifting by 24 and masking with 0xe moves
            // it to slot 0 for box's first argument. For example, a changed modifier sets
            // 67108864, and 67108864 >> 24 = 4, giving flags 4|0xc30.
            ComposeBorder.box(modifier, alignment, AnimationSpecs2.rememberLambda(-935983612, barContent, host), host,
                    dirty >> 24 & 0xe | 0xc30, 4);
        } else {
            host.skipToGroupEnd();
        }
        ScopeUpdateRecord record = host.endRestartGroup();
        // The restart block keeps every argument and the original changed value so the host can
        // call this function again with the same inputs.
        if (record != null) {
            GlassBarRestart restart = new GlassBarRestart(1);
            restart.onPressIn = onPressIn;
            restart.onReleaseOrExit = onReleaseOrExit;
            restart.onDrag = onDrag;
            restart.onDragUpdate = onDragUpdate;
            restart.onSelect = onSelect;
            restart.state = state;
            restart.itemCount = itemCount;
            restart.pressed = pressed;
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            record.block = restart;
        }
    }

    public static final void renderNavigationBar(ArrayList items, int selectedIndex, ActionFunction onPressIn,
            ActionFunction onReleaseOrExit, ContinuationCallback onDrag, SuspendFunction2 onDragUpdate,
            PipelineStage state, ContinuationCallback onSelect, ComposeModifierChain modifier,
            ZeroTransform itemContent, boolean pressed, ComposeContext composer, int changed) {
        // getClass calls throw NullPointerException on a null callback or state before any group
        // is started.
        onPressIn.getClass();
        onReleaseOrExit.getClass();
        onDrag.getClass();
        onDragUpdate.getClass();
        state.getClass();
        onSelect.getClass();
        ComposerHost host = (ComposerHost) composer;
        host.startRestartGroup(-2123407623);
        boolean itemsChanged = host.changed(items);
        int pressedFlags = 4;
        // Unlike the other functions, every argument here is compared and OR-ed onto changed,
        // whatever bits the caller set. Each argument uses the 4 (changed) or 2 (unchanged)
        // pattern shifted to its slot.
        int dirty = changed | (itemsChanged ? 4 : 2) | (host.changedInt(selectedIndex) ? 32 : 16)
                | (host.changedInstance(onPressIn) ? 256 : 128) | (host.changedInstance(onReleaseOrExit) ? 2048 : 1024)
                | (host.changedInstance(onDrag) ? 16384 : 8192) | (host.changedInstance(onDragUpdate) ? 131072 : 65536)
                | (host.changed(state) ? 1048576 : 524288) | (host.changedInstance(onSelect) ? 8388608 : 4194304)
                | (host.changed(modifier) ? 67108864 : 33554432);
        // pressed is the eleventh argument and its slot would not fit in dirty, so it is tracked
        // on its own: 4 if changed, 2 if not.
        if (!host.changedBoolean(pressed)) {
            pressedFlags = 2;
        }
        ScopeUpdateRecord record;
        NavBarRestart restart;
        done: {
            // Skipping is allowed only when all ten slots in dirty report unchanged and
            // pressedFlags is 2.
            if (host.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (pressedFlags & 3) != 2)) {
                // An empty list draws nothing: the group is closed at once and, if the host
                // returned a record, a NavBarRestart(0) is filled by the shared code after the
                // labeled block.
                if (items.isEmpty()) {
                    record = host.endRestartGroup();
                    if (record != null) {
                        restart = new NavBarRestart(0);
                        break done;
                    }
                    return;
                }
                // Text is DARK on a background with luminance above 0.5 and LIGHT otherwise.
                long textColor = AnimationSpecs2.luminance(
                        ((ColorPalette) host.consume(ComposerDefaults.palette)).background()) > 0.5F
                        ? Colors.DARK : Colors.LIGHT;
                int size = items.size();
                NavBarItems barItems = new NavBarItems();
                barItems.items = items;
                barItems.selectedIndex = selectedIndex;
                barItems.itemContent = itemContent;
                barItems.textColor = textColor;
                VarHandle.storeStoreFence();
                // NavBarItems carries the items, selected index, item content and text color into
                // a remembered content lambda that becomes the glass background's content.
                ComposableLambda2 content = AnimationSpecs2.rememberLambda(-1836972087, barItems, host);
                // dirty >> 6 moves navigation-bar slot n+2 down to slot n, which lines up
                // onPressIn, onReleaseOrExit, onDrag and onDragUpdate with glass slots 0 to 3.
                int shifted = dirty >> 6;
                // onSelect (navigation slot 7) and state (slot 6) are shifted by 9 and 3 into
                // glass slots 4 and 5. pressedFlags goes to slot 7 and modifier stays in slot 8.
                // Slot 6 (itemCount) is left at zero, so the glass function compares size itself.
                // Content's slot is preset to 0x30000000, so its own comparison of content is
                // skipped.
                renderGlassBackground(onPressIn, onReleaseOrExit, onDrag, onDragUpdate, onSelect, state, size, pressed,
                        modifier, content, host,
                        shifted & 0x380 | (shifted & 0xe | 0x30000000 | shifted & 0x70) | shifted & 0x1c00
                        | dirty >> 9 & 0xe000 | 0x70000 & dirty >> 3 | pressedFlags << 21 & 0x1c00000
                        | dirty & 0xe000000);
            } else {
                host.skipToGroupEnd();
            }
            record = host.endRestartGroup();
            if (record == null) {
                return;
            }
            // Tag 1 marks the normal exit, while tag 0 marks the empty-list exit; both paths share
            // the field assignments below.
            restart = new NavBarRestart(1);
        }
        restart.items = items;
        restart.selectedIndex = selectedIndex;
        restart.onPressIn = onPressIn;
        restart.onReleaseOrExit = onReleaseOrExit;
        restart.onDrag = onDrag;
        restart.onDragUpdate = onDragUpdate;
        restart.state = state;
        restart.onSelect = onSelect;
        restart.modifier = modifier;
        restart.itemContent = itemContent;
        restart.pressed = pressed;
        // Orders the restart field writes before the block is attached to the record.
        VarHandle.storeStoreFence();
        record.block = restart;
    }
}
