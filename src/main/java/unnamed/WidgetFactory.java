/*
 * Builds a Widget from an Android Context and a Strings value.
 */
package unnamed;

import android.content.Context;

public interface WidgetFactory {
    Widget create(Context context, Strings strings);
}
