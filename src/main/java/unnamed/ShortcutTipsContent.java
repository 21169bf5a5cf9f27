/*
 * Draws one of three list layouts from the same tiles list, with mode choosing the layout. Mode 0
 * shows a fixed intro text and a 16-unit gap, then each TileInfo through WallpaperUi.ShortcutTile
 * followed by an 8-unit gap. Mode 1 shows the elements as text lines inside a padded container
 * with a rounded shape. Any other mode shows each element as an AppInfoRow, with spacers between
 * rows. Every branch first checks the changed bits and calls only Q when N returns false.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ShortcutTipsContent implements TriFunction {

    /**
     * The element type depends on mode: TileInfo for 0, String for 1 and AppInfoItem otherwise; an
     * element of the wrong type throws ClassCastException when it is reached.
     */
    public List tiles;
    public final int mode;

    public ShortcutTipsContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int mode = this.mode;
        ComposeColors colors = ComposeColors.a;
        Unit unit = Unit.a;
        Iterable tiles = this.tiles;
        switch (mode) {
            case 0:
                {
                    ComposeReceiver receiver = (ComposeReceiver) scope;
                    ComposeContext context = (ComposeContext) composer;
                    int intValue = (Integer) changed;
                    receiver.getClass();
                    // For all three modes, changed = 16 gives 16 & 0x11 = 16 and so nonSkip is
                    // false, while 17 or 0 gives true.
                    boolean nonSkip = (intValue & 0x11) != 16;
                    int flags = intValue & 1;
                    gw0 composerImpl = (gw0) context;
                    if (composerImpl.N(flags, nonSkip)) {
                        TextStyleProvider textStyleProvider = ((TextStyleProvider) composerImpl.j(DefaultValues.defaultProvider));
                        j53 textStyle = textStyleProvider.textStyle();
                        // The intro text takes its color from getColorValue on the value read
                        // through ComposerDefaults.colorLocal, whereas mode 1 calls getColor on
                        // the same kind of object.
                        long colorValue = ((ColorValue) composerImpl.j(ComposerDefaults.colorLocal)).getColorValue();
                        KeyCode.Text(
                                "\u6b22\u592a\u5de5\u5177\u7bb1\u63d0\u4f9b\u4e86\u4ee5\u4e0b\u63a7\u5236\u4e2d\u5fc3\u7684\u5feb\u6377\u65b9\u5f0f\uff0c\u65b9\u4fbf\u5feb\u901f\u7684\u5f00\u542f\u6216\u5173\u95ed\u529f\u80fd\uff0c\u8bf7\u5728\u63a7\u5236\u4e2d\u5fc3\uff0c\u53f3\u4e0a\u89d2\u7f16\u8f91\u5f00\u5173\uff0c\u628a\u4f60\u9700\u8981\u7684\u5feb\u6377\u65b9\u5f0f\u6dfb\u52a0\u5230\u63a7\u5236\u4e2d\u5fc3\u3002",
                                ColorPalette.alpha(colors, 1.0F), colorValue, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 54, 0, 131064);
                        ComposeAppUtils.ScrollableLayout(composerImpl, ColorPalette.verticalSpace(colors, 16.0F));
                        // Every tile, including the last, is followed by an 8-unit gap, so n tiles
                        // produce n gaps after the 16-unit one.
                        Iterator tilesIterator = tiles.iterator();
                        while (tilesIterator.hasNext()) {
                            TileInfo tile = (TileInfo) tilesIterator.next();
                            WallpaperUi.ShortcutTile(tile, composerImpl, 0);
                            ComposeAppUtils.ScrollableLayout(composerImpl, ColorPalette.verticalSpace(colors, 8.0F));
                        }
                    } else
                        composerImpl.Q();
                    return unit;
                }
            case 1:
                {
                    ComposeReceiver receiver = (ComposeReceiver) scope;
                    ComposeContext composeContext = (ComposeContext) composer;
                    int intValue = (Integer) changed;
                    receiver.getClass();
                    boolean nonSkip = (intValue & 0x11) != 16;
                    int flags = intValue & 0x1;
                    gw0 composerImpl = (gw0) composeContext;
                    if (composerImpl.N(flags, nonSkip)) {
                        ComposeModifierChain modifier = ComposeBorder.padding(colors, 16.0F);
                        // The shape is built from 10 units converted by AsnUtil.dp and is provided
                        // to the container under Strings.K.
                        ShapeHolder shapeHolder = ShapeFactory.a(AsnUtil.dp(10.0F), Strings.w, composerImpl, 6);
                        // Long.hashCode folds the long composerImpl.T into an int by XOR of its
                        // high and low 32-bit halves; the result is provided under Strings.L.
                        final int keyHash = Long.hashCode(composerImpl.T);
                        w52 compositionLocalMap = composerImpl.l();
                        modifier = AnimationSpecs2.P(composerImpl, modifier);
                        Theme.b.getClass();
                        // a0 runs first, then S picks either k(LayoutOwner.V) or k0(); the provide
                        // calls come only after this pair.
                        composerImpl.a0();
                        if (composerImpl.S)
                            composerImpl.k(LayoutOwner.V);
                        else {
                            composerImpl.k0();
                        }
                        // Shape, locals map and key are provided before endProvide and the
                        // modifier after it; keep this order when adding values.
                        AnimateKt.provide(composerImpl, Strings.K, shapeHolder);
                        AnimateKt.provide(composerImpl, Strings.J, compositionLocalMap);
                        final Integer integer = keyHash;
                        AnimateKt.provide(composerImpl, Strings.L, integer);
                        AnimateKt.endProvide(composerImpl);
                        AnimateKt.provide(composerImpl, Strings.I, modifier);
                        // The group opened here is matched by the p(false) after the loop, and
                        // p(true) follows as the branch's last call.
                        composerImpl.W(-1938288390);
                        int index = 0;
                        Iterator iterator = tiles.iterator();
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            final int nextIndex = index + 1;
                            // index becomes negative only after Integer.MAX_VALUE elements, and
                            // then CollectionsKt.throwIndexOverflow is called; throw null is
                            // reached only if that call returns.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String line = (String) element;
                            // Divider between consecutive lines
                            if (index > 0) {
                                // The first line takes the W(1835996155) branch with no spacer,
                                // and each later line gets a spacer under W(751961754); for
                                // example, three lines give two spacers.
                                composerImpl.W(751961754);
                                ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                            } else {
                                composerImpl.W(1835996155);
                            }
                            // A single p(false) closes whichever W branch was opened above.
                            composerImpl.p(false);
                            TextStyleProvider textStyleProvider = ((TextStyleProvider) composerImpl.j(DefaultValues.defaultProvider));
                            j53 textStyle = textStyleProvider.textStyle();
                            // Each line uses the default text style and the color from
                            // ColorValue.getColor, with no modifier.
                            KeyCode.Text(line, null, ((ColorValue) composerImpl.j(ComposerDefaults.colorLocal)).getColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066);
                            index = nextIndex;
                        }
                        composerImpl.p(false);
                        composerImpl.p(true);
                    } else
                        composerImpl.Q();
                    return unit;
                }
            default:
                {
                    ComposeReceiver receiver = (ComposeReceiver) scope;
                    ComposeContext composeContext = (ComposeContext) composer;
                    int intValue = (Integer) changed;
                    receiver.getClass();
                    boolean nonSkip = (intValue & 0x11) != 16;
                    int flags = intValue & 0x1;
                    gw0 composerImpl = (gw0) composeContext;
                    if (composerImpl.N(flags, nonSkip)) {
                        Iterator iterator = tiles.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            final int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            AppInfoItem appInfoItem = (AppInfoItem) element;
                            // Unlike mode 1, each branch closes its own W with p(false); three
                            // items give two spacers, before the second and third rows.
                            if (index > 0) {
                                composerImpl.W(-1992792549);
                                ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                                composerImpl.p(false);
                            } else {
                                composerImpl.W(-1992720474);
                                composerImpl.p(false);
                            }
                            // The row is drawn after its optional spacer, so each spacer sits
                            // above the row it separates.
                            LiveNotificationUiUtils.AppInfoRow(appInfoItem, composerImpl, 0);
                            index = nextIndex;
                        }
                    } else
                        composerImpl.Q();
                    return unit;
                }
        }
    }
}
