/*
 * Action that calls complete on the view model and then sets state to true. Every id takes the
 * same steps. viewModel and state must be set before invoke, which returns Unit.
 */
package unnamed;

public final class MarkDoneAction implements kotlin.jvm.functions.Function0 {
    public ReplaceHost viewModel;
    public MutableValue state;
    public final int id;

    public MarkDoneAction(int i) {
        this.id = i;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        int i = this.id;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                ReplaceHost replaceHost = this.viewModel;
                MutableValue mutableValue = this.state;
                // complete runs before the flag is set, so state becomes true only after
                // completion was requested.
                replaceHost.complete();
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            default:
                ReplaceHost replaceHost2 = this.viewModel;
                MutableValue mutableValue2 = this.state;
                replaceHost2.complete();
                mutableValue2.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
