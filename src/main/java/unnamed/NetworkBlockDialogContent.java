/*
 * Composable content that draws two switch rows with a spacer between them: one for blocking an
 * app's network access and one for showing system apps, the second with a warning that blocking
 * system apps may affect system functions.
 */
package unnamed;

public final class NetworkBlockDialogContent implements TriFunction {
    public ContinuationCallback $onDismiss;
    public String $packageName;
    public boolean $showAppBlockDialog;
    public boolean $showFirewallDialog;
    public boolean $showFunctionalApp;
    public ContinuationCallback $onConfirm;

    @Override // unnamed.TriFunction
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        ComposeReceiver composeReceiver = (ComposeReceiver) obj;
        ComposeContext composeContext = (ComposeContext) obj2;
        int intValue = ((Integer) obj3).intValue();
        composeReceiver.getClass();
        gw0 composer = (gw0) composeContext;
        // When N reports from the changed bits in intValue that no redraw is needed, the rows are
        // skipped and Q is called.
        if (composer.N(intValue & 1, (intValue & 17) != 16)) {
            // The package name is passed only while showAppBlockDialog is true, and the boolean
            // after it is true only while that flag is false.
            MathUtils.switchItem(this.$showFirewallDialog, this.$onDismiss, "禁止软件联网", null, !this.$showAppBlockDialog ? null : this.$packageName, !this.$showAppBlockDialog, composer, 384, 0, 16344);
            ComposeSpacer.spacer(0.0f, 0L, composer, 7);
            // This row's boolean argument is true only when neither dialog is showing.
            MathUtils.switchItem(this.$showFunctionalApp, this.$onConfirm, "显示系统应用", null, "系统应用禁止联网可能影响系统功能", !this.$showFirewallDialog && !this.$showAppBlockDialog, composer, 196992, 0, 16344);
        } else {
            composer.Q();
        }
        return w93.a;
    }
}
