/*
 * Emits one layout node per Slot in a list and fills each node by calling the slot's content with
 * a sub-range of the text from items. defaultSpec is a shared animation description built once
 * from AnimationKind.DEFAULT. renderItems follows the restart-group steps: compute dirty bits for
 * its two arguments, skip when both are unchanged, then register an ItemListRestart that holds the
 * arguments.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class ItemListContent {
    public static final OverlayAnimationInfo defaultSpec;

    static {
        AnimationKind kind;
        // Both arguments of the OverlayAnimationInfo are the same DEFAULT kind.
        defaultSpec = new OverlayAnimationInfo(kind = AnimationKind.DEFAULT, kind);
    }

    public static final void renderItems(Node items, List slots, ComposeContext composer, int changed) {
        ComposerHost host = (ComposerHost) composer;
        host.startRestartGroup(-1794596951);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (host.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= host.changedInstance(slots) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the two "unchanged" bits (2 and 16); the body is skipped only when
        // they equal 18, meaning both arguments are unchanged.
        if (host.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int size = slots.size();
            for (int i = 0; i < size; i++) {
                Slot item = (Slot) slots.get(i);
                TriFunction content = (TriFunction) item.content;
                int start = item.start;
                int end = item.end;
                Object remembered = host.rememberedValue();
                // The ITEM measure policy is stored on first composition and read back from the
                // slot on later passes.
                if (remembered == SlotMarker.EMPTY) {
                    remembered = LayoutPolicies.ITEM;
                    host.updateRememberedValue(remembered);
                }
                MeasurePolicy density = (MeasurePolicy) remembered;
                int id = Long.hashCode(host.compoundKeyHash);
                PersistentMap viewConfiguration = host.currentLocalMap();
                // Each node gets a modifier materialized from Offset.EMPTY, so no per-item
                // modifier is applied.
                ComposeModifierChain coat = AnimationSpecs2.materialize(host, Offset.EMPTY);
                Theme.companion.getClass();
                host.startNode();
                if (host.inserting) {
                    host.createNode(LayoutOwner.factory);
                } else {
                    host.useNode();
                }
                AnimateKt.update(host, Strings.setPolicy, density);
                AnimateKt.update(host, Strings.setLocals, viewConfiguration);
                Integer hash = id;
                AnimateKt.update(host, Strings.setKeyHash, hash);
                AnimateKt.applyKeyHash(host);
                AnimateKt.update(host, Strings.setModifier, coat);
                // content receives the text of items between start (inclusive) and end
                // (exclusive); for example, start 2 and end 5 pass three characters.
                content.invoke(items.subSequence(start, end).text, host, 0);
                // Closes the node opened by startNode in this iteration, so the nodes do not nest
                // across slots.
                host.endNode(true);
            }
        } else {
            host.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = host.endRestartGroup();
        if (endRestartGroup != null) {
            ItemListRestart restart = new ItemListRestart(0);
            restart.items = items;
            restart.slots = slots;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restart;
        }
    }
}
