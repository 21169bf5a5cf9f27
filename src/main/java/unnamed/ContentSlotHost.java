/*
 * Collects content blocks and replays them inside one restartable composition group. addContent
 * wraps the given pieces in a composable lambda and appends it to contentLambdas; render calls
 * every stored entry in insertion order with the same scope, composer and masked flags, or skips
 * the whole group when the change bits say nothing changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ContentSlotHost
{
    public static void addContent(ContentSlotHost host, SuspendFunction2 content, ComposableLambda2 slot, ActionFunction action, int mask)
    {
        // Bit 8 of mask drops the slot argument: mask 8 stores a null header, mask 0 keeps slot.
        ComposableLambda2 header = (mask & 8) != 0 ? null : slot;
        SnapshotList list = host.contentLambdas;
        ContentSlotLambda slotLambda = new ContentSlotLambda(1);
        slotLambda.content = content;
        slotLambda.host = host;
        slotLambda.slot = header;
        slotLambda.action = action;
        VarHandle.storeStoreFence();
        list.add(new ComposableLambda2(-1789283891, slotLambda, true));
    }

    public final void render(SlotScope scope, ComposeContext composeContext, int flags)
    {
        ComposerImpl composer = (ComposerImpl) composeContext;
        composer.startRestartGroup(-798501095);
        // An unchanged scope adds 2 and an unchanged host adds 16, so with flags 0 both unchanged
        // give 18 and the body is not forced; a changed scope gives 20, and 20 & 0x13 is 16.
        int dirty = flags | (composer.changed(scope) ? 4 : 2) | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Invoke every registered content lambda in order.
            SnapshotList list = this.contentLambdas;
            int size = list.size();
            // The size is read once before the loop, so entries appended during this pass are not
            // invoked until the next render.
            for (int index = 0; index < size; index++) {
                ((TriFunction) list.get(index)).invoke(scope, composer, dirty & 0xe);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ContentCallback callback = new ContentCallback(8);
            callback.owner = this;
            callback.scope = scope;
            VarHandle.storeStoreFence();
            // The fence makes the callback's owner and scope writes land before the callback is
            // published as the restart scope's update block.
            restartScope.updateBlock = callback;
        }
    }

    public SnapshotList contentLambdas;
}
