/*
 * Three-argument composable body for a notification-hiding settings screen. It shows a fixed
 * description, then either a permission section when permission is not granted, or a toggle
 * section followed by one section chosen from the apps state. Fields are copied into locals and
 * handed to small lambda objects, each published behind a store-store fence and wrapped as a
 * composable lambda inside a SectionContainer. Each branch sits between startGroup and endGroup
 * with its own key. The first invoke argument is ignored.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class NotificationSettingsScreen implements TriFunction {
    public PermissionState permissionState;
    public ActionResult appsState;
    public Function onPermissionClick;
    public boolean hideEnabled;
    public Function onHideToggle;
    public boolean showSystemApps;
    public Function onRetry;
    public Function onFailureAction;
    public Function onEmptyAction;
    public String label;
    public Function2 onAppAction;

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PermissionState permissionState = this.permissionState;
        ActionResult result = this.appsState;
        Function onPermissionClick = this.onPermissionClick;
        boolean hideEnabled = this.hideEnabled;
        Function onHideToggle = this.onHideToggle;
        boolean showSystemApps = this.showSystemApps;
        Function onRetry = this.onRetry;
        Function onFailureAction = this.onFailureAction;
        Function onEmptyAction = this.onEmptyAction;
        String label = this.label;
        Function2 onAppAction = this.onAppAction;
        ComposeContext composeContext = (ComposeContext) obj2;
        // The third argument is an int of flags, and the second is the composer.
        int iIntValue = (Integer) obj3;
        // z3 is true unless the bits masked by 0x11 equal exactly 16. For example, flags of 16
        // give false, while flags of 17 or 0 give true.
        boolean z3 = (iIntValue & 0x11) != 16;
        ComposeContextImpl composer = (ComposeContextImpl) composeContext;
        // When shouldExecute returns false, nothing is emitted and the composer is moved to the
        // end of the group.
        if (composer.shouldExecute(iIntValue & 1, z3)) {
            // The body text style and the text color are read from their providers before the
            // description is drawn with 8f padding.
            TextStyle textStyle = ((TypographyHolder) composer.consume(DefaultValues.defaultProvider)).bodyStyle();
            long textColor = ((ColorValue) composer.consume(ComposerDefaults.colorsProvider)).textColor();
            ComposeColors composeColors = ComposeColors.INSTANCE;
            KeyCode.notificationText("用来隐藏系统应用的通知，让通知中心更加简洁、清爽。需要授权通知访问权限。", ComposeBorder.paddingOf(composeColors, 8.0f), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 131064);
            // Every permission state other than GRANTED shows the permission section.
            if (permissionState != PermissionState.GRANTED) {
                composer.startGroup(-1258353538);
                ComposeBorder.sectionTitle("权限设置", null, null, composer, 6, 14);
                PermissionStatus permissionStatus = new PermissionStatus(5);
                permissionStatus.state = permissionState;
                permissionStatus.onClick = onPermissionClick;
                // The fence makes the lambda's captured fields visible before the object is shared
                // with the composer.
                VarHandle.storeStoreFence();
                ComposeKt.SectionContainer(null, null, null, AnimationSpecs2.composableLambda(-1491713482, permissionStatus, composer), composer, 24576, 15);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1257913524);
                ComposeBorder.sectionTitle("系统通知管理", null, null, composer, 6, 14);
                SwitchLambda switchLambda = new SwitchLambda(2);
                switchLambda.enabled = hideEnabled;
                switchLambda.onCheckedChange = onHideToggle;
                VarHandle.storeStoreFence();
                ComposeKt.SectionContainer(null, null, null, AnimationSpecs2.composableLambda(267002303, switchLambda, composer), composer, 24576, 15);
                Spacers.spacer(composer, Sizes.height(composeColors, 12.0f));
                // The apps state is tested in order: loading, then failure, and only otherwise
                // read as a success value through unwrap.
                if (result instanceof LoadingState) {
                    composer.startGroup(1760544184);
                    AppLoadingContent appLoadingContent = new AppLoadingContent(3);
                    appLoadingContent.showSystemApps = showSystemApps;
                    VarHandle.storeStoreFence();
                    ComposeKt.SectionContainer(null, null, null, AnimationSpecs2.composableLambda(-12062793, appLoadingContent, composer), composer, 24576, 15);
                    composer.endGroup(false);
                } else if (result instanceof Failure) {
                    composer.startGroup(1760548282);
                    ComposeLambda3 composeLambda3 = new ComposeLambda3(3);
                    composeLambda3.captured2 = result;
                    composeLambda3.captured1 = onRetry;
                    composeLambda3.captured3 = onFailureAction;
                    VarHandle.storeStoreFence();
                    ComposeKt.SectionContainer(null, null, null, AnimationSpecs2.composableLambda(1051182176, composeLambda3, composer), composer, 24576, 15);
                    composer.endGroup(false);
                } else {
                    // A null list is not treated as empty, so it falls through to the list branch,
                    // where it is replaced by EmptyList and an empty list section is shown.
                    List list = (List) result.unwrap();
                    if (list != null && list.isEmpty()) {
                        composer.startGroup(1760560988);
                        EmptyStateContent emptyStateContent = new EmptyStateContent(0);
                        emptyStateContent.captured = onEmptyAction;
                        VarHandle.storeStoreFence();
                        ComposeKt.SectionContainer(null, null, null, AnimationSpecs2.composableLambda(1764380095, emptyStateContent, composer), composer, 24576, 15);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1256919633);
                        List list2 = (List) result.unwrap();
                        // A sorted copy of the apps is built with SortComparator, and the list in
                        // the state is not changed.
                        List listSortedWith = CollectionsKt3.sortedWith(list2 == null ? EmptyList.INSTANCE : list2, new SortComparator(21));
                        ComposeLambda3 composeLambda32 = new ComposeLambda3(4);
                        composeLambda32.captured1 = listSortedWith;
                        composeLambda32.captured2 = label;
                        composeLambda32.captured3 = onAppAction;
                        VarHandle.storeStoreFence();
                        ComposeKt.SectionContainer(null, null, null, AnimationSpecs2.composableLambda(-1569409024, composeLambda32, composer), composer, 24576, 15);
                        composer.endGroup(false);
                    }
                }
                // Closes the outer group of the granted branch after whichever inner group ran.
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
