/*
 * Surface-style composables built on a UiComposerImpl. Surface binds the content colour to
 * localContentColor and draws its content through a SurfaceContent lambda. Container and
 * ClickableSurface resolve defaults, wrap shape and content in their own lambdas, and then call
 * Surface. ClickableSurface also remembers an interaction source, a press indication chosen by
 * style, a click modifier and an animated progress that blends the container colour toward the
 * pressed colour. Each restartable function tracks its arguments in three-bit slots of an int mask
 * and, when the composer returns a scope, stores a restart object holding those arguments.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ComposeKt {
    public static final float DefaultScale = 0.7f;
    public static final SpringSpec DefaultSpring = Dialog.spring(1.0f, 438.65f, null, 4);

    public static final void Surface(long color, long contentColor, UiModifier modifier, float cornerRadius, ComposeContext content, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-31065479);
        int dirty;
        // Each argument owns a 3-bit slot of changed: color 0x6, contentColor 0x30, modifier
        // 0x180, cornerRadius 0xc00, content 0x6000. A zero slot means the caller left it
        // undecided, so the composer compares the value and sets that slot's changed bit (4, 32,
        // 256, 2048, 16384) or its same bit (2, 16, 128, 1024, 8192).
        if ((changed & 6) == 0) {
            dirty = (impl.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(contentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(cornerRadius) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        }
        // The second argument is false only when dirty & 0x2493 equals 9362 (2+16+128+1024+8192),
        // meaning bit 0 is clear and every slot's same bit is set. A single changed slot, such as
        // contentColor giving 32 instead of 16, makes it true.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ProvidedLocal provided = ContentColorLocals.localContentColor.provides(Colors.box(contentColor));
            SurfaceContent body = new SurfaceContent();
            body.modifier = modifier;
            body.color = color;
            body.cornerRadius = cornerRadius;
            body.content = content;
            // Keeps the four field stores ordered before the store that hands the lambda on; every
            // later fence in this class serves the same purpose.
            VarHandle.storeStoreFence();
            LocalProvider.provide(provided, Dialog.composableLambda(-570524231, body, impl), impl, 56);
        } else {
            impl.skipToGroupEnd();
        }
        // A non-null scope lets this group rerun on its own. The restart object keeps every
        // argument and the caller's original changed, not dirty.
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            SurfaceRestart restart = new SurfaceRestart();
            restart.color = color;
            restart.contentColor = contentColor;
            restart.modifier = modifier;
            restart.cornerRadius = cornerRadius;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    public static final void Container(UiModifier modifier, RoundedShapeSpec shape, SurfaceColors colors, ComposeContext content, UiComposer composer, int changed, int defaults) {
        // The defaults mask marks omitted arguments: bit 1 swaps modifier for EmptyUiModifier, 4
        // swaps shape for SurfaceDefaults.shape, and 8 builds colors with
        // SurfaceDefaults.colors(0, 0, composer, 7).
        UiModifier actualModifier = (defaults & 1) != 0 ? EmptyUiModifier.INSTANCE : modifier;
        if ((defaults & 2) != 0) {
            RoundedShapeSpec defaultShape = SurfaceDefaults.shape;
        }
        if ((defaults & 4) != 0) {
            shape = SurfaceDefaults.shape;
        }
        if ((defaults & 8) != 0) {
            colors = SurfaceDefaults.colors(0L, 0L, composer, 7);
        }
        long containerColor = colors.container;
        long contentColor = colors.content;
        ContainerContent body = new ContainerContent(7);
        body.shape = shape;
        body.content = content;
        VarHandle.storeStoreFence();
        ComposeContext lambda = Dialog.composableLambda(504918930, body, composer);
        // Shifting by 6 moves the caller's modifier slot (bits 1–3) to bits 7–9, which 0x380 keeps
        // as Surface's modifier slot, and moves bits 4–6 into 0x1c00. Setting 0x6000 fills
        // Surface's content slot, so Surface skips its own check on the fresh lambda. The colour
        // slots stay zero, so Surface compares both colours itself.
        int shifted = changed << 6;
        Surface(containerColor, contentColor, actualModifier, 12.0F, lambda, composer, shifted & 0x380 | 0x6000 | shifted & 0x1c00);
    }

    public static final void ClickableSurface(UiModifier modifier, float cornerRadius, ShapeSpec shape, SurfaceColors colors, Progress style, ActionFunction onClick, ComposeContext content, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-32237541);
        int dirty;
        // Only modifier (0x6), onClick (0xc00000) and content (0x30000000) are compared through
        // the composer. The other slots get fixed bits: 0x1b6000, 0x6000000, and 0x5b0 or 0x1b0
        // depending on the caller's 0xc00 bits.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int withDefaults = 0x1b6000 | ((changed & 0xc00) == 0 ? dirty | 0x5b0 : dirty | 0x1b0);
        int withClick = ((0xc00000 & changed) == 0 ? withDefaults | (impl.changedInstance(onClick) ? 8388608 : 4194304) : withDefaults) | 0x6000000;
        int dirtyAll = (0x30000000 & changed) == 0 ? withClick | (impl.changedInstance(content) ? 536870912 : 268435456) : withClick;
        ShapeSpec actualShape;
        Progress actualStyle;
        SurfaceColors actualColors;
        // As in Surface, the second argument is false only when the masked value equals 306783378
        // (0x12492492), meaning bit 0 is clear and every slot's same bit is set.
        if (impl.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            impl.startDefaults();
            int flags;
            // The passed shape, style and colors are kept only when bit 0 of changed is set and
            // defaults are still valid. Otherwise shape, colors, style (Tint) and cornerRadius
            // (12) are all replaced, whatever the caller gave.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                actualShape = shape;
                actualStyle = style;
                flags = dirtyAll & ~0x1c00;
                actualColors = colors;
            } else {
                actualShape = SurfaceDefaults.shape;
                actualColors = SurfaceDefaults.colors(0L, 0L, impl, 7);
                actualStyle = Progress.Tint;
                flags = dirtyAll & ~0x1c00;
                cornerRadius = 12.0F;
            }
            impl.endDefaults();
            // Each rememberedValue/updateRememberedValue pair uses the next remembered slot in
            // call order, so these blocks must keep their order and count on every pass.
            // ComposeEmpty.EMPTY marks a slot that is not yet filled.
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            if (remembered == empty) {
                remembered = Mapper.interactionSource();
                impl.updateRememberedValue(remembered);
            }
            StateHolder interactions = (StateHolder) remembered;
            // The click lambda reads onClick through this value instead of capturing it, so the
            // click modifier is rebuilt only when clickable flips.
            MutableValue currentOnClick = BooleanState.rememberUpdated(onClick, impl);
            BooleanState.rememberUpdated(null, impl);
            PressFeedback.observe(false, interactions, impl, flags >> 18 & 0xe | 0x30);
            // Because 0x6000 is always OR-ed into the mask, flags & 0xe000 is 0x6000 or 0xe000 and
            // never 16384. The indication is therefore built only while its slot is still EMPTY.
            int styleChanged = (0xe000 & flags) == 16384 ? 1 : 0;
            Object indicationValue = impl.rememberedValue();
            if (styleChanged != 0 || indicationValue == empty) {
                // Ordinals 0 and 1 give no indication, 2 gives a ScaleIndication at 0.94 with
                // spring(0.8, 600), and 3 gives a SpringIndication with spring(0.6, 400). Any
                // other ordinal calls Easing.unreachable() and returns.
                int ordinal = actualStyle.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Easing.unreachable();
                            return;
                        }
                        SpringSpec spec = Dialog.spring(0.6F, 400.0F, null, 4);
                        SpringIndication springIndication = new SpringIndication();
                        springIndication.spec = spec;
                        VarHandle.storeStoreFence();
                        indicationValue = springIndication;
                    } else {
                        SpringSpec spec = Dialog.spring(0.8F, 600.0F, null, 4);
                        indicationValue = new ScaleIndication(0.94F, spec);
                    }
                } else {
                    indicationValue = null;
                }
                impl.updateRememberedValue(indicationValue);
            }
            PressIndication indication = (PressIndication) indicationValue;
            boolean tint;
            if (actualStyle == Progress.Tint) {
                tint = true;
            } else {
                tint = false;
            }
            // held starts as false and is handed, together with the same source, to the
            // CollectListCoroutine, whose effect is keyed on interactions.
            MutableValue pressed = AppUtils.collectPressedState(interactions, impl, 6);
            Object heldValue = impl.rememberedValue();
            if (heldValue == empty) {
                heldValue = BooleanState.mutableValueOf(Boolean.FALSE);
                impl.updateRememberedValue(heldValue);
            }
            MutableValue held = (MutableValue) heldValue;
            Object collector = impl.rememberedValue();
            if (collector == empty) {
                collector = new CollectListCoroutine(interactions, held, null, 1);
                impl.updateRememberedValue(collector);
            }
            Effects.launchedEffect(impl, (PairFunction) collector, interactions);
            Object animatableValue = impl.rememberedValue();
            if (animatableValue == empty) {
                animatableValue = ComposeSpacer.animatable(0.0F);
                impl.updateRememberedValue(animatableValue);
            }
            AnimatedValue progress = (AnimatedValue) animatableValue;
            Boolean tintKey = tint;
            Boolean pressedValue = (Boolean) pressed.getValue();
            pressedValue.booleanValue();
            Boolean heldKey = (Boolean) held.getValue();
            heldKey.booleanValue();
            // The animation is rebuilt when tint, progress or either state object changes. Its
            // effect is keyed on tint and the current pressed and held values, so a change in
            // either value relaunches it.
            boolean animationChanged = impl.changed(tint) | impl.changedInstance(progress) | impl.changed(pressed) | impl.changed(held);
            Object animation = impl.rememberedValue();
            if (animationChanged || animation == empty) {
                animation = new PressAnimation(tint, progress, pressed, held, null);
                impl.updateRememberedValue(animation);
            }
            Effects.launchedEffect(tintKey, pressedValue, heldKey, (PairFunction) animation, impl);
            long containerColor;
            if (((Number) progress.current()).floatValue() > 0.0F) {
                // Blend the container colour toward the pressed colour by the animation fraction
                long from = actualColors.container;
                long to = actualColors.pressed;
                float fraction = ((Number) progress.current()).floatValue();
                ColorSpaceLike space = ColorSpaces.blendSpace;
                long fromConverted = Colors.convert(from, space);
                long toConverted = Colors.convert(to, space);
                float fromAlpha = Colors.alpha(fromConverted);
                float fromRed = Colors.red(fromConverted);
                float fromGreen = Colors.green(fromConverted);
                float fromBlue = Colors.blue(fromConverted);
                float toAlpha = Colors.alpha(toConverted);
                float toRed = Colors.red(toConverted);
                float toGreen = Colors.green(toConverted);
                float toBlue = Colors.blue(toConverted);
                // Channels are mixed in blendSpace after the fraction is clamped to [0, 1], so a
                // read of 1.3 blends fully to the pressed colour. The result is converted back
                // into the pressed colour's own space.
                if (fraction < 0.0F) {
                    fraction = 0.0F;
                }
                if (fraction > 1.0F) {
                    fraction = 1.0F;
                }
                containerColor = Colors.convert(Dialog.color(AnimationUtils.lerp(fromRed, toRed, fraction), AnimationUtils.lerp(fromGreen, toGreen, fraction), AnimationUtils.lerp(fromBlue, toBlue, fraction),
                        AnimationUtils.lerp(fromAlpha, toAlpha, fraction), space), Colors.space(to));
            } else {
                containerColor = actualColors.container;
            }
            // Styles 0 and 1 have no indication, so the interaction source is also withheld from
            // the indication modifier.
            StateHolder indicationSource = indication != null ? interactions : null;
            impl.startReplaceGroup(1686665730);
            impl.end(false);
            boolean clickable;
            if (onClick != null) {
                clickable = true;
            } else {
                clickable = false;
            }
            boolean clickChanged = impl.changed(clickable) | impl.changed(false) | impl.changed(null);
            Object clickModifier = impl.rememberedValue();
            if (clickChanged || clickModifier == empty) {
                EmptyUiModifier base = EmptyUiModifier.INSTANCE;
                if (clickable) {
                    ColorPaletteLambda onClickLambda = new ColorPaletteLambda(28);
                    onClickLambda.state = currentOnClick;
                    VarHandle.storeStoreFence();
                    clickModifier = Clickables.clickableWith(base, interactions, null, null, onClickLambda, 444);
                } else {
                    clickModifier = base;
                }
                impl.updateRememberedValue(clickModifier);
            }
            UiModifier innerModifier = (UiModifier) clickModifier;
            long contentColor = actualColors.content;
            // The indication wraps the caller's modifier outside Surface, while the click modifier
            // and shape go inside through CardContent.
            UiModifier outerModifier = Layouts.indication(modifier, indicationSource, indication, false, 12);
            CardContent body = new CardContent(8);
            body.modifier = innerModifier;
            body.shape = actualShape;
            body.content = content;
            VarHandle.storeStoreFence();
            // flags << 6 & 0x1c00 moves flags bits 4–6 into Surface's 0x1c00 range, and 0x6000
            // again presets the content slot.
            Surface(containerColor, contentColor, outerModifier, cornerRadius, Dialog.composableLambda(-1914203956, body, impl), impl, flags << 6 & 0x1c00 | 0x6000);
        } else {
            impl.skipToGroupEnd();
            actualShape = shape;
            actualColors = colors;
            actualStyle = style;
        }
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart keeps the resolved shape, colors and style, so a rerun after defaults
            // were applied receives them as explicit arguments, along with the caller's original
            // changed.
            ClickableSurfaceRestart restart = new ClickableSurfaceRestart();
            restart.modifier = modifier;
            restart.cornerRadius = cornerRadius;
            restart.shape = actualShape;
            restart.colors = actualColors;
            restart.style = actualStyle;
            restart.onClick = onClick;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }
}
