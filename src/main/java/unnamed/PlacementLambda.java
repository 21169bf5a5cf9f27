/*
 * Placement callback for a layout: given the placement scope, it places each non-null placeable at
 * the offset the owner's alignment computes inside a container size. Mode 0 uses placeables with
 * containerWidth and containerHeight; any other mode uses reversedPlaceables with reversedWidth
 * and reversedHeight.
 */
package unnamed;

public final class PlacementLambda extends LambdaBase implements ContinuationCallback {
    public final int mode;
    public final PlacementOwner owner;

    @Override
    public final Object invoke(Object obj) {
        AbstractOffsetModifier modifier;
        int width;
        int height;
        int maxCrossSize;
        int maxMainSize;
        long packedAlignment;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PlacementOwner owner = this.owner;
        switch (mode) {
            case 0:
                modifier = (AbstractOffsetModifier) obj;
                LayoutPlaceable[] placeables = owner.placeables;
                // Throws if the array was never set; null entries inside it are skipped.
                placeables.getClass();
                width = owner.containerWidth;
                height = owner.containerHeight;
                for (LayoutPlaceable layoutPlaceable : placeables) {
                    if (layoutPlaceable != null) {
                        // Sizes are packed with width in the high 32 bits and height in the low
                        // 32, and the low half is masked so it does not sign-extend: a 10 by 20
                        // placeable becomes (10 << 32) | 20. The returned offset is unpacked the
                        // same way into x and y, and the direction is always left to right.
                        packedAlignment = owner.options.alignment.combine((((long) layoutPlaceable.width) << 32) | (((long) layoutPlaceable.height) & 4294967295L), ((long) width << 32) | ((long) height & 0xFFFFFFFFL), LayoutDirection.Ltr);
                        AbstractOffsetModifier.placeAt(modifier, layoutPlaceable, (int) (packedAlignment >> 32), (int) (packedAlignment & 4294967295L));
                    }
                }
                return unit;
            default:
                modifier = (AbstractOffsetModifier) obj;
                LayoutPlaceable[] reversedPlaceables = owner.reversedPlaceables;
                reversedPlaceables.getClass();
                maxMainSize = owner.reversedWidth;
                maxCrossSize = owner.reversedHeight;
                for (LayoutPlaceable layoutPlaceable : reversedPlaceables) {
                    if (layoutPlaceable != null) {
                        packedAlignment = owner.options.alignment.combine(((long) layoutPlaceable.width << 32) | ((long) layoutPlaceable.height & 0xFFFFFFFFL), ((long) maxMainSize << 32) | ((long) maxCrossSize & 0xFFFFFFFFL), LayoutDirection.Ltr);
                        AbstractOffsetModifier.placeAt(modifier, layoutPlaceable, (int) (packedAlignment >> 32), (int) (packedAlignment & 4294967295L));
                    }
                }
                return unit;
        }
    }

    public PlacementLambda(PlacementOwner owner, int mode) {
        // Arity 1: the placement scope is the only argument.
        super(1);
        this.mode = mode;
        this.owner = owner;
    }
}
