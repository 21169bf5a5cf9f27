/*
 * Emits a column for an app-picking screen in a single composition pass. It holds a header, a text
 * input, an optional detail section, a label row, a lazily built item list and an optional action
 * button. Fields are read into locals first and then handed to helper lambdas such as
 * SystemAppDialogAction, StateUpdater and SyncTaskRunner. Composer calls must stay balanced: each
 * W group is closed by p(false), and each node opened by a0 with k or k0 is closed by p(true).
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class AppListScreen implements wt0 {

    public br1 textState;
    public boolean isSelected;
    public List items;
    public String searchText;
    public boolean isEnabled;
    public rt0 onSearch;
    public rt0 onClear;
    public rt0 onItemClick;
    public bl detailItem;
    public boolean detailFlag;
    public rt0 detailCallback;
    public boolean showDetail;
    public boolean showCount;
    public gt0 actionState;
    public boolean showAction;

    @Override
    public final Object g(Object content, Object modifier, Object alignment) {
        br1 textState = this.textState;
        boolean isEnabled = this.isEnabled;
        List items = this.items;
        String searchText = this.searchText;
        boolean showDetail = this.showDetail;
        rt0 detailCallback = this.detailCallback;
        bl detailItem = this.detailItem;
        boolean detailFlag = this.detailFlag;
        rt0 onItemClick = this.onItemClick;
        boolean showAction = this.showAction;
        gt0 actionState = this.actionState;
        rt0 onSearch = this.onSearch;
        rt0 onClear = this.onClear;
        boolean isSelected = this.isSelected;
        boolean showCount = this.showCount;

        oz scope = (oz) content;
        l30 composerRef = (l30) modifier;
        int changed = (Integer) alignment;
        scope.getClass();
        // When bits 1 and 2 (mask 6) are both clear, the scope's change state is computed: 4 if
        // composer.f(scope) is true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= ((gw0) composerRef).f(scope) ? 4 : 2;
        }

        // For example, changed 18 makes mayRun false, while changed 4 gives 4 & 19 = 4, so mayRun
        // is true.
        boolean mayRun = (changed & 19) != 18;
        gw0 composer = (gw0) composerRef;
        // If N returns false, the whole body is skipped and Q is called instead.
        if (composer.N(changed & 1, mayRun)) {
            mo1 paddingModifier = ti3.b0(oz.a(scope), 16.0F, 0.0F, 2);

            nz arrangement = lz.a(l81.c, p4.w, composer, 0);

            int currentCompositeKeyHash = Long.hashCode(composer.T);
            w52 compositionLocalMap = composer.l();
            mo1 composedModifier = ma0.P(composer, paddingModifier);
            e30.b.getClass();
            composer.a0();
            boolean inserting = composer.S;
            y30 nodeFactory = vc1.V;
            // S selects between creating a fresh node through vc1.V and reusing the existing one
            // through k0.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }

            m20 policySetter = p4.K;
            qo2.U(composer, policySetter, arrangement);
            m20 localMapSetter = p4.J;
            qo2.U(composer, localMapSetter, compositionLocalMap);
            m20 keyHashSetter = p4.L;
            qo2.U(composer, keyHashSetter, Integer.valueOf(currentCompositeKeyHash));
            qo2.P(composer);
            m20 modifierSetter = p4.I;
            qo2.U(composer, modifierSetter, composedModifier);

            // The header lambda reads these three fields later, so they are written before the
            // fence and before it is passed to ma0.T.
            SystemAppDialogAction headerContent = new SystemAppDialogAction(2);
            headerContent.dismissOnClickOutside = isEnabled;
            headerContent.dismissOnBackPress = detailFlag;
            headerContent.dialogState = onItemClick;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(1468692650, headerContent, composer), composer, 24576, 15);
            jo1 modifierRoot = jo1.a;
            et0.p(composer, xs2.c(modifierRoot, 12.0F));
            String currentText = (String) textState.getValue();
            Object currentReference = composer.K();
            ol emptyValue = k30.a;
            // The stored slot equals the k30.a sentinel only on the first pass. A StateUpdater
            // bound to textState is then created and stored with h0, so later passes reuse the
            // same instance.
            if (currentReference == emptyValue) {
                StateUpdater updater = new StateUpdater(26);
                currentReference = updater;
                updater.state = textState;
                VarHandle.storeStoreFence();
                composer.h0(currentReference);
            }

            // The input and the detail section receive the inverse of isEnabled.
            boolean inputEnabled = !isEnabled;
            AppListWidgets.inputField(currentText, (rt0) currentReference, inputEnabled, composer, 48, 0);
            // Both branches open a group with their own key and close it at once, so the group
            // structure is the same whether or not the detail section is shown.
            if (showDetail) {
                composer.W(2087122248);
                et0.p(composer, xs2.c(modifierRoot, 10.0F));
                AppListWidgets.detailSection(detailItem, detailFlag, inputEnabled, detailCallback, composer, 0);
                composer.p(false);
            } else {
                composer.W(2087307721);
                composer.p(false);
            }

            mo1 rowModifier = ti3.b0(xs2.b(modifierRoot, 1.0F), 0.0F, 12.0F, 1);

            ah2 horizontalAlignment = zg2.a(l81.f_2, p4.u, composer, 54);

            int currentCompositeKeyHash1 = Long.hashCode(composer.T);
            w52 compositionLocalMap1 = composer.l();
            mo1 composedModifier1 = ma0.P(composer, rowModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }

            qo2.U(composer, policySetter, horizontalAlignment);
            qo2.U(composer, localMapSetter, compositionLocalMap1);
            mv2.s(currentCompositeKeyHash1, composer, keyHashSetter, composer);
            qo2.U(composer, modifierSetter, composedModifier1);

            sw2 styleLocal = kz.a;
            rw0.f("\u5e94\u7528", null, ((jz) composer.j(styleLocal)).m(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            // Either branch leaves one group open, which the p(false) below closes. The p(true)
            // after it closes the row node opened above.
            if (showCount) {
                composer.W(2056782713);
                rw0.f("\u5df2\u9009 0 \u4e2a", null, ((jz) composer.j(styleLocal)).m(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
                composer.W(-664156923);
            }

            composer.p(false);
            composer.p(true);

            mo1 listModifier = in1.o0(new kd1(1.0F, true), "tool-app-list");

            g22 contentPadding = ti3.x(8.0F, 7);
            // Bitwise OR makes sure every input is checked, because no comparison is skipped by
            // short-circuiting. A change in any of the seven values rebuilds the list content.
            boolean invalid = composer.g(isSelected) | composer.f(searchText) | composer.h(items) | composer.h(mk0.d) | composer.g(isEnabled) | composer.f(onSearch) | composer.f(onClear);
            Object listContent = composer.K();
            // The runner is rebuilt when an input changed or on the first pass. Otherwise the
            // stored runner from an earlier pass is passed on unchanged.
            if (invalid || listContent == emptyValue) {
                SyncTaskRunner runner = new SyncTaskRunner(1);
                listContent = runner;
                runner.isLoading = isSelected;
                runner.items = items;
                runner.mode = searchText;
                runner.isSystem = isEnabled;
                runner.set = onSearch;
                runner.state = onClear;
                VarHandle.storeStoreFence();
                composer.h0(listContent);
            }

            et0.h(listModifier, null, contentPadding, null, null, null, false, null, (rt0) listContent, composer, 384, 506);
            // As with the detail section, both branches open and close a keyed group.
            if (showAction) {
                composer.W(2088634025);
                mo1 actionModifier = in1.o0(ck3.G(ti3.b0(xs2.b(modifierRoot, 1.0F), 0.0F, 8.0F, 1)), "tool-app-action");

                ComposeLambdaDispatcher buttonContent = new ComposeLambdaDispatcher(18);
                VarHandle.storeStoreFence();
                ht.a(actionState, actionModifier, false, false, 0.0F, 0.0F, 0.0F, null, null, ma0.T(1376135610, buttonContent, composer), composer, 0, 48, 2040);
                composer.p(false);
            } else {
                composer.W(2088928649);
                composer.p(false);
            }

            // Closes the outer column node opened at the start of the body.
            composer.p(true);
        } else {
            composer.Q();
        }

        return w93.a;
    }
}
