/*
 * Runs one of many small callbacks, chosen by the mode fixed at construction: invoke switches on
 * mode and casts its argument to the type that case expects, so a mismatched argument throws
 * ClassCastException. Most cases act on the argument (invalidate or reset a node, draw content,
 * mark a pointer event, fill keyframes) and return Unit, while others compute a value from it.
 * Some cases read composition locals from a PersistentMap through WallpaperUi.resolveLocal. The
 * last two cases parse lines of shell output into fingerprint animation overlay package names,
 * case 28 into an OverlayState, and any mode above 28 into a plain package name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.alberia.app.R;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ActionDispatcher implements ContinuationCallback {
    public final int mode;

    public ActionDispatcher(int i) {
        mode = i;
    }

    @Override 
    public final Object invoke(Object obj) {
        // Each case reads mode alone, so one instance always behaves the same way, and two
        // instances with the same mode are interchangeable.
        switch (mode) {
            case 0: {
                ModifierNode node = (ModifierNode) obj;
                // getClass here and in the cases below only forces a NullPointerException on a
                // null argument before the value is used.
                node.getClass();
                NodeSupport.invalidateNode(node);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ModifierNode)obj).onReset();
                return Unit.INSTANCE;
            }
            case 2: {
                // Cases 2, 5, 6, 14, 21, 24 and 27 only cast the argument, so a wrong type still
                // fails, and then return Unit.
                TextLayoutState textLayout = (TextLayoutState) obj;
                return Unit.INSTANCE;
            }
            case 3: {
                ((Long)obj).getClass();
                // Returns the same Long unchanged after the null check.
                return obj;
            }
            case 4: {
                ((DelegatingDrawScope)obj).drawContentInternal();
                return Unit.INSTANCE;
            }
            case 5: {
                AbstractOffsetModifier modifier = (AbstractOffsetModifier) obj;
                return Unit.INSTANCE;
            }
            case 6: {
                AbstractOffsetModifier modifier = (AbstractOffsetModifier) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                // The Context comes from the composition local passed in as a map, so this case
                // works only where that local has been provided.
                Config config = AndroidCompositionLocals_androidKt.b;
                ((PersistentMap)obj).getClass();
                // TV devices (leanback) get the shared scheme
                if (!((Context)WallpaperUi.resolveLocal((PersistentMap)obj, config)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    StandardDefaults.INSTANCE.getClass();
                    return StandardScheme.VALUE;
                }
                return SharedState.instance;
            }
            case 8: {
                ((PointerEvent)obj).getClass();
                // Case 8 marks the event as changed with 0 as the extra argument, while case 10
                // marks it as consumed; the two are otherwise the same.
                PointerEvents.markChanged((PointerEvent)obj, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                // Throws once the animated value reaches TintLimits.MIN_PROGRESS, and returns Unit
                // while it is still below; case 11 does the same against PressTintLimits.
                if (((Number)((AnimatedValue)obj).getValue()).floatValue() >= TintLimits.MIN_PROGRESS) {
                    throw new TintLimitReached("Press tint reached the minimum visible progress");
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ((PointerEvent)obj).getClass();
                PointerEvents.markConsumed((PointerEvent)obj);
                return Unit.INSTANCE;
            }
            case 11: {
                if (((Number)((AnimatedValue)obj).getValue()).floatValue() >= PressTintLimits.MIN_PROGRESS) {
                    throw new PressTintLimitReached("Press tint reached the minimum visible progress");
                }
                return Unit.INSTANCE;
            }
            case 12: {
                KeyframesConfig keyframes = (KeyframesConfig) obj;
                keyframes.getClass();
                // Total length is 300 ms, and the keyframe built by at gets the checkbox default
                // easing; case 13 differs only in the arguments to at, (0.0f, 100) instead of
                // (1.0f, 150).
                keyframes.durationMillis = 300;
                keyframes.at(1.0f, 150).easing = CheckboxTokens.defaultEasing;
                return Unit.INSTANCE;
            }
            case 13: {
                KeyframesConfig keyframes = (KeyframesConfig) obj;
                keyframes.getClass();
                keyframes.durationMillis = 300;
                keyframes.at(0.0f, 100).easing = CheckboxTokens.defaultEasing;
                return Unit.INSTANCE;
            }
            case 14: {
                TextLayoutState textLayout = (TextLayoutState) obj;
                return Unit.INSTANCE;
            }
            case 15: {
                String str = (String) obj;
                str.getClass();
                // Returns the same string after the check, so a caller gets back exactly the
                // argument it passed.
                CommandValidator.checkArgument(str, "settings extra arg");
                return str;
            }
            case 16: {
                ((Long)obj).getClass();
                return Unit.INSTANCE;
            }
            case 17: {
                Theme theme = (Theme) obj;
                LayoutOwner parent = null;
                // Only a LayoutOwner carries the deactivated flag, so any other Theme passes
                // without a check and without a report.
                if (theme instanceof LayoutOwner) {
                    parent = (LayoutOwner) theme;
                }
                if (parent != null) {
                    if (parent.deactivated) {
                        NodeErrors.report("Apply is called on deactivated node " + theme);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Boolean result: true for every LayoutElement except a DeferredElement.
                return !((LayoutElement)obj instanceof DeferredElement);
            }
            case 19: {
                ((PersistentMap)obj).getClass();
                // The starting View comes from the ViewOwner local; a null view skips the loop and
                // returns null.
                View lastChildOrSelf = ((ViewOwner) WallpaperUi.resolveLocal((PersistentMap)obj, LazyDefaults.defaultValue)).view;
                // walk up the view tree until a dispatcher owner tag is found
                while (lastChildOrSelf != null) {
                    Object tag = lastChildOrSelf.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent2 = AnimateKt.parentOf(lastChildOrSelf);
                    lastChildOrSelf = parent2 instanceof View ? (View) parent2 : null;
                }
                // Reached when the walk hits the root, or a parent that is not a View, without
                // finding the tag.
                return null;
            }
            case 20: {
                Config config2 = LocalErrorThrower.entriesLocal;
                ((PersistentMap)obj).getClass();
                // Takes the first entry of the list held by the entries composition local.
                return (EntryItem) CollectionsKt3.firstItem((Iterable) WallpaperUi.resolveLocal((PersistentMap)obj, config2));
            }
            case 21: {
                AbstractOffsetModifier modifier = (AbstractOffsetModifier) obj;
                return Unit.INSTANCE;
            }
            case 22: {
                KeyedItem item = (KeyedItem) obj;
                // Narrows the item to DispatchingItem, and returns null for any other kind of
                // KeyedItem.
                return item instanceof DispatchingItem ? (DispatchingItem) item : null;
            }
            case 23: {
                List factory = (List) obj;
                Object companion = SliderState.Companion;
                // Restores a saved state from a list: index 0 must be an Integer and index 1 a
                // Float, otherwise the cast throws, and a list shorter than two throws
                // IndexOutOfBoundsException.
                Object value = factory.get(0);
                value.getClass();
                int intValue = (Integer) value;
                Object value2 = factory.get(1);
                value2.getClass();
                float floatValue = (Float) value2;
                SwitchCallable key = new SwitchCallable(13);
                // The whole list becomes the payload of the callable passed to SliderState; the
                // fence orders that write before the new object is returned.
                key.payload = factory;
                VarHandle.storeStoreFence();
                return new SliderState(intValue, floatValue, key);
            }
            case 24: {
                ElapsedTime elapsed = (ElapsedTime) obj;
                return Unit.INSTANCE;
            }
            case 25: {
               return AnimationSpecs2.wrapValue(obj);
            }
            case 26: {
                MatchTarget target = (MatchTarget) obj;
                return Boolean.TRUE;
            }
            case 27: {
                AbstractOffsetModifier modifier = (AbstractOffsetModifier) obj;
                return Unit.INSTANCE;
            }
            case 28: {
                String input = (String) obj;
                input.getClass();
                String assetsPrefixSlot = "com.android.systemui.overlay.fingerprint.anim.";
                // The 6 passed here is unexplained and is left as it stands; a negative matchPos
                // means the prefix is absent, so the line yields null.
                int matchPos = StringUtils.indexOf(input, assetsPrefixSlot, 0, false, 6);
                String packageName = null;
                if (matchPos >= 0) {
                    // Example: for the line "[x]
                    // com.android.systemui.overlay.fingerprint.anim.wave (3)" the substring starts
                    // at the prefix and the scan stops at the space, giving
                    // "com.android.systemui.overlay.fingerprint.anim.wave".
                    String valid = input.substring(matchPos);
                    int k = 0;
                    int length = valid.length();
                    // the package name ends at the first character that is not a letter, digit, '_' or '.'
                    while (k < length) {
                        char charAt = valid.charAt(k);
                        if (!Character.isLetterOrDigit(charAt) && charAt != '_' && charAt != '.') {
                            break;
                        }
                        k++;
                    }
                    valid = valid.substring(0, k);
                    FingerprintOverlayManager manager = FingerprintOverlayManager.INSTANCE;
                    // A name that FingerprintOverlayManager rejects becomes null, so it is dropped
                    // just like a line without the prefix.
                    if (!FingerprintOverlayManager.isAnimationPackage(valid)) {
                        valid = null;
                    }
                    packageName = valid;
                }
                if (packageName == null) {
                    return null;
                }
                // The enabled flag is true only when the line contains "[x]" anywhere, so the
                // example line above gives enabled = true.
                boolean enabled = StringUtils.contains(input, "[x]", false);
                OverlayState state = new OverlayState();
                state.packageName = packageName;
                state.enabled = enabled;
                VarHandle.storeStoreFence();
                return state;
            }
            default: {
                String line = (String) obj;
                line.getClass();
                // Example: "package:/data/app/abc/base.apk=com.foo" is trimmed and loses its
                // "package:" prefix, and the last '=' splits it into the path
                // "/data/app/abc/base.apk" and the candidate "com.foo".
                String entry = StringUtils.removePrefix(StringUtils.trim(line).toString(), "package:");
                int separator = entry.lastIndexOf('=');
                String packageName = null;
                // separator must be greater than 0, so an entry with no '=' or with '=' as its
                // first character gives null; lastIndexOf keeps any earlier '=' in the path.
                if (separator > 0) {
                    String path = entry.substring(0, separator);
                    String candidate = entry.substring(separator + 1);
                    // The candidate is kept only when the path is under /data/app/ and the manager
                    // accepts the name; every other line returns null.
                    if (path.startsWith("/data/app/")) {
                        FingerprintOverlayManager manager = FingerprintOverlayManager.INSTANCE;
                        if (FingerprintOverlayManager.isAnimationPackage(candidate)) {
                            packageName = candidate;
                        }
                    }
                }
                return packageName;
            }
        }
    }
}
