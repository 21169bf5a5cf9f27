/*
 * Runs one of two behaviours on its argument, chosen by kind. Kind 0 reads a number from each of
 * its two gt0 fields and hands both to an ox0 scope. Every other kind evaluates first and then may
 * close a Message, depending on second.
 */
package unnamed;

public final class ConditionalAction implements rt0 {
    public gt0 first;
    public gt0 second;
    public final int kind;

    public ConditionalAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object arg) {
        w93 unit = w93.a;
        switch (this.kind) {
            case 0:
                gt0 action1 = this.first;
                gt0 action2 = this.second;
                ox0 scope = (ox0) arg;
                // first.b() and second.b() must return Numbers, and their float values go to
                // scope.X and then scope.v0, in that order.
                float value = ((Number) action1.b()).floatValue();
                scope.X(value);
                value = ((Number) action2.b()).floatValue();
                scope.v0(value);
                return unit;
            case 1:
                gt0 action12 = this.first;
                gt0 action22 = this.second;
                Message message = (Message) arg;
                // The result of first.b() is discarded, and first must be non-null or this throws
                // NullPointerException. Kind 1 and the default branch run the same steps.
                action12.b();
                // Without a condition the message is always closed
                if (action22 != null ? ((Boolean) action22.b()).booleanValue() : true) {
                    message.close();
                }
                return unit;
            default:
                gt0 action13 = this.first;
                gt0 action23 = this.second;
                Message message2 = (Message) arg;
                action13.b();
                if (action23 != null ? ((Boolean) action23.b()).booleanValue() : true) {
                    message2.close();
                }
                return unit;
        }
    }
}
