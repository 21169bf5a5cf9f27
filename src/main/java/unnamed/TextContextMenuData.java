package unnamed;

import java.util.List;

public final class TextContextMenuData {

	public final List components;

	/**
	 * A shared instance whose list is DefaultContext.INSTANCE.
	 */
	public static final TextContextMenuData EMPTY = new TextContextMenuData(DefaultContext.INSTANCE);

	public TextContextMenuData(List components) {
		super();
		this.components = components;
	}

	@Override
	public final String toString() {
		// Lists each component on its own line, indented by a tab.
		return Errors.concat("TextContextMenuData(components=",
				CollectionUtils.joinToString(this.components, "\n\t", null, 56), ")");
	}
}
