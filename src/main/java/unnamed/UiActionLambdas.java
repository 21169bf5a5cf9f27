/*
 * A two-argument callback whose variant picks one of nineteen behaviors, all built around the
 * single captured state. Most variants treat the arguments as a composer and change flags, and
 * draw a dialog, panel, icon or box, unless the flags allow skipping. Several build a small action
 * bound to state once and keep it in the composer's remembered slot, so later recompositions reuse
 * that same instance. Variants 4, 7 and 13 instead treat the arguments as plain data and write a
 * new value into state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alberia.app.MainActivity;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class UiActionLambdas implements SuspendFunction2
{
    public final int variant;

    public UiActionLambdas(int i)
    {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        int i = this.variant;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        MutableValue mutableValue = this.state;
        // Variants 4, 7 and 13 read obj and obj2 as data; every other variant reads them as a
        // composer and an Integer flag set, and all return unit except 15 and 16.
        switch (i)
        {
            case 0:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                // With bit 0 clear, flags 2 makes the second argument false so the body can be
                // skipped, while flags 0 or 3 make it true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    // The slot holds EMPTY only on the first pass through this group; from then on
                    // it returns the action stored below, so the dialog keeps getting the same
                    // instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty)
                    {
                        StateAction action = new StateAction(4);
                        remembered = action;
                        action.state = mutableValue;
                        // The fence orders the action's state write before the action is stored,
                        // so any reader of the remembered slot sees its state set.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered value is always the StateAction built above, which is why the
                    // cast to ActionFunction holds.
                    AppDialogs.confirmDialog((ActionFunction) remembered, composer, 6);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty)
                    {
                        // Same remember-once pattern as variant 0, with StateAction variant 8
                        // handed to the exit dialog.
                        StateAction action = new StateAction(8);
                        remembered = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    NavigationUi.exitDialog((ActionFunction) remembered, composer, 6);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty)
                    {
                        // Same pattern with StateAction variant 3 for the wallpaper dialog.
                        StateAction action = new StateAction(3);
                        remembered = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    WallpaperUi.wallpaperDialog((ActionFunction) remembered, composer, 6);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty)
                    {
                        // Same pattern with StateAction variant 5 for the notice dialog.
                        StateAction action = new StateAction(5);
                        remembered = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    NoticeDialogs.noticeDialog((ActionFunction) remembered, composer, 6);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                // Replaces state with a new OverlayAnimationInfo built from both arguments, which
                // must be Integers or the cast fails; variant 7 does exactly the same.
                mutableValue.setValue(new OverlayAnimationInfo((Integer) obj, (Integer) obj2));
                return unit;
            case 5:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty)
                    {
                        // The semantics lambda captures nothing, so it is built once and never
                        // rebuilt.
                        remembered = new SemanticsLambda(12);
                        composer.updateRememberedValue(remembered);
                    }
                    // state must hold a SuspendFunction2 here, because its current value is used
                    // as the box's content.
                    BoxLayout.box(SemanticsModifiers.semantics(modifier, false, (ContinuationCallback) remembered), (SuspendFunction2) mutableValue.getValue(), composer, 0);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    // state must hold a Drawable; the icon is sized to 40 and variant 12 repeats
                    // this call.
                    ComposeAppUtils.AppIcon((Drawable) mutableValue.getValue(), ColorPalette.size(modifier, 40.0f), composer, 48);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7:
                mutableValue.setValue(new OverlayAnimationInfo((Integer) obj, (Integer) obj2));
                return unit;
            case 8:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    // Like variant 6 but sized to 48 and clipped to a shape with corner value 8.
                    ComposeAppUtils.AppIcon((Drawable) mutableValue.getValue(), ComposeSpacer.clip(ColorPalette.size(modifier, 48.0f), Shapes.rounded(8.0f)), composer, 0);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    // Unlike variants 0 to 3, the action is also rebuilt when changed reports that
                    // state differs from the last pass, so it never stays bound to an earlier
                    // state object.
                    boolean changed = composer.changed(mutableValue);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty)
                    {
                        StateAction action = new StateAction(21);
                        remembered = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // Shows a fixed message string with the remembered action; the remaining
                    // arguments are the literal defaults 6 and 60.
                    VideoWallpaperUtils.messageDialog("\u63a8\u8350\u6587\u6848\u548c\u4e0b\u8f7d\u94fe\u63a5\u5df2\u590d\u5236\u5230\u526a\u5207\u677f\uff0c\u53bb\u5206\u4eab\u7ed9\u670b\u53cb\u5427(\u0e51\u2022.\u2022\u0e51)",
                            (ActionFunction) remembered, null, null, false, null, composer, 6, 60);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    boolean changed = composer.changed(mutableValue);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty)
                    {
                        // Same rebuild-on-change pattern as variant 9, with StateAction variant 22
                        // for the confirm panel.
                        StateAction action = new StateAction(22);
                        remembered = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeSpacer.confirmPanel((ActionFunction) remembered, composer, 0);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    boolean changed = composer.changed(mutableValue);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty)
                    {
                        // Same rebuild-on-change pattern with StateAction variant 20, passed to
                        // the update-log panel together with false and null.
                        StateAction action = new StateAction(20);
                        remembered = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    CommonUtils.UpdateLogPanel((ActionFunction) remembered, false, null, composer, 0);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    // Identical to variant 6: a 40-sized icon drawn from the Drawable in state.
                    ComposeAppUtils.AppIcon((Drawable) mutableValue.getValue(), ColorPalette.size(modifier, 40.0f), composer, 48);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13:
            {
                String str = (String) obj;
                // obj2 is unboxed, so it must be a non-null Boolean; the set is read from state
                // and the result stored back with setValue, so state must already hold a Set.
                boolean selected = (Boolean) obj2;
                // Add the key to the set when selected, remove it otherwise.
                mutableValue.setValue(selected ? SetUtils.plus((Set) mutableValue.getValue(), str) : SetUtils.minus((Set) mutableValue.getValue(), str));
                return unit;
            }
            case 14:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    // Like variant 8 but sized to 40 and with corner value 9.
                    ComposeAppUtils.AppIcon((Drawable) mutableValue.getValue(), ComposeSpacer.clip(ColorPalette.size(modifier, 40.0f), Shapes.rounded(9.0f)), composer, 0);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15:
                // Variants 15 and 16 hand state, composer and flags to static methods on
                // MainActivity and return those methods' results rather than unit.
                return MainActivity.renderStateScreen(mutableValue, (ComposeContext) obj, (Integer) obj2);
            case 16:
                return MainActivity.renderStateDialog(mutableValue, (ComposeContext) obj, (Integer) obj2);
            case 17:
            {
                ComposeContext composeContext = (ComposeContext) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
                {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty)
                    {
                        // Uses ContentFunction variant 17 rather than a StateAction, remembered
                        // once, and hands it to the save-wallpaper screen.
                        ContentFunction contentFunction = new ContentFunction(17);
                        remembered = contentFunction;
                        contentFunction.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    VideoWallpaperUtils.SaveWallpaperScreen((ActionFunction) remembered, composer, 6);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Any variant above 17 lands here; it ignores the incoming flags and passes
                // updateChangedFlags(7) instead.
                ComposeSpacer.stateContent(mutableValue, (ComposeContext) obj, ComposeFlags.updateChangedFlags(7));
                return unit;
        }
    }

    /**
     * The only captured value, and the type it must hold depends on the variant: a Set for 13, a
     * Drawable for 6, 8, 12 and 14, a SuspendFunction2 for 5.
     */
    public MutableValue state;
}
