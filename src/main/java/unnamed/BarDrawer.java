/*
 * Draw callback with two variants chosen by kind. Each reads a float from provider and calls the
 * scope's b(). When the derived fraction is positive, it issues one segment through bi0.U, passing
 * startTime, two packed endpoints, the AppBarDimens.Fraction size, the fraction and the constant
 * 432. Both endpoints share a second coordinate equal to the low half of drawScope.a() minus half
 * the Fraction size. Their first coordinates are inset by the same amount from 0 and from the high
 * half. Both variants return w93.a.
 */
package unnamed;

public final class BarDrawer implements rt0 {
    public gt0 provider;
    public long startTime;
    public final int kind;

    public BarDrawer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(final Object o) {
        Object result;
        switch (this.kind) {
            case 0:
                gt0 provider_ = provider;
                long startTime_ = startTime;
                xc1 delegatingDrawScope = (xc1) o;

                bi0 drawScope = delegatingDrawScope.d;

                // b() runs on every call, including when the value is zero or negative and no
                // segment is issued.
                delegatingDrawScope.b();

                float valueObj = ((Number) provider_.b()).floatValue();
                // Values at or below zero skip the segment entirely.
                if (valueObj > 0.0f) {
                    float iconSize = delegatingDrawScope.K(AppBarDimens.IconSize);
                    float scaledSize = qo2.J(iconSize, 0.0f, valueObj);

                    float barHeight = delegatingDrawScope.K(AppBarDimens.Fraction);

                    // drawScope.a() is unpacked with its low 32 bits as the shared second
                    // coordinate and its high 32 bits as the far first coordinate, matching how
                    // the endpoints are packed below.
                    float topWidth = Float.intBitsToFloat((int) (drawScope.a() & 0xFFFFFFFFL));
                    float barTopY = topWidth - barHeight / 2.0f;

                    long topLayer = Float.floatToRawIntBits(scaledSize);
                    // Endpoint one packs scaledSize in the high bits and barTopY in the low bits.
                    // Endpoint two packs the high half minus scaledSize with the same barTopY.
                    // Example: halves 100 and 40, Fraction 4 and scaledSize 10 give (10, 38) to
                    // (90, 38).
                    long topData = Float.floatToRawIntBits(barTopY) & 0xFFFFFFFFL | topLayer << 32;

                    long bottomWidth = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.a() >> 32)) - scaledSize);
                    long bottomData = bottomWidth << 32 | Float.floatToRawIntBits(barTopY) & 0xFFFFFFFFL;

                    bi0.U(delegatingDrawScope, startTime_, topData, bottomData, barHeight, valueObj, 432);
                }

                w93 unit = w93.a;
                return unit;

            default:
                gt0 provider2 = provider;
                long startTime2 = startTime;
                xc1 delegatingDrawScope2 = (xc1) o;

                bi0 drawScope2 = delegatingDrawScope2.d;

                delegatingDrawScope2.b();

                float valueObj2 = ((Number) provider2.b()).floatValue();
                float containerWidth = delegatingDrawScope2.K(AppBarDimens.HorizontalPadding);
                // Here the provider value is first divided by AppBarDimens.HorizontalPadding and
                // passed to py0.B with bounds 0 and 1. That result both gates drawing and is
                // passed to bi0.U in place of the raw value.
                float progress = py0.B(valueObj2 / containerWidth, 0.0f, 1.0f);

                if (progress > 0.0f) {
                    float padding = delegatingDrawScope2.K(AppBarDimens.VerticalPadding);
                    float maxHeight = delegatingDrawScope2.K(AppBarDimens.TitleHeight);

                    // The inset uses a second ratio, (value - VerticalPadding) / TitleHeight. It
                    // also goes through py0.B with 0 and 1, then qo2.J with IconSize and 0.
                    float adjustedWidth = py0.B((valueObj2 - padding) / maxHeight, 0.0f, 1.0f);
                    float barWidth = qo2.J(delegatingDrawScope2.K(AppBarDimens.IconSize), 0.0f, adjustedWidth);

                    float barHeight2 = delegatingDrawScope2.K(AppBarDimens.Fraction);
                    float widthCanvas = Float.intBitsToFloat((int) (drawScope2.a() & 0xFFFFFFFFL));
                    float registerCache = widthCanvas - barHeight2 / 2.0f;

                    long topData2 = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(registerCache) & 0xFFFFFFFFL;

                    float widthShiftWidth = Float.intBitsToFloat((int) (drawScope2.a() >> 32)) - barWidth;
                    long bottomData2 = (long) Float.floatToRawIntBits(widthShiftWidth) << 32 | Float.floatToRawIntBits(registerCache) & 0xFFFFFFFFL;

                    bi0.U(delegatingDrawScope2, startTime2, topData2, bottomData2, barHeight2, progress, 432);
                }

                result = w93.a;
                return result;
        }
    }
}
