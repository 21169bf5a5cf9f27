/*
 * A stage whose apply only calls start(0) on the measure result and ignores every other argument.
 * EMPTY is a single shared instance.
 */
package unnamed;

public final class ZeroSizeStage extends BaseStage {
    public static final ZeroSizeStage EMPTY = new ZeroSizeStage(0, 0, 3);

    @Override
    public void apply(ArraySlice layoutResult, StageConstraints stageContext, MeasureResult2 stagePipeline, PlaceableScope measureContext, StageContext container) {
        stagePipeline.start(0);

    }

    public ZeroSizeStage(int first, int second, int third) {
        super(first, second, third);
    }
}
