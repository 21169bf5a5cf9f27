/*
 * Draws one frame of a glyph whose layout depends on which of three phases is current, on a grid
 * scaled from 24x24 units to the scope's size. invoke reads the animation progress, and the chosen
 * branch turns it into translate, rotate and scale amounts before drawing paths and circles under
 * nested canvas saves. Every branch pairs a draw given 1 minus the animated value with one given
 * the value itself. Each save is followed by a finally block that restores it.
 */
package unnamed;

/**
 * Draws the animated control glyph for the current phase on a 24x24 design grid.
 */
public final class PhaseRenderer implements ContinuationCallback {

	public ProgressHolder progress;

	public ControlPhase phase;

	public ShapePath backgroundPaint;

	public long drawSize;

	public StrokeStyle clipShape;

	public ShapePath outlinePaint;

	public ValueState animatedValue;

	public ShapePath glowPaint;

	public ShapePath ringPaint;

	public ShapePath highlightPaint;

	public ShapePath shadowPaint;

	public ShapePath accentPaint;

	@Override
	public Object invoke(Object arg0) {
		ProgressHolder progressHolder = progress;
		ControlPhase currentPhase = phase;
		ShapePath background = backgroundPaint;
		long size = drawSize;
		StrokeStyle style = clipShape;
		ShapePath outline = outlinePaint;
		ValueState state = animatedValue;
		ShapePath glow = glowPaint;
		ShapePath ring = ringPaint;
		ShapePath highlight = highlightPaint;
		ShapePath shadow = shadowPaint;
		ShapePath accent = accentPaint;
		final DrawingScope scope = (DrawingScope) arg0;
		final EasingCurve easing = ControlAnimations.standardEasing;
		// Read once per call and shared by all three branches below.
		final float progress = ((Number) progressHolder.animation.currentValue()).floatValue();

		DrawingContext outerContext = scope.getDrawContext();
		long outerSize = outerContext.getSize();
		outerContext.getCanvas().save();
		try {
			// Scale the 24x24 design grid to the actual drawing size.
			((DrawingTransform) outerContext.transform).scale(
					Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 24.0F,
					Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) / 24.0F, 0L);
			switch (currentPhase.ordinal()) {
			case 0: {
				// Despite their names, accentScaleY becomes the vertical translate, accentY the
				// rotation angle and accentScale the uniform scale.
				float accentScaleY;
				float accentY;
				float accentScale;

				final float animated = ((Number) state.getValue()).floatValue();
				DrawingScope.drawPath(scope, background, size, 1.0F - animated, style, 48);

				DrawingScope.drawPath(scope, outline, size, ((Number) state.getValue()).floatValue(), null, 56);

				final float reveal = ControlAnimations.fraction(progress, 0.27F, 0.92F);

				// The formulas meet at the 0.4 and 0.7 boundaries: the first segment ends at
				// translate -1.3, rotation 7, scale 1.04, exactly where the second starts, and the
				// second ends at 0.2, -3, 1.0, which the last segment gives when impact is 1.
				if (reveal < 0.4F) {
					final float phaseA = easing.transform(ControlAnimations.fraction(reveal, 0.0F, 0.4F));
					accentScaleY = 1.2F - 2.5F * phaseA;
					accentY = -10.0F + 17.0F * phaseA;
					accentScale = 0.9F + 0.14F * phaseA;
				} else if (reveal < 0.7F) {
					final float phaseB = easing.transform(ControlAnimations.fraction(reveal, 0.4F, 0.7F));
					accentScaleY = -1.3F + 1.5F * phaseB;
					accentY = 7.0F - 10.0F * phaseB;
					accentScale = 1.04F - 0.04F * phaseB;
				} else {
					// As the eased fraction rises toward 1, impact falls toward 0, so translate
					// and rotation shrink to 0 while the scale stays at 1.
					final float impact = 1.0F - easing.transform(ControlAnimations.fraction(reveal, 0.7F, 1.0F));
					accentScaleY = 0.2F * impact;
					accentY = -3.0F * impact;
					accentScale = 1.0F;
				}

				DrawingContext context = scope.getDrawContext();
				long savedSize = context.getSize();
				context.getCanvas().save();

				try {
					DrawingTransform transform = (DrawingTransform) context.transform;

					// The glow is translated, then rotated and scaled about (12, 9.6), all inside
					// this save, so the background and outline drawn above are not moved.
					DrawingTransform.translate(transform, 0.0F, accentScaleY, 1);
					// Offsets are packed as (x << 32) | y float bits.
					final long pivot = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(9.6F) & 0xFFFFFFFFL);

					transform.rotate(accentY, pivot);

					final long pivot2 = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(9.6F) & 0xFFFFFFFFL);

					transform.scale(accentScale, accentScale, pivot2);

					DrawingScope.drawPath(scope, glow, size, 0.0F, style, 52);
				} finally {
					context.getCanvas().restore();
					context.setSize(savedSize);
				}
				break;
			}

