/*
 * Draws a single-line search field with a leading icon, a default clear button and a focus-driven
 * effect. ButtonContent first folds each argument's change state into a dirty word, then either
 * skips its body or rebuilds it. On a rebuild it resolves default colors, wraps the callbacks in
 * br1 holders, keeps helper objects in composer slots keyed on what they capture, and hands
 * everything to lp.a. K returns a slot's stored object, and the sentinel k30.a marks a slot never
 * written. At the end an xk2 holding every argument is attached to the restart scope, so the call
 * can be replayed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class OverlayKt {
    public static final int ZERO;

    static {
        ZERO = 0;
        new q80(0.3F, 0.0F, 0.1F, 1.0F);
    }

    public static final void ButtonContent(String text, rt0 onTextChange, rt0 onSearch, rt0 onFocusChange, mo1 modifier,
            String placeholder, boolean enabled, vk2 colors, vt0 trailingIcon, l30 composerArg, int changed) {
        // The getClass calls throw NullPointerException for a null text or callback. colors and
        // trailingIcon may be null.
        text.getClass();
        onTextChange.getClass();
        onSearch.getClass();
        onFocusChange.getClass();
        gw0 composer = (gw0) composerArg;
        composer.Y(1084757982);
        // Change flags of each parameter, in groups of three bits.
        int dirty;
        // Each parameter owns a 3-bit group in dirty. When the caller's group is zero, the
        // composer is asked and writes 4 for changed or 2 for same. So text lands in mask 0xe,
        // onTextChange in 0x70 (32 or 16), and so on up to enabled in 0x1c00000.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onTextChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSearch) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // This group is filled from a constant false rather than an argument. Its bits are
            // read again below as defaultFlagBits.
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onFocusChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(placeholder) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 8388608 : 4194304;
        }
        // The colors group is always marked 0x6000000. The trailingIcon group gets 0x10000000, its
        // 'same' code, when the caller left it zero.
        int dirtyWithDefaults = 0x6000000 | dirty;
        if ((0x30000000 & changed) == 0) {
            dirtyWithDefaults = 0x16000000 | dirty;
        }
        vk2 resolvedColors;
        // 0x12492492 is the word in which every group holds only its 'same' bit and bit 0 is
        // clear, so comparing the masked flags tells N whether any argument changed or was
        // unknown. Example: a new text puts 4 in the text group, its bit 1 is clear, the masked
        // word differs, and the body runs. When N returns false only Q runs and the given colors
        // are kept.
        if (composer.N(dirtyWithDefaults & 1, (0x12492493 & dirtyWithDefaults) != 306783378)) {
            composer.S();
            ol empty = k30.a;
            int dirtyFinal;
            // With bit 0 of changed set and x() false, the caller's colors are kept. Otherwise
            // default colors are read from the color scheme into a vk2 that is rebuilt only when
            // one of the four longs changes.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                // Masking with 0x8fffffff clears the trailingIcon group from the flags used below.
                dirtyFinal = dirtyWithDefaults & 0x8fffffff;
                resolvedColors = colors;
            } else {
                float buttonHeight = LayoutDefaults2.buttonHeight;
                sw2 localColorScheme = kz.a;
                long containerColor = ((xy) ((jz) composer.j(localColorScheme)).x.getValue()).a;
                long contentColor = ((jz) composer.j(localColorScheme)).k();
                long disabledContainerColor = ((jz) composer.j(localColorScheme)).k();
                long disabledContentColor = ((xy) ((jz) composer.j(localColorScheme)).S.getValue()).a;
                boolean colorsChanged = composer.e(containerColor) | composer.e(contentColor) | composer.e(disabledContainerColor)
                        | composer.e(disabledContentColor);
                Object rememberedColors = composer.K();
                if (colorsChanged || rememberedColors == empty) {
                    vk2 newColors = new vk2();
                    rememberedColors = newColors;
                    newColors.a = containerColor;
                    newColors.b = contentColor;
                    newColors.c = disabledContainerColor;
                    newColors.d = disabledContentColor;
                    VarHandle.storeStoreFence();
                    composer.h0(rememberedColors);
                }
                resolvedColors = (vk2) rememberedColors;
                dirtyFinal = dirtyWithDefaults & 0x8fffffff;
            }
            composer.q();
            // The remembered blocks below capture these holders rather than the raw callbacks, and
            // lp.a receives onTextChange through getValue.
            br1 onTextChangeState = sy0.J(onTextChange, composer);
            br1 onSearchState = sy0.J(onSearch, composer);
            br1 onFocusChangeState = sy0.J(onFocusChange, composer);
            // Each W here is followed by its own p(false) before the next group opens.
            composer.W(691879645);
            Object rememberedInteraction = composer.K();
            // The interaction source has no key, so it is created once per slot. It is shared by
            // the text field and the focus read at isFocused.
            if (rememberedInteraction == empty) {
                rememberedInteraction = et0.l();
                composer.h0(rememberedInteraction);
            }
            eq1 interactionSource = (eq1) rememberedInteraction;
            composer.p(false);
            rg2 shape = sg2.a;
            composer.W(-1224600101);
            w0 leadingIconContent = new w0(27);
            leadingIconContent.e = resolvedColors;
            VarHandle.storeStoreFence();
            e20 leadingIcon = ma0.T(-1978784691, leadingIconContent, composer);
            composer.p(false);
            vt0 resolvedTrailingIcon;
            // With no trailingIcon, the field gets a clear button capturing text, colors, shape
            // and the onTextChange holder. A given trailingIcon is used as is.
            if (trailingIcon == null) {
                composer.W(-1224584961);
                c4 clearButton = new c4(7);
                clearButton.e = text;
                clearButton.f = resolvedColors;
                clearButton.g = shape;
                clearButton.h = onTextChangeState;
                VarHandle.storeStoreFence();
                resolvedTrailingIcon = ma0.T(-921745191, clearButton, composer);
                composer.p(false);
            } else {
                composer.W(-1224585457);
                composer.p(false);
                resolvedTrailingIcon = trailingIcon;
            }
            boolean isFocused = (Boolean) ma0.q(interactionSource, composer).getValue();
            Object rememberedFocusRequester = composer.K();
            if (rememberedFocusRequester == empty) {
                rememberedFocusRequester = new cq0();
                composer.h0(rememberedFocusRequester);
            }
            cq0 focusRequester = (cq0) rememberedFocusRequester;
            vp0 focusManager = (vp0) composer.j(a40.i);
            Object rememberedAnimatable = composer.K();
            if (rememberedAnimatable == empty) {
                rememberedAnimatable = ck3.a(1.0F);
                composer.h0(rememberedAnimatable);
            }
            lg animatable = (lg) rememberedAnimatable;
            long textColor = ((xy) composer.j(a60.a)).a;
            // The typography style is copied with LayoutDefaults2.color, and that copy is copied
            // again with the local color textColor.
            j53 textStyle = j53.a(j53.a((j53) ((k53) composer.j(m53.b)).a.getValue(), 0L, LayoutDefaults2.color, null, 0L, 16777213),
                    textColor, 0L, null, 0L, 16777214);
            dv2 cursorBrush = new dv2(((jz) composer.j(kz.a)).n());
            int textBits = dirtyFinal & 0xe;
            int defaultFlagBits = dirtyFinal & 0x1c00;
            // The placeholder state is recomputed when text (group value 4), the constant flag
            // group (2048) or placeholder (0x380000 group equal to 1048576) changed. Otherwise the
            // stored jw2 from su2.b is reused.
            int placeholderInputsChanged = ((dirtyFinal & 0x380000) == 1048576 ? 1 : 0)
                    | ((textBits == 4 ? 1 : 0) | (defaultFlagBits == 2048 ? 1 : 0));
            Object rememberedPlaceholderState = composer.K();
            if (placeholderInputsChanged != 0 || rememberedPlaceholderState == empty) {
                fm1 placeholderCalculation = new fm1(6);
                placeholderCalculation.f_2 = text;
                placeholderCalculation.e = placeholder;
                VarHandle.storeStoreFence();
                rememberedPlaceholderState = su2.b(placeholderCalculation);
                composer.h0(rememberedPlaceholderState);
            }
            jw2 placeholderState = (jw2) rememberedPlaceholderState;
            composer.W(695438476);
            composer.p(false);
            rt0 currentOnTextChange = (rt0) onTextChangeState.getValue();
            mo1 focusModifier = ar.w(modifier.d(jo1.a), focusRequester);
            boolean focusCallbackChanged = composer.f(onFocusChangeState);
            Object rememberedFocusCallback = composer.K();
            // Keyed on the onFocusChange holder, not on the callback itself.
            if (focusCallbackChanged || rememberedFocusCallback == empty) {
                gm1 focusCallback = new gm1(5);
                rememberedFocusCallback = focusCallback;
                focusCallback.e = onFocusChangeState;
                VarHandle.storeStoreFence();
                composer.h0(rememberedFocusCallback);
            }
            mo1 focusChangedModifier = gw.z(focusModifier, (rt0) rememberedFocusCallback);
            Object rememberedSemantics = composer.K();
            // Captures only focusRequester, which is itself remembered once, so this block is
            // built a single time per slot.
            if (rememberedSemantics == empty) {
                ff1 semanticsBlock = new ff1(17);
                rememberedSemantics = semanticsBlock;
                semanticsBlock.e = focusRequester;
                VarHandle.storeStoreFence();
                composer.h0(rememberedSemantics);
            }
            mo1 fieldModifier = gn2.a(focusChangedModifier, false, (rt0) rememberedSemantics);
            kb1 keyboardOptions = new kb1(119);
            // The search action captures text and the onSearch holder, and is rebuilt when either
            // changes.
            boolean searchActionChanged = composer.f(onSearchState) | textBits == 4;
            Object rememberedSearchAction = composer.K();
            if (searchActionChanged || rememberedSearchAction == empty) {
                cj1 searchAction = new cj1(13);
                rememberedSearchAction = searchAction;
                searchAction.e = text;
                searchAction.f = onSearchState;
                VarHandle.storeStoreFence();
                composer.h0(rememberedSearchAction);
            }
            rt0 onSearchAction = (rt0) rememberedSearchAction;
            jb1 keyboardActions = new jb1(onSearchAction, 47);
            xa1 decorationBox = new xa1(3);
            decorationBox.e = resolvedColors;
            decorationBox.f = shape;
            decorationBox.g = leadingIcon;
            decorationBox.h = resolvedTrailingIcon;
            decorationBox.i = animatable;
            decorationBox.j = placeholderState;
            VarHandle.storeStoreFence();
            // Only the text flag bits are forwarded in the first flag word; the other bits are
            // fixed.
            lp.a(text, currentOnTextChange, fieldModifier, enabled, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null,
                    interactionSource, cursorBrush, ma0.T(1396485313, decorationBox, composer), composer,
                    0x6180000 | textBits, 196608, 7696);
            Boolean effectKey = Boolean.FALSE;
            boolean defaultFlagChanged = defaultFlagBits == 2048;
            // The effect is recreated when focus, text, the constant flag group, the animatable,
            // the onTextChange holder or the focus manager changes. in1.z then receives it with
            // key Boolean.FALSE.
            boolean effectChanged = composer.g(isFocused) | defaultFlagChanged | textBits == 4 | composer.h(animatable)
                    | composer.f(onTextChangeState) | composer.h(focusManager);
            Object rememberedEffect = composer.K();
            if (effectChanged || rememberedEffect == empty) {
                pk focusEffect = new pk(focusRequester, isFocused, text, animatable, focusManager, onTextChangeState, null);
                composer.h0(focusEffect);
                rememberedEffect = focusEffect;
            }
            in1.z(composer, (vt0) rememberedEffect, effectKey);
        } else {
            composer.Q();
            resolvedColors = colors;
        }
        // Runs after both the body and the skip path. A non-null scope gets an xk2 holding all
        // arguments and the original changed word, with resolvedColors so a replay reuses the
        // colors chosen here.
        tc2 restartScope = composer.r();
        if (restartScope != null) {
            xk2 restart = new xk2();
            restart.d = text;
            restart.e = onTextChange;
            restart.f = onSearch;
            restart.g = onFocusChange;
            restart.h = modifier;
            restart.i = placeholder;
            restart.j = enabled;
            restart.k = resolvedColors;
            restart.l = trailingIcon;
            restart.m = changed;
            VarHandle.storeStoreFence();
            restartScope.d = restart;
        }
    }
}
