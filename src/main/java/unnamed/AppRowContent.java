/*
 * Function type whose renderRow takes an item, a Boolean, three callbacks, a Composer and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Function;

public interface AppRowContent extends Function {
    Object renderRow(Object appInfo, Boolean showSystemApps, Object onToggle, Object onInfoClick, Object onAccentClick, Composer composer, Integer flags);
}
