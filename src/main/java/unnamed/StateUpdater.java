/*
 * Single callback class whose kind, fixed at construction, selects one of thirty behaviours, all
 * built around the shared MutableValue in state. Most branches write their argument, or something
 * derived from it, into state. Some read state as a filter flag or search query and return a
 * Boolean, and kinds 2, 12 and 24 return an EffectDisposer bound to the same state. state must be
 * set before invoke, and kind 11 is the only branch that checks it for null. getClass() calls make
 * null arguments fail fast, and any unlisted kind, including negative ones, runs the default
 * branch.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class StateUpdater implements ContinuationCallback {
    public final int kind;
    public MutableValue state;

    public StateUpdater(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        MutableValue state = this.state;
        switch (kind) {
            case 0: {
                String fileName = (String) o;
                fileName.getClass();
                state.setValue(fileName);
                return unit;
            }
            case 1: {
                MeasureScope measurePolicy = (MeasureScope) o;
                state.setValue(measurePolicy);
                return unit;
            }
            // Returns a disposer of kind 0 sharing this state; the fence publishes the state field
            // before the disposer escapes.
            case 2: {
                ((EffectScope) o).getClass();
                EffectDisposer currentOwner = new EffectDisposer(0);
                currentOwner.state = state;
                VarHandle.storeStoreFence();
                return currentOwner;
            }
            case 3: {
                SelectedItem measurePolicy = (SelectedItem) o;
                measurePolicy.getClass();
                state.setValue(measurePolicy);
                return unit;
            }
            // Keeps an app when the stored "show system apps" flag is true or the app is not a
            // system app. With the flag false, only non-system apps pass.
            case 4: {
                NetworkBlockedApp app = (NetworkBlockedApp) o;
                app.getClass();
                return ((Boolean) state.getValue()).booleanValue() || !app.isSystemApp;
            }
            // A blank stored query matches every app. Otherwise StringUtils.contains, called with
            // true as its third argument, must find the query in the name or the package name.
            case 5: {
                NetworkBlockedApp app = (NetworkBlockedApp) o;
                app.getClass();
                return StringUtils.isBlank((String) state.getValue()) || StringUtils.contains(app.name, (String) state.getValue(), true) || StringUtils.contains(app.packageName, (String) state.getValue(), true);
            }
            case 6: {
                String measurePolicy = (String) o;
                measurePolicy.getClass();
                state.setValue(measurePolicy);
                return unit;
            }
            case 7: {
                RequestEntry measurePolicy = (RequestEntry) o;
                measurePolicy.getClass();
                state.setValue(measurePolicy);
                return unit;
            }
            case 8: {
                String measurePolicy = (String) o;
                measurePolicy.getClass();
                state.setValue(measurePolicy);
                return unit;
            }
            case 9: {
                MeasureScope measurePolicy = (MeasureScope) o;
                state.setValue(measurePolicy);
                return unit;
            }
            case 10: {
                // Stores second when useSecond is set, otherwise first.
                ChoicePair coins = (ChoicePair) o;
                state.setValue(coins.useSecond ? coins.second : coins.first);
                return unit;
            }
            case 11: {
                List<String> list = (List<String>) o;
                // Unlike the other branches, this one silently does nothing when state is null.
                if (state != null) state.setValue(list);
                return unit;
            }
            case 12: {
                ((EffectScope) o).getClass();
                EffectDisposer currentOwner = new EffectDisposer(1);
                currentOwner.state = state;
                VarHandle.storeStoreFence();
                return currentOwner;
            }
            case 13: {
                // Installs a dismiss semantics action labelled "Dismiss" whose StateAction of kind
                // 1 holds the same state. The fence publishes that field before the action is
                // handed to the receiver.
                SemanticsReceiver receiver = (SemanticsReceiver) o;
                receiver.getClass();
                StateAction onKeyEvent = new StateAction(1);
                onKeyEvent.state = state;
                VarHandle.storeStoreFence();
                PropertyRef[] properties = SemanticsProps.properties;
                receiver.set(SemanticsKeys.DISMISS, new LabeledAction("Dismiss", onKeyEvent));
                return unit;
            }
            case 14: {
                TextLayoutInfo fileName = (TextLayoutInfo) o;
                fileName.getClass();
                // Stores true only when the laid-out text spans two or more lines. A one-line
                // layout stores false.
                state.setValue(Boolean.valueOf(fileName.layout.lineCount > 1));
                return unit;
            }
            case 15: {
                ElapsedTime elapsedTime = (ElapsedTime) o;
                MotionSpec animationSpec = IndicatorComponents.pressedColor;
                // state holds an optional action. It runs it when present, and the ElapsedTime
                // argument is ignored.
                ActionFunction animation = (ActionFunction) state.getValue();
                if (animation != null) animation.invoke();
                return unit;
            }
            case 16: {
                Float animationSpec = (Float) o;
                animationSpec.getClass();
                ((ContinuationCallback) state.getValue()).invoke(animationSpec);
                return unit;
            }
            case 17: {
                PaintScope measurePolicy = (PaintScope) o;
                measurePolicy.getClass();
                // Fills the paint scope with the colour stored in state. The zeros, null and 126
                // are passed straight to fillRect.
                PaintScope.fillRect(measurePolicy, ((ColorBox) state.getValue()).value, 0L, 0L, 0.0f, null, 0, 126);
                return unit;
            }
            case 18: {
                // Same system-app filter as kind 4, applied to AppEntry.
                AppEntry app = (AppEntry) o;
                app.getClass();
                return ((Boolean) state.getValue()).booleanValue() || !app.isSystem;
            }
            case 19: {
                AppEntry app = (AppEntry) o;
                app.getClass();
                boolean z = app.isSystem;
                // The stored mode's ordinal selects the filter: 0 keeps all apps, 1 keeps enabled
                // apps, 2 keeps non-system apps and 3 keeps system apps. Any other ordinal calls
                // Failures.throwUnsupported and returns null if that call returns.
                switch (((ThemeMode2) state.getValue()).ordinal()) {
                    case 0:
                        return true;
                    case 1:
                        return app.isEnabled;
                    case 2:
                        return !z;
                    case 3:
                        return z;
                    default:
                        Failures.throwUnsupported();
                        return null;
                }
            }
            case 20: {
                AppEntry app = (AppEntry) o;
                app.getClass();
                return StringUtils.isBlank((String) state.getValue()) || StringUtils.contains(app.label, (String) state.getValue(), true) || StringUtils.contains(app.packageName, (String) state.getValue(), true);
            }
            case 21: {
                String measurePolicy = (String) o;
                measurePolicy.getClass();
                state.setValue(measurePolicy);
                return unit;
            }
            case 22: {
                CropOffset offset = (CropOffset) o;
                offset.getClass();
                state.setValue(offset);
                return unit;
            }
            case 23: {
                String measurePolicy = (String) o;
                measurePolicy.getClass();
                state.setValue(measurePolicy);
                return unit;
            }
            case 24: {
                ((EffectScope) o).getClass();
                EffectDisposer currentOwner = new EffectDisposer(2);
                currentOwner.state = state;
                VarHandle.storeStoreFence();
                return currentOwner;
            }
            case 25: {
                AppEntry app = (AppEntry) o;
                app.getClass();
                return StringUtils.isBlank((String) state.getValue()) || StringUtils.contains(app.label, (String) state.getValue(), true) || StringUtils.contains(app.packageName, (String) state.getValue(), true);
            }
            case 26: {
                String fileName = (String) o;
                fileName.getClass();
                state.setValue(fileName);
                return unit;
            }
            case 27: {
                // Stores a boxed copy of the packed size value rather than the argument object.
                Object sc = PackedSize.box(((PackedSize) o).packedValue);
                state.setValue(sc);
                return unit;
            }
            case 28: {
                // Stores the parent's integer bounds in root coordinates; with no parent, state is
                // left untouched. toRootPosition returns two float bits packed as x in the high 32
                // and y in the low 32. getSize packs integer width high and height low. For
                // example, x=10.7f, y=20f, width 100 and height 50 give IntBounds(10, 20, 110,
                // 70), because each float is truncated toward zero before the size is added.
                MeasureScope measureScope = (MeasureScope) o;
                measureScope.getClass();
                MeasureScope parentCoordinates = measureScope.getParent();
                if (parentCoordinates != null) {
                    long size = parentCoordinates.toRootPosition(0L);
                    long size2 = size >> 32;
                    IntBounds bounds = new IntBounds((int) Float.intBitsToFloat((int) size2), (int) Float.intBitsToFloat((int) (4294967295L & size)), ((int) Float.intBitsToFloat((int) size2)) + ((int) (parentCoordinates.getSize() >> 32)), ((int) Float.intBitsToFloat((int) (4294967295L & size))) + ((int) (4294967295L & parentCoordinates.getSize())));
                    state.setValue(bounds);
                    return unit;
                }
                return unit;
            }
            default: {
                MeasureScope onGloballyPositioned = (MeasureScope) o;
                onGloballyPositioned.getClass();
                // Default branch: stores the node's root-space position, wrapped by
                // ElapsedTime.of.
                state.setValue(ElapsedTime.of(onGloballyPositioned.toRootPosition(0L)));
                return unit;
            }
        }
    }

}
