/*
 * A stage whose apply takes the Ref in slot 0 of the slice, removes it from the scope's lifecycle
 * and adds it to the scope's registry; DEFAULT passes 0, 1, 1 to BaseStage.
 */
package unnamed;

public final class DefaultPadding extends BaseStage {
    public static final DefaultPadding DEFAULT = new DefaultPadding(0, 1, 1);

    @Override
    public final void apply(final ArraySlice arraySlice, final ConstraintSet constraintSet, MeasureResult2 result, final PlaceableScope placeableScope, final StageContext context) {
        Ref ref = (Ref) arraySlice.objectAt(0);
        placeableScope.lifecycle.remove(ref);
        placeableScope.registry.add(ref);
    }

    public DefaultPadding(int first, int second, int third) {
        super(first, second, third);
    }
}
