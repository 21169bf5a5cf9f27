/*
 * A composable lambda with two kinds that work as a chain. Kind 0 builds a kind-1 copy of itself
 * carrying the same scope, state and launcher, wraps it in a lambda, and provides it through
 * ScopeUtils with the launcher. Kind 1 resolves a value from scope and provides a ContentBlock
 * lambda carrying state and launcher. Both kinds skip their group when the changed bits and the
 * composer say nothing needs to run.
 */
package unnamed;

public final class StateLauncher implements Function2 {
    public final int kind;
    public Launcher launcher;
    public ScopeHolder scope;
    public ComposableLambda2 state;

    public StateLauncher(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object context, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposeContext composeContext = (ComposeContext) context;
                int changed = ((Integer) changedArg).intValue();
                // shouldRun is false only when the low two bits of changed equal 2. For example,
                // changed 2 or 6 gives false, and changed 0, 1 or 3 gives true; composer.shouldRun
                // then makes the decision together with the lowest bit.
                boolean shouldRun = (changed & 3) != 2;
                GroupComposer composer = (GroupComposer) composeContext;
                if (composer.shouldRun(changed & 1, shouldRun)) {
                    // The nested instance gets all three fields, because kind 1 reads scope, state
                    // and launcher when it runs.
                    StateLauncher content = new StateLauncher(1);
                    content.scope = this.scope;
                    content.state = this.state;
                    content.launcher = this.launcher;
                    ScopeUtils.provide(this.launcher, LambdaFactory.create(201187952, content, composer), composer, 48);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composeContext = (ComposeContext) context;
                int changed = ((Integer) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                GroupComposer composer = (GroupComposer) composeContext;
                if (composer.shouldRun(changed & 1, shouldRun)) {
                    // Kind 1 resolves scope through Resolvers.DEFAULT and hands the result to
                    // provideValue together with the ContentBlock lambda.
                    ScopeValue scopeValue = Resolvers.DEFAULT.resolve(this.scope);
                    ContentBlock block = new ContentBlock(2);
                    block.state = this.state;
                    block.launcher = this.launcher;
                    CoreUtils.provideValue(scopeValue, LambdaFactory.create(1199015344, block, composer), composer, 56);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
