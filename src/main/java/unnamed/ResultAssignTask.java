/*
 * Runs the source's calculator with input, firstValue, the source's own parameter and secondValue,
 * in that order, and stores the outcome in the result reference.
 */
package unnamed;

public final class ResultAssignTask implements ActionFunction {

    public ResultRef result;
    public ResultSource source;

    public CalculationInput input;
    public long firstValue;
    public long secondValue;

    @Override
    public final Object invoke() {
        ResultRef resultRef = this.result;
        ResultSource resultSource = this.source;
        resultRef.value = resultSource.calculator.calculate(this.input, this.firstValue, resultSource.parameter, this.secondValue);
        return Unit.INSTANCE;
    }
}
