/*
 * Composes two pipeline stages into one. process forwards identical arguments to first and then to
 * second, and isEnabled only reports the enabled flag.
 */
package unnamed;

/**
 * Runs two stages one after the other.
 */
public final class SequentialStage implements PipelineStage {
    public PipelineStage first;
    public PipelineStage second;
    public boolean enabled;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void process(StageInput input, CanvasContext consumer, StageRenderContext renderContext, ContinuationCallback sideEffect) {
        // Fails fast on a null consumer before either stage runs.
        consumer.getClass();
        this.first.process(input, consumer, renderContext, sideEffect);
        this.second.process(input, consumer, renderContext, sideEffect);
    }

}
