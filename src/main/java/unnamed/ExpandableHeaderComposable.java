/*
 * ExpandableHeaderComposable is a composable body that draws three length-limited text fields, for
 * the expanded large title, the expanded small title and the collapsed-state text. It adds a
 * follow-large-title row below them. Its fields are captured inputs, and each ContinuationCallback
 * is passed to the matching field or row. What the collapsed field shows, and its limit, depend on
 * showCollapsed.
 */
package unnamed;

public final class ExpandableHeaderComposable implements ComposeFunction3 {

    public String expandedTitle;
    public ContinuationCallback expandedTitleStyle;
    public boolean expanded;
    public String collapsedTitle;
    public ContinuationCallback collapsedTitleStyle;
    public boolean showCollapsed;
    public String collapsedText;
    public ContinuationCallback collapsedTextStyle;
    public ContinuationCallback followTitle;

    @Override
    public final Object composeContent(Object scope, Object composer, Object payload) {
        String title = this.expandedTitle; ContinuationCallback fn1 = this.expandedTitleStyle;
        boolean expanded = this.expanded; String subtitle = this.collapsedTitle; ContinuationCallback fn2 = this.collapsedTitleStyle;
        boolean collapsed = this.showCollapsed; String shortText = this.collapsedText; ContinuationCallback fn3 = this.collapsedTextStyle;
        ContinuationCallback fn4 = this.followTitle;
        ComposeContext context = (ComposeContext) composer;
        int changed = ((Integer) payload).intValue();
        Composer impl = (Composer) context;
        // When shouldExecute says no recomposition is needed, the whole group is skipped and the
        // earlier output stays.
        if (!impl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            impl.skipToGroupEnd();
        } else {
            // notExpanded goes as the sixth argument to both title counters and to the follow row.
            boolean notExpanded = !expanded;
            LiveNotificationUiUtils.CharacterCounter("展开大标题", title, 24, fn1, null, notExpanded, impl, 390, 112);
            ComposeSpacer.Separator(0.0f, 0L, impl, 7);
            LiveNotificationUiUtils.CharacterCounter("展开小标题", subtitle, 80, fn2, null, notExpanded, impl, 390, 112);
            ComposeSpacer.Separator(0.0f, 0L, impl, 7);
            // With showCollapsed set, the collapsed field mirrors the expanded title with its
            // limit of 24. Otherwise it shows collapsedText, limited to 7.
            String shownText = collapsed ? title : shortText;
            int maxLength = collapsed ? 24 : 7;
            // The hint is shown only when collapsedText is in use and trims to empty. For example,
            // "   " gets the hint, while "ab" gets null.
            String placeholder = (!collapsed && StringUtils.trimText(shortText).toString().length() == 0) ? "留空显示空白" : null;
            // This flag is true only when neither expanded nor showCollapsed is set.
            LiveNotificationUiUtils.CharacterCounter("缩小态文本", shownText, maxLength, fn3, placeholder, (expanded || collapsed) ? false : true, impl, 6, 48);
            MathUtils.FollowTitleRow(collapsed, fn4, "跟随大标题", null, null, notExpanded, impl, 384, 0, 16376);
        }
        return Unit.INSTANCE;
    }
}
