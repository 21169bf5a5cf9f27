/*
 * Places a required middle child and optional left and right children. The left child goes at x 0,
 * the middle at topOffset + centerGap, and the right so that it ends at rightEdge. Each child's
 * second coordinate is half of what remains of totalWidth after its own size.
 */
package unnamed;

/**
 * Places up to three children in a row, each centered vertically.
 */
public final class ThreeViewLayout implements ContinuationCallback {

	public int totalWidth;

	public int leftWidth;

	public LayoutPlaceable centerView;

	public int rightWidth;

	public LayoutPlaceable leftView;

	public int topOffset;

	public int centerGap;

	public LayoutPlaceable rightView;

	public int rightEdge;

	@Override
	public Object invoke(Object arg0) {
		int j = totalWidth;

		int lj = leftWidth;

		LayoutPlaceable lp1 = centerView;

		int rj = rightWidth;

		LayoutPlaceable lp2 = leftView;

		int i = topOffset;

		int li = centerGap;

		LayoutPlaceable lp3 = rightView;

		int ri = rightEdge;

		final AbstractOffsetModifier layoutvw = (AbstractOffsetModifier) arg0;
		final int width = j - lj;
		// Clamping keeps a side child larger than totalWidth at offset 0: totalWidth 40 and
		// leftWidth 50 give 0 rather than -5, while totalWidth 48 and rightWidth 20 give 14.
		final int lw = ((width < 0) ? 0 : width) / 2;
		final int y = (j - lp1.height) / 2;
		final int width2 = j - rj;
		final int rw = ((width2 < 0) ? 0 : width2) / 2;
		if (lp2 != null) {
			int x = 0;
			AbstractOffsetModifier.placeRelative(layoutvw, lp2, x, lw);
		}
		int x2 = i + li;
		AbstractOffsetModifier.placeRelative(layoutvw, lp1, x2, y);

		if (lp3 != null) {

			int x3 = ri - lp3.width;
			AbstractOffsetModifier.placeRelative(layoutvw, lp3, x3, rw);
		}
		return UnitValue.INSTANCE;
	}
}
