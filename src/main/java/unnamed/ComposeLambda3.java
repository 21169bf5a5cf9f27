/*
 * Renders one of eight composable bodies from one Function3 type. The arity value set in the
 * constructor picks the body: arities 0 to 6 each have a branch, and any other value falls to the
 * last one. The creator assigns the three public captured fields after construction, and each
 * branch casts them to its own types. Every branch reads p1 as a layout scope, p2 as the composer
 * and p3 as an integer change mask. It then emits groups and layout nodes into the composer, or
 * skips to the group end, and returns Unit.INSTANCE once it finishes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alberia.app.R;
import com.alberia.app.data.UpdateInfo;
import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Instances are mutable holders: the captured fields are public and not final, and invoke casts
 * them with no type check, so a value of the wrong type ends in a ClassCastException.
 */
public final class ComposeLambda3 implements Function3 {
    /**
     * Final selector for the branch in invoke, so a given instance renders the same body on every
     * call.
     */
    public final int arity;
    /**
     * What captured1 to captured3 hold depends on arity; for example, arity 1 expects a
     * MutableState, a CoroutineScope and a Context, in that order.
     */
    public Object captured1;
    public Object captured2;
    public Object captured3;

    public ComposeLambda3(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each variant renders a different composable body with its captured values.
        switch (arity) {
            // Arity 0 builds a padded row holding two things: a weighted scrolling column with an
            // optional video preview, then the captured content widget.
            case 0: {
                ContentFunction content = (ContentFunction) captured1;
                Uri uri = (Uri) captured2;
                ContentConfig config = (ContentConfig) captured3;
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                // When bits 2 and 4 (mask 6) are both clear, the caller has not said whether the
                // scope changed, so the composer is asked; 4 is ORed in for a change and 2 for no
                // change.
                if ((flags & 6) == 0) {
                    flags |= (((ComposerImpl) composer).changed(boxScope)) ? 4 : 2;
                }
                // The second argument is false only when flags & 19 equals exactly 18. For
                // example, flags 18 gives 18 & 19 = 18 and so false, while flags 20 gives 16 and
                // so true. Bit 1 is passed through as the first argument.
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The captured BoxScope's padding is applied over the surface modifier first,
                    // and padding of 16 is added on top of that.
                    Modifier modifier = Padding.padding(Padding.applyPadding(ColorPalette.surface, boxScope), 16f, 0f, 2);
                    HorizontalAlignment start = Strings.start;
                    // Row measure policy that spaces its children 16 apart and aligns them to
                    // start.
                    MeasureBlock measure = LayoutHelper.rowPolicy(AsnUtil.spacedBy(16f), start,
                            (ComposerImpl) composer, 6);
                    // The key hash is taken from the composer's current compositionKey and written
                    // to the new node together with the measure policy and the composition locals.
                    int group = Long.hashCode(((ComposerImpl) composer).compositionKey);
                    Color2 localMap = ((ComposerImpl) composer).currentCompositionLocals();
                    Modifier resolved = Dialog.resolveModifier((ComposerImpl) composer, modifier);
                    Theme.companion.getClass();
                    ((ComposerImpl) composer).startReusableNode();
                    // inserting is true when this position is composed for the first time, so a
                    // fresh layout node is created; otherwise the node already there is reused.
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(NodeFactories.layoutNode);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    // The measure policy, locals and key hash are set before commitNode, and the
                    // modifier is set after it; every node in this class follows this order.
                    AnimateKt.set((ComposerImpl) composer, Strings.setMeasurePolicy, measure);
                    AnimateKt.set((ComposerImpl) composer, Strings.setCompositionLocalMap, localMap);
                    AnimateKt.set((ComposerImpl) composer, Strings.setCompositeKeyHash, Integer.valueOf(group));
                    AnimateKt.commitNode((ComposerImpl) composer);
                    AnimateKt.set((ComposerImpl) composer, Strings.setModifier, resolved);
                    // The column takes weight 1 of the row and scrolls vertically with a
                    // remembered scroll state, so its scroll position is kept across
                    // recompositions.
                    Modifier scrollArea = BuildersKt.verticalScroll(ColorPalette.weight(new WeightSpec(1f, true), 1f),
                            BuildersKt.rememberScrollState((ComposerImpl) composer));
                    // The inner column gets its own measure policy and runs the same node set-up
                    // sequence as the row.
                    MeasureBlock columnMeasure = LayoutHelper.rowPolicy(AsnUtil.center, start,
                            (ComposerImpl) composer, 0);
                    int columnGroup = Long.hashCode(((ComposerImpl) composer).compositionKey);
                    Color2 columnLocals = ((ComposerImpl) composer).currentCompositionLocals();
                    Modifier resolvedColumn = Dialog.resolveModifier((ComposerImpl) composer, scrollArea);
                    ((ComposerImpl) composer).startReusableNode();
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(NodeFactories.layoutNode);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    AnimateKt.set((ComposerImpl) composer, Strings.setMeasurePolicy, columnMeasure);
                    AnimateKt.set((ComposerImpl) composer, Strings.setCompositionLocalMap, columnLocals);
                    // For this node the key hash goes through a helper instead of a direct set,
                    // and the helper is not followed by commitNode.
                    InlineHelpers.applyCompositeKeyHash(columnGroup, (ComposerImpl) composer, Strings.setCompositeKeyHash,
                            (ComposerImpl) composer);
                    AnimateKt.set((ComposerImpl) composer, Strings.setModifier, resolvedColumn);
                    // The preview group is opened only when a URI was captured. The else branch
                    // opens and closes an empty group with another key, so both outcomes leave a
                    // group at this position.
                    if (uri != null) {
                        ((ComposerImpl) composer).startReplaceableGroup(-777343138);
                        Padding.Text(Mapper.getStringResource(R.string.video_preview, (ComposerImpl) composer), null, null,
                                (ComposerImpl) composer, 0, 14);
                        CapturedLambda preview = new CapturedLambda(14);
                        preview.first = config;
                        preview.second = uri;
                        // The fence orders the stores into preview before the lambda is handed to
                        // composableLambda, so whoever reads it sees both config and uri set.
                        VarHandle.storeStoreFence();
                        Container.show(null, null, null, Dialog.composableLambda(1872181296, preview, (ComposerImpl) composer),
                                (ComposerImpl) composer, 24576, 15);
                        ((ComposerImpl) composer).end(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceableGroup(-777035618);
                        ((ComposerImpl) composer).end(false);
                    }
                    ((ComposerImpl) composer).end(true);
                    // The content widget comes after the column inside the row, weighted 1 with
                    // padding of 16 on one side. The end(true) before it closes the column node,
                    // and the one after it closes the row node.
                    SwitchWidget.show(content, Padding.paddingSides(ColorPalette.weight(EmptyModifier.INSTANCE, 1f), 0f, 0f, 0f, 16f, 7), false, false, 0f, 0f, 0f, null, null, Dialog.DEFAULT_PROPS,
                            (ComposerImpl) composer, 48, 48, 2044);
                    ((ComposerImpl) composer).end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Arity 1 shows a donation entry whose click handler is remembered across
            // recompositions.
            case 1: {
                MutableState state = (MutableState) captured1;
                CoroutineScope scope = (CoroutineScope) captured2;
                Context ctx = (Context) captured3;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String buttonText = Mapper.getStringResource(R.string.donate_button, (ComposerImpl) composer);
                    String subtitleText = Mapper.getStringResource(R.string.donate_subtitle, (ComposerImpl) composer);
                    // The non-short-circuit | makes all three change checks run on every pass;
                    // with ||, a true first check would skip the other two.
                    boolean dirty = ((ComposerImpl) composer).changed(state) | ((ComposerImpl) composer).changedInstance(scope) | ((ComposerImpl) composer).changedInstance(ctx);
                    Object compose$0 = ((ComposerImpl) composer).rememberedValue();
                    // The handler is rebuilt when the state, scope or context changed, or on the
                    // first pass when the slot still holds EMPTY; otherwise the stored handler is
                    // reused.
                    if (dirty || compose$0 == ComposerConstants.EMPTY) {
                        compose$0 = new ActionLambda(1);
                        ((ActionLambda) compose$0).primary = scope;
                        ((ActionLambda) compose$0).secondary = state;
                        ((ActionLambda) compose$0).tertiary = ctx;
                        // The captured fields are written before the fence and stored into the
                        // composer after it, so the remembered handler is never seen half filled.
                        VarHandle.storeStoreFence();
                        ((ComposerImpl) composer).updateRememberedValue(compose$0);
                    }
                    Dialog.showDialog(buttonText, null, subtitleText, null, null, (ContentFunction) compose$0, false, (ComposerImpl) composer, 0, 0, 7158);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Arity 2 shows an update prompt built from the PendingPairing passed as p1; captured1
            // is handed on to renderDialogButton as its content argument.
            case 2: {
                ContentFunction composer = (ContentFunction) captured1;
                UpdateViewModel viewModel = (UpdateViewModel) captured2;
                MutableState state = (MutableState) captured3;
                PendingPairing pendingPairing = (PendingPairing) p1;
                Composer composer2 = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if ((flags & 6) == 0) {
                    // Bit 8 of the mask chooses which of the two composer checks is applied to
                    // pendingPairing; either result ORs in 4 or 2, as in the other branches.
                    flags |= ((flags & 8) == 0 ? ((ComposerImpl) composer2).changed(pendingPairing) : ((ComposerImpl) composer2).changedInstance(pendingPairing)) ? 4 : 2;
                }
                if (((ComposerImpl) composer2).shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // info and enabled are cast from untyped fields, and enabled is unboxed, so a
                    // null there throws before anything is drawn.
                    UpdateInfo info = (UpdateInfo) pendingPairing.info;
                    boolean isMandatory = (Boolean) pendingPairing.enabled;
                    String title = "🎉 欢太工具箱 " + info.getVersionName() + " 来啦！";
                    // Each literal backslash followed by n in the update log is turned into a real
                    // line break, so a log stored with escaped newlines shows as separate lines.
                    String log = NumberParsersKt.replaceText(info.getUpdateLog(), "\\n", "\n");
                    // A mandatory update gets one confirm-only button and no remembered action. An
                    // optional update gets confirm and postpone buttons that are wired to a
                    // remembered TaskRunner.
                    if (isMandatory) {
                        ((ComposerImpl) composer2).startReplaceableGroup(965165225);
                        ResultKt.renderDialogButton(log, composer, title, "立即更新", null, null, null, false,  null, (ComposerImpl) composer2, 3072, 0x1F0);
                        ((ComposerImpl) composer2).end(false);
                    } else {
                        ((ComposerImpl) composer2).startReplaceableGroup(965422804);
                        // Only viewModel is checked for change; state is captured when the task is
                        // created and is not compared again on later passes.
                        boolean dirty = ((ComposerImpl) composer2).changedInstance(viewModel);
                        Object compose$0 = ((ComposerImpl) composer2).rememberedValue();
                        if (dirty || compose$0 == ComposerConstants.EMPTY) {
                            compose$0 = new TaskRunner(0);
                            ((TaskRunner) compose$0).target = viewModel;
                            ((TaskRunner) compose$0).state = state;
                            VarHandle.storeStoreFence();
                            ((ComposerImpl) composer2).updateRememberedValue(compose$0);
                        }
                        ResultKt.renderDialogButton(log, composer, title, null, "立即更新", "下次再说", (ContentFunction) compose$0, false,  null, (ComposerImpl) composer2, 221184, 0x188);
                        ((ComposerImpl) composer2).end(false);
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Arity 3 shows a connection-failure entry with a retry action, followed by a
            // diagnostics entry.
            case 3: {
                ActionResult result = (ActionResult) captured2;
                ContentFunction action = (ContentFunction) captured1;
                ContentFunction action2 = (ContentFunction) captured3;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer3 = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if (((ComposerImpl) composer3).shouldExecute(flags & 1, (flags & 17) != 16)) {
                    StringBuilder errorDetail = new StringBuilder();
                    String errorMsg = result.errorMessage();
                    // Known failure texts are matched by substring in this order, and the first
                    // match replaces the whole message with a fuller hint. A non-null message that
                    // matches none of them is shown unchanged.
                    if (errorMsg != null && StringSplitter.containsText(errorMsg, "权限未授予", false)) {
                        errorMsg = "通知访问权限未授予，请检查权限设置";
                    } else if (errorMsg != null && StringSplitter.containsText(errorMsg, "服务连接超时", false)) {
                        errorMsg = "通知服务连接超时，请检查权限或重启应用";
                    } else if (errorMsg != null && StringSplitter.containsText(errorMsg, "Service连接失败", false)) {
                        errorMsg = "通知服务连接失败，请检查通知访问权限是否已正确授予";
                    } else if (errorMsg != null && StringSplitter.containsText(errorMsg, "通知服务未连接", false)) {
                        errorMsg = "通知服务未连接，请检查通知访问权限";
                    } else if (errorMsg != null && StringSplitter.containsText(errorMsg, "Service连接超时", false)) {
                        errorMsg = "服务连接超时，可能是权限问题或系统延迟";
                    } else if (errorMsg != null && StringSplitter.containsText(errorMsg, "主动连接Service失败", false)) {
                        errorMsg = "连接通知服务失败，请确认已授予通知访问权限";
                    } else if (errorMsg == null) {
                        errorMsg = "未知错误，点击重新尝试";
                    }
                    // The final text is the chosen message, a newline and then the retry line.
                    errorDetail.append(errorMsg);
                    errorDetail.append("\n点击重新尝试");
                    // Tapping the failure entry runs captured1, and tapping the diagnostics entry
                    // below it runs captured3.
                    Dialog.showDialog("连接失败", null, errorDetail.toString(), null, null, action, false, (ComposerImpl) composer3, 6, 0, 7158);
                    Spacer.Spacer(0f, 0L, (ComposerImpl) composer3, 7);
                    Dialog.showDialog("💡 查看详细诊断信息", null, "点击查看", null, null, action2, false, (ComposerImpl) composer3, 3078, 0, 7158);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Arity 4 draws a notification entry for each item. The entry whose key matches
            // groupName is drawn as plain text, and every other entry is drawn as an interactive
            // row.
            case 4: {
                List<?> items = (List<?>) captured1;
                String groupName = (String) captured2;
                Function2 callback = (Function2) captured3;
                ColumnScope p1_col = (ColumnScope) p1;
                Composer c = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if (((ComposerImpl) c).shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Iterator<?> iter = items.iterator();
                    // index is counted next to the iterator so that the last item can be
                    // recognised when spacers are placed.
                    int index = 0;
                    while (iter.hasNext()) {
                        Object item = iter.next();
                        int nextIndex = index + 1;
                        // index can only be negative after int overflow past Integer.MAX_VALUE
                        // items; the throw null after the call ends the branch if the call
                        // returns.
                        if (index < 0) {
                            Adapter.throwIndexOverflow();
                            throw null;
                        }
                        NotificationEntry entry = (NotificationEntry) item;
                        String itemKey = entry.key;
                        String summary = entry.summary;
                        // The matching entry is drawn as item text with no click handler, so it
                        // cannot be tapped.
                        if (ObjectUtils.matches(groupName, itemKey)) {
                            ((ComposerImpl) c).startReplaceableGroup(1790493232);
                            Spacer.ItemText(null, entry.title, null, summary, null, null, Padding.defaultItemStyle,
                                    null, null, null, null, false, false, null, (ComposerImpl) c, 1572864, 24576, 49077);
                            ((ComposerImpl) c).end(false);
                        } else {
                            ((ComposerImpl) c).startReplaceableGroup(1790753105);
                            Modifier base = EmptyModifier.INSTANCE;
                            boolean disabled = !entry.isEnabled;
                            // Enabled entries are passed through scaleModifier with 0.7, and
                            // disabled entries keep the bare modifier.
                            Modifier scaled = entry.isEnabled ? AppUtils2.scaleModifier(base, 0.7f) : base;
                            // The test tag is the prefix followed by entry.key; for example, key
                            // abc gives notification-abc.
                            Modifier tagged = AppManagerUtils.withTestTag(scaled, "notification-".concat(entry.key));
                            // The handler is keyed on both the callback and the entry, so each row
                            // keeps a handler that captures its own entry.
                            boolean changed = ((ComposerImpl) c).changed(callback) | ((ComposerImpl) c).changedInstance(entry);
                            Object hint = ((ComposerImpl) c).rememberedValue();
                            if (changed || hint == ComposerConstants.EMPTY) {
                                hint = new ItemActionLambda(2);
                                ((ItemActionLambda) hint).captured1 = callback;
                                ((ItemActionLambda) hint).captured2 = entry;
                                VarHandle.storeStoreFence();
                                ((ComposerImpl) c).updateRememberedValue(hint);
                            }
                            NotificationItem.show(disabled, (ComposableSlot) hint, entry.title, tagged, summary, true, ((ComposerImpl) c), 0, 24576, 16336);
                            ((ComposerImpl) c).end(false);
                        }
                        // A spacer goes after every item except the last. With three items,
                        // indexes 0 and 1 get a spacer and index 2 gets an empty group under a
                        // different key.
                        if (index < items.size() - 1) {
                            ((ComposerImpl) c).startReplaceableGroup(-80765172);
                            Spacer.Spacer(0f, 0L, (ComposerImpl) c, 7);
                        } else {
                            ((ComposerImpl) c).startReplaceableGroup(1791265225);
                        }
                        ((ComposerImpl) c).end(false);
                        index = nextIndex;
                    }
                } else {
                    ((ComposerImpl) c).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Arity 5 shows the full author list when author is null, and that author's detail
            // otherwise.
            case 5: {
                Author author = (Author) captured1;
                DownloadStateHolder callback = (DownloadStateHolder) captured2;
                MutableState state = (MutableState) captured3;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer4 = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer4).changed(columnScope) ? 4 : 2;
                }
                if (((ComposerImpl) composer4).shouldExecute(flags & 1, (flags & 19) != 18)) {
                    if (author == null) {
                        ((ComposerImpl) composer4).startReplaceableGroup(2058225489);
                        // captured2 serves as the scroll state of the weighted column.
                        Modifier weighted = BuildersKt.verticalScroll(ColorPalette.weight(ColumnScope.weighted(columnScope), 1f), callback);
                        WeakHashMap cache = WeakCache.instances;
                        // The bottom padding is the body text's line height plus 24; for example,
                        // a line height of 20 gives 44.
                        Modifier padded = Padding.paddingSides(weighted, 0f, 0f, 0f,
                                AppUtils2.newHolderWithContext(KeyCode.currentConfig((ComposerImpl) composer4).body, (ComposerImpl) composer4).getLineHeight() + 24f, 7);
                        MeasureBlock rowMeasure = LayoutHelper.rowPolicy(AsnUtil.spacedBy(16f), Strings.start,
                                (ComposerImpl) composer4, 6);
                        int group = Long.hashCode(((ComposerImpl) composer4).compositionKey);
                        Color2 localMap = ((ComposerImpl) composer4).currentCompositionLocals();
                        Modifier resolved = Dialog.resolveModifier((ComposerImpl) composer4, padded);
                        Theme.companion.getClass();
                        ((ComposerImpl) composer4).startReusableNode();
                        if (((ComposerImpl) composer4).inserting) {
                            ((ComposerImpl) composer4).createNode(NodeFactories.layoutNode);
                        } else {
                            ((ComposerImpl) composer4).useNode();
                        }
                        AnimateKt.set((ComposerImpl) composer4, Strings.setMeasurePolicy, rowMeasure);
                        AnimateKt.set((ComposerImpl) composer4, Strings.setCompositionLocalMap, localMap);
                        AnimateKt.set((ComposerImpl) composer4, Strings.setCompositeKeyHash, Integer.valueOf(group));
                        AnimateKt.commitNode((ComposerImpl) composer4);
                        AnimateKt.set((ComposerImpl) composer4, Strings.setModifier, resolved);
                        TextStyle textStyle = ((Typography) ((ComposerImpl) composer4).consume(DefaultValues.defaultProvider)).getBody();
                        long textColor = ((ColorValue) ((ComposerImpl) composer4).consume(ComposerDefaults.colorKey)).getValue();
                        KeyCode.renderText("欢太工具箱的开发，离不开开源社区的支持。本项目引用或集成了以下开源项目的代码，在此向所有开源项目的原作者与维护者致以诚挚的感谢。",
                                Padding.padding(EmptyModifier.INSTANCE, 16f, 0f, 2), textColor, 0L, null, 0L, null,
                                LiveNotificationUiUtils.packIntToLong(18), 0, false, 0, 0, null, textStyle,
                                (ComposerImpl) composer4, 54, 48, 129016);
                        ((ComposerImpl) composer4).startReplaceableGroup(-1668228899);
                        // One card is drawn for each entry of AuthorList.authors, and each card
                        // captures that author and the shared captured state.
                        for (Author author2 : (List<Author>) AuthorList.authors) {
                            Modifier card = ColorPalette.weight(Padding.padding(EmptyModifier.INSTANCE, 16f, 0f, 2), 1f);
                            CapturedLambda cardContent = new CapturedLambda(7);
                            cardContent.second = author2;
                            cardContent.first = state;
                            VarHandle.storeStoreFence();
                            Container.show(card, null, null,
                                    Dialog.composableLambda(-1402784062, cardContent, (ComposerImpl) composer4),
                                    (ComposerImpl) composer4, 24582, 14);
                        }
                        ((ComposerImpl) composer4).end(false);
                        ((ComposerImpl) composer4).end(true);
                        ((ComposerImpl) composer4).end(false);
                    } else {
                        ((ComposerImpl) composer4).startReplaceableGroup(2059412851);
                        ((ComposerImpl) composer4).startMovableGroup(-1596134769, author.key);
                        // The detail is placed inside a movable group keyed by author.key instead
                        // of by position alone.
                        AuthorList.showAuthor(author, ColumnScope.weighted(columnScope), (ComposerImpl) composer4, 0);
                        ((ComposerImpl) composer4).end(false);
                        ((ComposerImpl) composer4).end(false);
                    }
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Arity 6 draws a clickable swatch in the captured colour, clipped to the captured
            // shape.
            case 6: {
                ThemeColor themeColor = (ThemeColor) captured1;
                Shape shape = (Shape) captured2;
                MutableState state = (MutableState) captured3;
                PhaseHolder phaseHolder = (PhaseHolder) p1;
                Composer composer5 = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if (((ComposerImpl) composer5).shouldExecute(flags & 1, (flags & 17) != 16)) {
                    long value = themeColor.color;
                    float padVal1 = LayoutDefaults2.tinySpacing;
                    float padVal2 = LayoutDefaults2.innerSpacing;
                    Modifier padded = Padding.paddingSides(EmptyModifier.INSTANCE, padVal1, 0f, padVal2, 0f, 10);
                    Modifier sized = ColorPalette.size(padded, LayoutDefaults2.iconSize);
                    Modifier clipped = Spacer.clip(sized, shape);
                    boolean stateChanged = ((ComposerImpl) composer5).changed(state);
                    Object clickLambda = ((ComposerImpl) composer5).rememberedValue();
                    // The click handler is keyed on state only, so a change to themeColor or shape
                    // does not rebuild it.
                    if (stateChanged || clickLambda == ComposerConstants.EMPTY) {
                        clickLambda = new ActionHandler(23);
                        ((ActionHandler) clickLambda).captured1 = state;
                        VarHandle.storeStoreFence();
                        ((ComposerImpl) composer5).updateRememberedValue(clickLambda);
                    }
                    Modifier clickable = DelayKt.clickable(clipped, false, null, null, null,
                            (ContentFunction) clickLambda, 15);
                    // This remembered value has no key, so it is created once, on the first pass,
                    // and reused afterwards at this position.
                    Object shapeProvider = ((ComposerImpl) composer5).rememberedValue();
                    if (shapeProvider == ComposerConstants.EMPTY) {
                        shapeProvider = new ValueMapper(4);
                        ((ComposerImpl) composer5).updateRememberedValue(shapeProvider);
                    }
                    Modifier clippedShape = ClipModifier.clip(clickable, false, (ComposableSlot) shapeProvider);
                    // Single-child box measure policy aligned to the top start corner.
                    MeasureWrapper circleMeasure = AnimationSpecs.createAnimator(Strings.topStart, false);
                    int group = Long.hashCode(((ComposerImpl) composer5).compositionKey);
                    Color2 localMap = ((ComposerImpl) composer5).currentCompositionLocals();
                    Modifier resolved = Dialog.resolveModifier((ComposerImpl) composer5, clippedShape);
                    Theme.companion.getClass();
                    ((ComposerImpl) composer5).startReusableNode();
                    if (((ComposerImpl) composer5).inserting) {
                        ((ComposerImpl) composer5).createNode(NodeFactories.layoutNode);
                    } else {
                        ((ComposerImpl) composer5).useNode();
                    }
                    AnimateKt.set((ComposerImpl) composer5, Strings.setMeasurePolicy, circleMeasure);
                    AnimateKt.set((ComposerImpl) composer5, Strings.setCompositionLocalMap, localMap);
                    AnimateKt.set((ComposerImpl) composer5, Strings.setCompositeKeyHash, Integer.valueOf(group));
                    AnimateKt.commitNode((ComposerImpl) composer5);
                    AnimateKt.set((ComposerImpl) composer5, Strings.setModifier, resolved);
                    Modifier boxSized = ColorPalette.size(EmptyModifier.INSTANCE, LayoutDefaults2.compactHeight);
                    // The draw task is keyed on the colour value, so a new colour produces a new
                    // task and the swatch is drawn in the new colour.
                    boolean colorChanged = ((ComposerImpl) composer5).changed(value);
                    Object drawModifier = ((ComposerImpl) composer5).rememberedValue();
                    if (colorChanged || drawModifier == ComposerConstants.EMPTY) {
                        drawModifier = new DrawActionTask(5);
                        ((DrawActionTask) drawModifier).value = value;
                        VarHandle.storeStoreFence();
                        ((ComposerImpl) composer5).updateRememberedValue(drawModifier);
                    }
                    // The inner box is sized to the compact height and drawn by the remembered
                    // task; the end(true) after it closes the clipped clickable node.
                    Padding.box(6, (ComposerImpl) composer5, (ComposableSlot) drawModifier, boxSized);
                    ((ComposerImpl) composer5).end(true);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any arity not handled above lands here: a weighted column with window-insets padding
            // that scrolls, whose children come from the captured config.
            default: {
                DownloadStateHolder holder = (DownloadStateHolder) captured1;
                BoxScope scope = (BoxScope) captured2;
                ContentConfig config = (ContentConfig) captured3;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer6 = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer6).changed(columnScope) ? 4 : 2;
                }
                if (((ComposerImpl) composer6).shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Modifier weighted = Spacer.windowInsetsPadding(ColorPalette.weight(ColumnScope.weighted(columnScope), 1f));
                    // captured1 serves as the scroll state, and the captured BoxScope's padding is
                    // applied after the scroll modifier.
                    Modifier panel = BuildersKt.verticalScroll(weighted, holder);
                    Modifier aligned = Padding.applyPadding(panel, scope);
                    MeasureBlock rowMeasure = LayoutHelper.rowPolicy(AsnUtil.center, Strings.start,
                            (ComposerImpl) composer6, 0);
                    int group = Long.hashCode(((ComposerImpl) composer6).compositionKey);
                    Color2 localMap = ((ComposerImpl) composer6).currentCompositionLocals();
                    Modifier resolved = Dialog.resolveModifier((ComposerImpl) composer6, aligned);
                    Theme.companion.getClass();
                    ((ComposerImpl) composer6).startReusableNode();
                    if (((ComposerImpl) composer6).inserting) {
                        ((ComposerImpl) composer6).createNode(NodeFactories.layoutNode);
                    } else {
                        ((ComposerImpl) composer6).useNode();
                    }
                    AnimateKt.set((ComposerImpl) composer6, Strings.setMeasurePolicy, rowMeasure);
                    AnimateKt.set((ComposerImpl) composer6, Strings.setCompositionLocalMap, localMap);
                    AnimateKt.set((ComposerImpl) composer6, Strings.setCompositeKeyHash, Integer.valueOf(group));
                    AnimateKt.commitNode((ComposerImpl) composer6);
                    AnimateKt.set((ComposerImpl) composer6, Strings.setModifier, resolved);
                    // config is called with the shared ColumnScope instance and flag mask 6 to
                    // emit the column's children.
                    config.invoke(ColumnScope.INSTANCE, (ComposerImpl) composer6, 6);
                    ((ComposerImpl) composer6).end(true);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
