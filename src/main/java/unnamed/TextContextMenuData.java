/*
 * Holds a list of menu components; EMPTY wraps an empty list, and toString joins the components
 * with newline-tab separators.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TextContextMenuData {

	public final List components;

	public static final TextContextMenuData EMPTY = new TextContextMenuData(CollectionsKt.emptyList());

	public TextContextMenuData(List components) {
		super();
		this.components = components;
	}

	@Override
	public final String toString() {
		return StringUtils.concat("TextContextMenuData(components=",
				CollectionUtils.joinToString(this.components, "\n\t"), ")");
	}
}
