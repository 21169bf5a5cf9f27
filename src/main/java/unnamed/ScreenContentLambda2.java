/*
 * A four-argument composable callback with two variants built over the same three captured fields,
 * whose types change meaning per variant. Variant 0 casts key to a ReplaceHost and mounts a
 * navigation host with a content lambda capturing the host, action and state. Any other variant
 * casts key to a DownloadStateHolder, finds the registry entry matching the incoming string key,
 * and renders one list item for it, skipping the work when the change flags show nothing changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class ScreenContentLambda2 implements FourArgFunction
{
    public final int variant;

    public ScreenContentLambda2(int i)
    {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4)
    {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i)
        {
            case 0:
            {
                // Variant 0 reads only the composer from its arguments; obj, obj2 and obj4 are
                // ignored.
                ReplaceHost replaceHost = (ReplaceHost) this.key;
                ActionFunction actionFunction = this.contentSlot;
                MutableValue mutableValue = this.state;
                ComposeContext composeContext = (ComposeContext) obj3;
                // The content lambda's fields are set before the fence and then wrapped, so the
                // composable lambda only ever sees a fully filled capture.
                NavContentLambda content = new NavContentLambda(0);
                content.host = replaceHost;
                content.action = actionFunction;
                content.state = mutableValue;
                VarHandle.storeStoreFence();
                NavigationUi.navHost("main", AnimationSpecs2.composableLambda(-1199538564, content, composeContext), composeContext, 54);
                return unit;
            }
            default:
            {
                ActionFunction actionFunction = this.contentSlot;
                DownloadStateHolder downloadStateHolder = (DownloadStateHolder) this.key;
                MutableValue mutableValue = this.state;
                String sourceKey = (String) obj2;
                ComposeContext composeContext = (ComposeContext) obj3;
                int flags = (Integer) obj4;
                // When the caller leaves bits 16 and 32 both clear, this lambda compares sourceKey
                // itself and records 32 if it changed, 16 if not.
                if ((flags & 0x30) == 0) {
                    flags |= ((ComposerImpl) composeContext).changed(sourceKey) ? 32 : 16;
                }
                // Skipping needs bits 128 and 16 set with bit 0 clear: incoming 128 with an
                // unchanged key gives 144, which makes changed false; a changed key gives 160,
                // which makes it true.
                boolean changed = (flags & 0x91) != 144;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, changed)) {
                    // Look up the first source entry whose key matches.
                    Iterator iterator = SourceRegistry.entries.iterator();
                    Object found;
                    // Linear scan that stops at the first entry whose key equals sourceKey; an
                    // empty registry or no match leaves found null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((SourceEntry) found).key.equals(sourceKey));
                    SourceEntry entry = (SourceEntry) found;
                    // Falls back to a fixed title string when no entry matched.
                    String title = entry != null ? entry.label : "\u5f15\u7528";
                    boolean hasEntry = entry != null;
                    // The item content captures the possibly null entry together with the holder
                    // and state, so it has to cope with a missing entry.
                    SourceItemLambda itemContent = new SourceItemLambda(5);
                    itemContent.entry = entry;
                    itemContent.holder = downloadStateHolder;
                    itemContent.state = mutableValue;
                    VarHandle.storeStoreFence();
                    // hasEntry is passed as listItem's fifth argument, so the item is built
                    // differently when the key had no registry match.
                    StateUtils.listItem(title, null, actionFunction, false, hasEntry, null, null, AnimationSpecs2.composableLambda(-1825122615, itemContent, composer), composer, 12582912, 106);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }

    /**
     * Shared by both variants; key must be a ReplaceHost for variant 0 and a DownloadStateHolder
     * otherwise, or the cast fails.
     */
    public MutableValue state;
    public ActionFunction contentSlot;
    public Object key;
}