			case 1: {
				// Multiplying by 360 turns the eased value into degrees, so an eased value of 0.5
				// gives a 180-degree rotation.
				final float shimmerAngle = ControlAnimations.spinEasing
						.transform(ControlAnimations.fraction(progress, 0.2826421F, 1.0F)) * 360.0F;

				DrawingContext context = scope.getDrawContext();
				long savedSize = context.getSize();
				context.getCanvas().save();

				try {
					final long pivot = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(12.0F) & 0xFFFFFFFFL);

					DrawingTransform transform = (DrawingTransform) context.transform;

					// One rotation about the grid center (12, 12) covers the ring, the 3.1-radius
					// circle and the highlight, since all three draw inside this save.
					transform.rotate(shimmerAngle, pivot);

					DrawingScope.drawPath(scope, ring, size, 1.0F - ((Number) state.getValue()).floatValue(), style, 48);

					final float far = 3.1F;
					final long pivot2 = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(12.0F) & 0xFFFFFFFFL);

					final float animatedAlphaY = 1.0F - ((Number) state.getValue()).floatValue();
					DrawingScope.drawCircle(scope, size, far, pivot2, animatedAlphaY, style, 96);

					DrawingScope.drawPath(scope, highlight, size, ((Number) state.getValue()).floatValue(), null, 56);
				} finally {
					context.getCanvas().restore();
					context.setSize(savedSize);
				}
				break;
			}
			case 2: {
				// lift drives the dot block and collapse the body block; each block has its own
				// save, so the body's squash does not carry over to the dot.
				final float lift = ControlAnimations.phaseProgress(progress, 0.24F);
				final float collapse = ControlAnimations.phaseProgress(progress, 0.285F);

				DrawingContext context = scope.getDrawContext();
				long savedSize = context.getSize();
				context.getCanvas().save();

				try {
					final DrawingTransform translate = (DrawingTransform) context.transform;

					DrawingTransform.translate(translate, 0.0F, -0.32F * collapse, 1);
					final long pivot2 = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(19.5F) & 0xFFFFFFFFL);

					// With collapse at 1, the body shifts up 0.32 units and is scaled 1.012 wide
					// by 0.985 tall about (12, 19.5).
					translate.scale(1.0F + 0.012F * collapse, 1.0F - 0.015F * collapse, pivot2);

					DrawingScope.drawPath(scope, shadow, size, 1.0F - ((Number) state.getValue()).floatValue(), style,
							48);

					DrawingScope.drawPath(scope, accent, size, ((Number) state.getValue()).floatValue(), null, 56);
				} finally {
					context.getCanvas().restore();
					context.setSize(savedSize);
				}

				DrawingContext dotContext = scope.getDrawContext();
				long dotSavedSize = dotContext.getSize();
				dotContext.getCanvas().save();

				try {
					final DrawingTransform dotTransform = (DrawingTransform) dotContext.transform;

					DrawingTransform.translate(dotTransform, 0.0F, -0.9F * lift, 1);
					final long scalePivot = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(8.92F) & 0xFFFFFFFFL);

					// With lift at 1, the dot rises 0.9 units and is scaled 1.022 by 0.975 about
					// (12, 8.92) before both circles are drawn at (12, 7.5).
					dotTransform.scale(1.0F + 0.022F * lift, 1.0F - 0.025F * lift, scalePivot);

					final long center = ((long) Float.floatToRawIntBits(12.0F) << 32)
							| (Float.floatToRawIntBits(7.5F) & 0xFFFFFFFFL);

					DrawingScope.drawCircle(scope, size, 3.55F, center,
							1.0F - ((Number) state.getValue()).floatValue(), style, 96);

					// This is the same circle as above, drawn with the complementary value and
					// null in place of the style.
					DrawingScope.drawCircle(scope, size, 3.55F, center,
							((Number) state.getValue()).floatValue(), null, 112);
				} finally {
					dotContext.getCanvas().restore();
					dotContext.setSize(dotSavedSize);
				}
				break;
			}
			// Reached only by a phase whose ordinal is not 0, 1 or 2.
			default:
				throw new UnmatchedBranchException();
			}
		} finally {
			// Runs even when a branch throws and passes back the context and the size captured
			// before the outer save.
			Errors.restoreDrawing(outerContext, outerSize);
		}
		return UnitValue.INSTANCE;
	}
}
