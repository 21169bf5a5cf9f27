/*
 * Column content driven by the state holders in its fields. While isLoading is true it shows only
 * a loading message. Otherwise it emits a scrollable, padded column with a screen section whose
 * vendor, model and details come from info or, field by field, from wallpaperSave. It adds a
 * settings container when info is null, memory and storage sections when info is set and the
 * isEmpty flag is off, and a bottom spacer that clears the insets. Handlers given to the cards are
 * ContextAction objects remembered per Context.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;

public final class ScreenInfoContent implements Lambda3 {
    public MutableValue isLoading;
    public Context context;
    public MutableValue info;
    public MutableValue wallpaperSave;
    public MutableValue hasError;
    public MutableValue modifier;
    public MutableValue isEmpty;
    public ProgressReporter size;
    public MutableValue version;
    public TaskScope scope;
    public ContentFunction navigation;
    public MutableValue wallpaper;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope columnScope = (Scope) obj;
        UiComposer composerArg = (UiComposer) obj2;
        int changed = (Integer) obj3;
        columnScope.getClass();
        // When the caller has not settled whether columnScope changed (bits 1 and 2 clear), the
        // composer is asked; 4 marks it changed and 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl) composerArg).changed(columnScope) ? 4 : 2;
        }
        // z is false only when, of bits 1, 2 and 16, exactly 2 and 16 are set: changed = 18 or 22
        // gives false, while 20 gives true. shouldCompose also gets bit 0 as a force flag and
        // decides whether to run or skip.
        boolean z = (changed & 19) != 18;
        int forceFlag = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerArg;
        boolean shouldCompose = composer.shouldCompose(forceFlag, z);
        UnitValue unit = UnitValue.INSTANCE;
        if (shouldCompose) {
            // The loading branch opens and closes its own group and returns before any layout node
            // is started, so nothing below runs while loading.
            if ((Boolean) isLoading.getValue()) {
                composer.startGroup(505556551);
                ComposeHelpersKt.LoadingMessage("\u6b63\u5728\u8bfb\u53d6\u786c\u4ef6\u4fe1\u606f\u2026", null, composer, 6);
                composer.endGroup(false);
                return unit;
            }
            // An empty group with its own key keeps this branch's group sequence distinct from the
            // loading branch.
            composer.startGroup(505635353);
            composer.endGroup(false);
            // The modifier fills the width, scrolls with a remembered scroll state and gets
            // padding of 16 and 12; the measure policy spaces children 16 apart.
            Modifier3 contentModifier = Padding.padding(BuildersKt.scrollable(Spacer.adjust(ColorPalette.fillMaxWidth(Scope.modifierOf(columnScope), 1.0f)), BuildersKt.rememberScroll(composer)), 16.0f, 12.0f);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(16.0f), Strings.start, composer, 6);
            int keyHash = Long.hashCode(composer.keyHash);
            Color2 locals = composer.currentLocals();
            Modifier3 materialized = Dialog.materialize(composer, contentModifier);
            UiNodeFactory.companion.getClass();
            // Starts the column node, creating it while inserting and reusing the existing one
            // otherwise. It then writes the measure policy, locals, key hash and modifier into the
            // node, which stays open until the final endGroup(true).
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, Strings.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, Strings.setLocals, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, Strings.setKeyHash, boxedKeyHash);
            NodeUpdater.updateCompoundHash(composer);
            NodeUpdater.set(composer, Strings.setModifier, materialized);
            InfoSetAppCategoryAction value = (InfoSetAppCategoryAction) info.getValue();
            String vendor;
            // Vendor, model and details fall back one by one: a field missing from info, or info
            // itself being null, is read from wallpaperSave, and stays null when that is null too.
            // So info may give the vendor while the model comes from wallpaperSave.
            if (value == null || (vendor = value.screenVendor) == null) {
                ConfigEntry fallback = (ConfigEntry) wallpaperSave.getValue();
                if (fallback != null) {
                    vendor = fallback.vendor;
                } else {
                    vendor = null;
                }
            }
            String model;
            if (value == null || (model = value.screenModel) == null) {
                ConfigEntry fallback = (ConfigEntry) wallpaperSave.getValue();
                if (fallback != null) {
                    model = fallback.model;
                } else {
                    model = null;
                }
            }
            String details;
            if (value == null || (details = value.screenDetails) == null) {
                ConfigEntry fallback = (ConfigEntry) wallpaperSave.getValue();
                if (fallback != null) {
                    details = fallback.details;
                } else {
                    details = null;
                }
            }
            LiveNotificationUiUtils.SectionTitle("\u5c4f\u5e55", null, composer, 6);
            // A vendor that is still null is replaced by one of two fixed texts, chosen by
            // hasError; model and details may reach the card as null.
            if (vendor == null) {
                vendor = ((Boolean) hasError.getValue()).booleanValue() ? "\u8bfb\u53d6\u4e2d\u2026"
                        : "\u672a\u83b7\u53d6\u5230\u5c4f\u5e55\u5382\u5bb6";
            }
            // The ContextAction is rebuilt only when the context reference changes or nothing has
            // been remembered yet, so the card sees the same handler across recompositions.
            boolean contextChanged = composer.changedRef(context);
            Object remembered = composer.rememberedValue();
            EmptyValueSentinel emptyValueSentinel = ComposerConstants.EMPTY;
            if (contextChanged || remembered == emptyValueSentinel) {
                remembered = new ContextAction(context, 0);
                composer.updateRememberedValue(remembered);
            }
            LiveNotificationUiUtils.DisplayInfoCard(vendor, model, details, (Lambda2) (FunctionReferenceBase) remembered, null, (Boolean) hasError.getValue(), composer, 0);
            Insets emptyModifier = Insets.EMPTY;

            // The settings container appears only when info is null. Its content receives this
            // lambda's state holders, each under its own field name, and is wrapped by
            // Dialog.rememberLambda.
            if (value == null) {
                composer.startGroup(-549023150);
                Modifier3 cardModifier = ColorPalette.fillMaxWidth(emptyModifier, 1.0f);
                SettingsScreenContent content = new SettingsScreenContent(1);

                content.isStopping = modifier;
                content.isMonitoring = isEmpty;
                content.sizeState = size;
                content.versionState = version;
                content.scope = scope;
                content.context = context;
                content.navigationState = navigation;
                content.floatingState = info;
                content.wallpaperState = wallpaper;
                content.apkState = isLoading;
                content.wallpaperSaveState = wallpaperSave;
                VarHandle.storeStoreFence();
                ComposeKt.Container(cardModifier, null, null, Dialog.rememberLambda(-214067509, content, composer), composer, 24582, 14);
                composer.endGroup(false);
            } else {
                composer.startGroup(-545624093);
                composer.endGroup(false);
            }
            // The memory and storage sections need both the isEmpty flag off and info set. Each
            // path still opens and closes a group with a distinct key so the group structure stays
            // stable.
            if (!StateFlags.readFlag(isEmpty)) {
                composer.startGroup(-545577066);
                if (value != null) {
                    composer.startGroup(-545540021);
                    // Actions of kinds 1 and 2 are remembered in separate slots. Remembered values
                    // are read in call order, so reordering these blocks would hand each one the
                    // other's stored value.
                    boolean contextChanged2 = composer.changedRef(context);
                    Object remembered2 = composer.rememberedValue();
                    if (contextChanged2 || remembered2 == emptyValueSentinel) {
                        remembered2 = new ContextAction(context, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    LiveNotificationUiUtils.showMemorySection(value, (Lambda2) (FunctionReferenceBase) remembered2, null, composer, 8);
                    LiveNotificationUiUtils.SectionTitle("\u95ea\u5b58\uff08UFS\uff09", null, composer, 6);
                    boolean contextChanged3 = composer.changedRef(context);
                    Object remembered3 = composer.rememberedValue();
                    if (contextChanged3 || remembered3 == emptyValueSentinel) {
                        remembered3 = new ContextAction(context, 2);
                        composer.updateRememberedValue(remembered3);
                    }
                    LiveNotificationUiUtils.showStorageCard(value, (Lambda2) (FunctionReferenceBase) remembered3, null, composer, 8);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-545117181);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(-545103293);
                composer.endGroup(false);
            }

            WeakHashMap insetsCache = WindowInsetsCache.CACHE;
            // The bottom spacer's height is the bottom inset, resolved through the composer's
            // current insets, plus 32.
            Mapper.Spacer(composer, ColorPalette.height(emptyModifier, AppUtils2.resolve(KeyCode.current(composer).insets, composer).bottom() + 32.0f));
            composer.endGroup(true);
            return unit;
        }
        // When shouldCompose says no, the whole group is skipped and the previous output is kept.
        composer.skipToGroupEnd();
        return unit;
    }
}
