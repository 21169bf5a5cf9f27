/*
 * Runs one of eighteen lambdas, picked by the kind given at construction, behind a single
 * three-argument invoke, with a fallback for any other kind. Kinds 0 to 16 and the fallback read
 * their arguments as a receiver, a composition context and an Integer change mask. Each throws if
 * the receiver is null and skips to the group end when the composer says the body need not run;
 * otherwise it emits its content, except kinds 7 to 10, which emit nothing. Kind 17 instead takes
 * a draw scope, a packed size and a layout direction and draws a rounded shape. Every path returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ComposeLambdaDispatcher implements TriFunction {
    /**
     * Selects the branch in invoke and is never range-checked, so any value outside 0 to 17
     * reaches the empty-label fallback after the switch.
     */
    public final int kind;

    public ComposeLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch(this.kind) {
            case 0: {
                ComposeReceiver receiver = (ComposeReceiver)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                // getClass serves only as a null check, so a null receiver throws
                // NullPointerException before anything is composed; every branch that takes a
                // receiver does the same.
                receiver.getClass();
                Composer composer = (Composer)context;
                // The second flag is false only when bit 4 of changed is set and bit 0 is clear.
                // For example, changed = 16 gives 16 & 0x11 = 16, so false, while 17 gives 17 and
                // 0 gives 0, both true. Every composable branch uses this same test, and when
                // shouldExecute returns false nothing is emitted.
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // Background modifier with its alpha forced to 1, then given 0f, 28f and 1 as
                    // padding arguments.
                    ComposeModifier padded = ComposeBorder.padding(ColorPalette.copyAlpha(ComposeColors.background, 1f), 0f, 28f, 1);
                    // Measure policy for the single node, built from the center alignment with
                    // false as its second argument.
                    MeasurePolicy policy = AnimationSpecs.createAnimator(Strings.centerAlignment, false);
                    // Long.hashCode XORs the high and low 32 bits of the key, so a key of
                    // 0x0000000100000002 folds to 3.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    // The local map and the resolved modifier are both read before startNode runs.
                    PersistentMap localMap = composer.localMap();
                    ComposeModifier modifier = AnimationSpecs2.resolve(composer, padded);
                    Theme.INSTANCE.getClass();
                    composer.startNode();
                    // A new node is created from LayoutOwner.FACTORY only while the composer is
                    // inserting; otherwise the existing node is reused, and the setters below
                    // apply in both cases.
                    if(composer.inserting) {
                        composer.createNode(LayoutOwner.FACTORY);
                    }
                    else {
                        composer.useNode();
                    }
                    // The measure policy, local map and key hash are set before commitAll, and the
                    // modifier only after it. Case 15 and KeyValueListContent repeat this exact
                    // order.
                    AnimateKt.set(composer, Strings.SET_MEASURE_POLICY, policy);
                    AnimateKt.set(composer, Strings.SET_LOCAL_MAP, localMap);
                    AnimateKt.set(composer, Strings.SET_COMPOSITE_KEY_HASH, keyHash);
                    AnimateKt.commitAll(composer);
                    AnimateKt.set(composer, Strings.SET_MODIFIER, modifier);
                    // The label style and the secondary content color are both read from values
                    // the composer provides.
                    TextStyle style = ((TypographyTokens)composer.consume(DefaultValues.defaultProvider)).labelMedium();
                    // Shows the same fixed label as kind 3, here as labelMedium text in the
                    // secondary color inside the padded node.
                    KeyCode.text("没有找到应用", null, ((ColorValue)composer.consume(ComposerDefaults.contentColor)).secondary(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 131066);
                    // Closes the node opened by startNode. This branch always reaches it, so the
                    // start and the end stay balanced.
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            // Kind 1 emits a single container with an opaque background and center alignment and
            // nothing inside it.
            case 1: {
                ItemScope receiver = (ItemScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    ComposeKt.Container(ColorPalette.copyAlpha(ComposeColors.background, 1f), null, null, AsnUtil.center, composer, 24582, 14);
                }
                return Unit.INSTANCE;
            }
            // Kinds 2, 5, 11, 12, 13, 14 and 16 share one shape: a single default-styled text with
            // a fixed label, under a box receiver.
            case 2: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("跳转手机管家", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            // Kind 3 shows its label through ComposeSpacer.labelText instead of KeyCode.text.
            case 3: {
                ComposeReceiver receiver = (ComposeReceiver)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    ComposeSpacer.labelText(null, "没有找到应用", null, null, null, null, null, null, null, null, null, false, false, null, composer, 48, 0, 65533);
                }
                return Unit.INSTANCE;
            }
            // Kind 4 emits a container with no background, aligned by
            // VideoWallpaperUtils.cacheKeyB.
            case 4: {
                ItemScope receiver = (ItemScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    ComposeKt.Container(null, null, null, VideoWallpaperUtils.cacheKeyB, composer, 24576, 15);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("重新检测", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            // Kind 6 emits an icon with 20f as its second argument and defaults for the rest.
            case 6: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    IconDefaults.icon(null, 20f, composer, 384, 11);
                }
                return Unit.INSTANCE;
            }
            // Kinds 7 to 10 check the receiver and honor the skip, but emit nothing when the body
            // does run.
            case 7: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("请选择视频", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("选择视频壁纸", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("重置配对密钥并重新搜索", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            // Kind 15 lays out a column holding a title and two numbered body lines, inside a
            // background modifier given 16f through fillColor.
            case 15: {
                ComposeReceiver receiver = (ComposeReceiver)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    ComposeModifier background = ComposeColors.background;
                    ComposeModifier padded = ComposeBorder.fillColor(background, 16f);
                    // Column policy built from the start arrangement and the horizontal alignment;
                    // unlike the policy in case 0, this one needs the composer.
                    ColumnPolicy policy = ColumnPolicies.create(AsnUtil.start, Strings.horizontalAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    PersistentMap localMap = composer.localMap();
                    ComposeModifier modifier = AnimationSpecs2.resolve(composer, padded);
                    Theme.INSTANCE.getClass();
                    composer.startNode();
                    if(composer.inserting) {
                        composer.createNode(LayoutOwner.FACTORY);
                    }
                    else {
                        composer.useNode();
                    }
                    AnimateKt.set(composer, Strings.SET_MEASURE_POLICY, policy);
                    AnimateKt.set(composer, Strings.SET_LOCAL_MAP, localMap);
                    AnimateKt.set(composer, Strings.SET_COMPOSITE_KEY_HASH, keyHash);
                    AnimateKt.commitAll(composer);
                    AnimateKt.set(composer, Strings.SET_MODIFIER, modifier);
                    LocalValue typographyKey = DefaultValues.defaultProvider;
                    // The title style comes from the stateStyle holder's current value rather than
                    // from a named style accessor such as bodySmall.
                    TextStyle titleStyle = (TextStyle)((TypographyTokens)composer.consume(typographyKey)).stateStyle.getValue();
                    LocalValue colorKey = ComposerDefaults.contentColor;
                    // The title uses the primary color and the default border stroke argument,
                    // while both body lines use the secondary color.
                    long titleColor = ((ColorValue)composer.consume(colorKey)).primary();
                    BorderStroke weight = BorderStroke.DEFAULT;
                    KeyCode.text("补充说明", ComposeBorder.paddingEach(background, 0f, 0f, 0f, 8f, 7), titleColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572918, 0, 131000);
                    TextStyle firstStyle = ((TypographyTokens)composer.consume(typographyKey)).bodySmall();
                    long firstColor = ((ColorValue)composer.consume(colorKey)).secondary();
                    KeyCode.text("1. 使用分屏或者小窗查看配对码，可以解决搜索不到的问题", ComposeBorder.paddingEach(background, 0f, 0f, 0f, 4f, 7), firstColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, firstStyle, composer, 54, 0, 131064);
                    TextStyle secondStyle = ((TypographyTokens)composer.consume(typographyKey)).bodySmall();
                    KeyCode.text("2. 连接一次之后，如果断开连接，一般来说只需要点击启动就可以继续使用了，无需重新配对", null, ((ColorValue)composer.consume(colorKey)).secondary(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, secondStyle, composer, 6, 0, 131066);
                    // Closes the column node opened by startNode above.
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                BoxScope receiver = (BoxScope)first;
                ComposeContext context = (ComposeContext)second;
                int changed = (Integer)third;
                receiver.getClass();
                Composer composer = (Composer)context;
                if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                else {
                    KeyCode.text("确认配对", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            // Kind 17 is a draw lambda, not a composable: it uses no composer and has no skip
            // path.
            case 17: {
                DrawHelper drawScope = (DrawHelper)first;
                PackedSize size = (PackedSize)second;
                LayoutDirection direction = (LayoutDirection)third;
                drawScope.getClass();
                // The direction is only null-checked; nothing below depends on it.
                direction.getClass();
                // Corner radius scales with the height: 40 per 378 units.
                float radius = Float.intBitsToFloat((int)(size.value & 0xffffffffL)) * 40.0F / 378.0F;
                // The size holds one raw float in its high 32 bits and the height in its low 32
                // bits. For example, a height of 189 gives a radius of 189 × 40 / 378 = 20.
                long packed = size.value;
                // The shape runs from (0, 0) to the two size floats. The radius is packed into
                // both halves of one long, so both halves hold the same float bits.
                DrawHelper.draw(drawScope,
                        ComposeAppUtils.createCornerRadiiFromPacked(0.0F, 0.0F, Float.intBitsToFloat((int)(packed >> 32)),
                        Float.intBitsToFloat((int)(packed & 0xffffffffL)),
                        (long)Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL));
                return Unit.INSTANCE;
            }
        }
        // Fallback for any kind outside 0 to 17: the same receiver check and skip handling as the
        // box branches, then a text with an empty label.
        BoxScope receiver = (BoxScope)first;
        ComposeContext context = (ComposeContext)second;
        int changed = (Integer)third;
        receiver.getClass();
        Composer composer = (Composer)context;
        if(!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
        }
        else {
            KeyCode.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
