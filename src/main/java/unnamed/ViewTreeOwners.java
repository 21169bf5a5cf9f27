/*
 * Supplies tree owners to a composition: LocalOwner can hold an override, and rememberOwner falls
 * back to owners created from the current Android view when none is provided.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ViewTreeOwners {
    public static final CompositionLocal LocalOwner = ObjectUtils.compositionLocalOf(new DefaultValueProvider(0));

    public static TreeOwners rememberOwner(ComposeContext composeContext) {
        TreeOwners treeOwners = (TreeOwners) ((Composer) composeContext).consume(LocalOwner);
        // A null read counts as no override. The two branches open groups with different keys so
        // the composer keeps their slots apart, and endGroup then closes whichever group was
        // opened.
        if (treeOwners == null) {
            ((Composer) composeContext).startReplaceableGroup(1260197609);
            treeOwners = BooleanState.createOwners((View) ((Composer) composeContext).consume(AndroidCompositionLocals_androidKt.getLocalView()));
        } else {
            ((Composer) composeContext).startReplaceableGroup(1260196493);
        }
        ((Composer) composeContext).endGroup(false);
        return treeOwners;
    }

}
