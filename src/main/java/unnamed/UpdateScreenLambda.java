/*
 * Content function for an indexed page. It receives a PageScope, a page index, the composition
 * context and change flags. It shows the update content on page 0, a license screen on page 1, an
 * author licenses screen on page 2, and an empty group for any other index. The callbacks handed
 * to those screens are kept with rememberedValue and updateRememberedValue and built only when the
 * composer returns the EMPTY marker. The page 1 action is also rebuilt when sliderState changes.
 * Each new callback object is filled and then published behind a store-store fence.
 */
package unnamed;

import com.alberia.app.data.UpdateInfo;
import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;

public final class UpdateScreenLambda implements FourArgFunction {
    public UpdateInfo updateInfo;
    public UpdateViewModel viewModel;
    public SliderState sliderState;
    public MutableValue authorValue;
    public MutableValue updateValue;
    public MutableValue licenseValue;
    public MutableValue authorResultValue;

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        UpdateInfo updateInfo = this.updateInfo;
        UpdateViewModel updateViewModel = this.viewModel;
        SliderState sliderState = this.sliderState;
        MutableValue authorValue = this.authorValue;
        MutableValue updateValue = this.updateValue;
        MutableValue licenseValue = this.licenseValue;
        MutableValue authorResultValue = this.authorResultValue;
        PageScope pageScope = (PageScope) obj;
        int page = ((Integer) obj2).intValue();
        ComposeContext composeContext = (ComposeContext) obj3;
        int flags = ((Integer) obj4).intValue();
        // getClass() throws NullPointerException if pageScope is null.
        pageScope.getClass();
        int i = flags;
        // When bits 16 and 32 are both clear, the page's change state is added: 32 if the composer
        // reports that page changed, and 16 if it does not.
        if ((flags & 48) == 0) {
            i = flags | (((Composer) composeContext).changed(page) ? 32 : 16);
        }
        // The second argument is false only when bits 1, 16 and 128 of i equal exactly 144. For
        // example, i equal to 16 plus 128 gives false, and adding 32 instead of 16 gives true.
        if (((Composer) composeContext).shouldExecute(i & 1, (i & 145) != 144)) {
            ComposeEmpty composeEmpty = ComposeDefaults.EMPTY;
            if (page != 0) {
                if (page != 1) {
                    if (page != 2) {
                        ((Composer) composeContext).startGroup(-7402823);
                        ((Composer) composeContext).endGroup(false);
                    } else {
                        ((Composer) composeContext).startGroup(1939418162);
                        Object remembered = ((Composer) composeContext).rememberedValue();
                        // A new setter bound to authorResultValue is built and stored only when
                        // the EMPTY marker comes back. Any other remembered value is used as it
                        // is, even if authorResultValue has since changed.
                        if (remembered == composeEmpty) {
                            StateSetter setter = new StateSetter(2);
                            remembered = setter;
                            setter.state = authorResultValue;
                            VarHandle.storeStoreFence();
                            ((Composer) composeContext).updateRememberedValue(remembered);
                        }
                        WallpaperUi.AuthorLicensesScreen(null, authorValue, (ContinuationCallback) remembered, (Composer) composeContext, 384);
                        ((Composer) composeContext).endGroup(false);
                    }
                } else {
                    ((Composer) composeContext).startGroup(1939410624);
                    // changedInstance makes a new MultiAction when sliderState is a different
                    // object, unlike the setters, which are rebuilt only on the EMPTY marker.
                    boolean changed = ((Composer) composeContext).changedInstance(sliderState);
                    Object rememberedAction = ((Composer) composeContext).rememberedValue();
                    if (changed || rememberedAction == composeEmpty) {
                        MultiAction action = new MultiAction(3);
                        rememberedAction = action;
                        action.target = sliderState;
                        VarHandle.storeStoreFence();
                        ((Composer) composeContext).updateRememberedValue(rememberedAction);
                    }
                    ActionFunction actionFunction = (ActionFunction) rememberedAction;
                    Object rememberedSetter = ((Composer) composeContext).rememberedValue();
                    // The licenseValue setter follows the same EMPTY-only rule as the setters on
                    // the other pages.
                    if (rememberedSetter == composeEmpty) {
                        StateSetter setter = new StateSetter(1);
                        rememberedSetter = setter;
                        setter.state = licenseValue;
                        VarHandle.storeStoreFence();
                        ((Composer) composeContext).updateRememberedValue(rememberedSetter);
                    }
                    WallpaperUi.LicenseScreen(actionFunction, (ContinuationCallback) rememberedSetter, (Composer) composeContext, 48);
                    ((Composer) composeContext).endGroup(false);
                }
            } else {
                ((Composer) composeContext).startGroup(1939403226);
                Object rememberedCallback = ((Composer) composeContext).rememberedValue();
                if (rememberedCallback == composeEmpty) {
                    StateSetter setter = new StateSetter(0);
                    rememberedCallback = setter;
                    setter.state = updateValue;
                    VarHandle.storeStoreFence();
                    ((Composer) composeContext).updateRememberedValue(rememberedCallback);
                }
                // The last argument ORs 384 with UpdateInfo's stability value and
                // UpdateViewModel's stability value shifted left by 3.
                ComposeSpacer.UpdateContent(updateInfo, updateViewModel, (ContinuationCallback) rememberedCallback, (Composer) composeContext, UpdateInfo.$stable | 384 | (UpdateViewModel.$stable << 3));
                ((Composer) composeContext).endGroup(false);
            }
        } else {
            ((Composer) composeContext).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
