/*
 * Measures a navigation bar whose children are found by layout id: navigationIcon, actionIcons,
 * title, an optional subtitle, and bottomContent. The icons are measured first because their
 * widths decide where the title starts and how wide it may be. The title and subtitle are then
 * measured within that width, and the bar height comes from the text height and the bottom
 * content. Every placeable and offset goes into a NavigationLayoutState that is handed to layout.
 * If any required id is missing, Checks.fail is called and the method returns null.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public final class NavigationBarMeasurePolicy implements LayoutPolicy {
    public float actionStartPad;
    public float navigationIconThreshold;
    public float actionIconsThreshold;

    @Override
    public final MeasuredLayout measure(ConstraintsReceiver constraintsReceiver, List list, long j) {
        // getClass() on a null list throws a NullPointerException before any measuring starts.
        list.getClass();
        int size = list.size();
        int i = 0;
        for (int i1 = 0; i1 < size; i1++) {
            MeasureScope2 navigationMeasurable = (MeasureScope2) list.get(i1);
            // Only the first child with each id is used: once a match is found, every later path
            // either returns a layout or fails, and the outer loops never resume.
            if (ObjectHelper.equal(MiscUtils.getLayoutId(navigationMeasurable), "navigationIcon")) {
                LayoutPlaceable navigationPlaceable = navigationMeasurable.measure(ConstraintUtils.createConstraints(j, 0, 0, 0, 0, 10));
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    MeasureScope2 actionMeasurable = (MeasureScope2) list.get(i2);
                    if (ObjectHelper.equal(MiscUtils.getLayoutId(actionMeasurable), "actionIcons")) {
                        LayoutPlaceable actionPlaceable = actionMeasurable.measure(ConstraintUtils.createConstraints(j, 0, 0, 0, 0, 10));
                        int roundToPx = constraintsReceiver.roundToPx(this.actionStartPad);
                        int roundToPx2 = constraintsReceiver.roundToPx(this.navigationIconThreshold);
                        int roundToPx3 = constraintsReceiver.roundToPx(this.actionIconsThreshold);
                        int navigationWidth = navigationPlaceable.width;
                        // An icon counts as wide when its pixel width exceeds its threshold. A
                        // wide navigation icon pushes the title to 4dp past the icon; a wide
                        // action group reserves its own width plus 8dp.
                        boolean z = navigationWidth > roundToPx2;
                        boolean z2 = actionPlaceable.width > roundToPx3;
                        // The title starts after a wide navigation icon, otherwise at the edge padding
                        int titleX = z ? constraintsReceiver.roundToPx(4.0f) + navigationWidth : roundToPx;
                        // Worked example at density 2 with max width 1080: a wide 144px navigation
                        // icon gives titleX 144+8=152. A wide 300px action group then leaves
                        // 1080-300-16-152=612px for the title. A narrow one leaves
                        // 1080-actionStartPad-152 instead. A negative result becomes 0.
                        int maxWidth = (z2 ? ConstraintUtils.maxWidthOf(j) - actionPlaceable.width - constraintsReceiver.roundToPx(8.0f) : ConstraintUtils.maxWidthOf(j) - roundToPx) - titleX;
                        if (maxWidth < 0) {
                            maxWidth = 0;
                        }
                        int size3 = list.size();
                        for (int i3 = 0; i3 < size3; i3++) {
                            MeasureScope2 titleMeasurable = (MeasureScope2) list.get(i3);
                            if (ObjectHelper.equal(MiscUtils.getLayoutId(titleMeasurable), "title")) {
                                LayoutPlaceable titlePlaceable = titleMeasurable.measure(ConstraintUtils.createConstraints(j, 0, maxWidth, 0, 0, 8));
                                // The subtitle is optional, so a first-match search that can end
                                // in null is used here instead of failing like the other lookups.
                                Iterator it = list.iterator();
                                Object obj;
                                while (true) {
                                    if (!it.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it.next();
                                    if (ObjectHelper.equal(MiscUtils.getLayoutId((MeasureScope2) obj), "subtitle")) {
                                        break;
                                    }
                                }
                                MeasureScope2 subtitleMeasurable = (MeasureScope2) obj;
                                LayoutPlaceable subtitlePlaceable;
                                if (subtitleMeasurable != null) {
                                    subtitlePlaceable = subtitleMeasurable.measure(ConstraintUtils.createConstraints(j, 0, maxWidth, 0, 0, 8));
                                } else {
                                    subtitlePlaceable = null;
                                }
                                int size4 = list.size();
                                for (int i4 = 0; i4 < size4; i4++) {
                                    MeasureScope2 bottomMeasurable = (MeasureScope2) list.get(i4);
                                    if (ObjectHelper.equal(MiscUtils.getLayoutId(bottomMeasurable), "bottomContent")) {
                                        LayoutPlaceable bottomPlaceable = bottomMeasurable.measure(ConstraintUtils.createConstraints(j, 0, 0, 0, 0, 10));
                                        // The bar row is 52dp tall, and centerY is half of it.
                                        // 3.5dp is the gap placed between the title and the
                                        // subtitle.
                                        int roundToPx6 = constraintsReceiver.roundToPx(52.0f);
                                        int centerY = constraintsReceiver.roundToPx(52.0f) / 2;
                                        int roundToPx7 = constraintsReceiver.roundToPx(3.5f);
                                        int titleHeight = titlePlaceable.height;
                                        int textHeight = (subtitlePlaceable != null ? subtitlePlaceable.height + roundToPx7 : 0) + titleHeight;
                                        int titleY;
                                        // With a subtitle, the title and subtitle block is centred
                                        // in the 52dp row and clamped to start at 0. At density 2,
                                        // a 40px title and 30px subtitle give textHeight
                                        // 30+7+40=77 and titleY (104-77)/2=13.
                                        if (subtitlePlaceable != null) {
                                            titleY = (constraintsReceiver.roundToPx(52.0f) - textHeight) / 2;
                                            if (titleY < 0) {
                                                titleY = 0;
                                            }
                                        } else {
                                            // Without a subtitle the title is centred on centerY,
                                            // and there is no clamp, so a title taller than the
                                            // row gets a negative offset.
                                            titleY = centerY - titleHeight / 2;
                                        }
                                        int subtitleY = titlePlaceable.height + titleY + roundToPx7;
                                        // The bottom content starts below whichever is taller: the
                                        // 52dp row, or the text plus 8dp when a subtitle exists.
                                        // In the example this is max(104, 77+16)=104. The i term
                                        // is always 0.
                                        int bottomY = Math.max(roundToPx6, textHeight + (subtitlePlaceable != null ? constraintsReceiver.roundToPx(8.0f) : i));
                                        int totalHeight = bottomPlaceable.height + bottomY;
                                        int maxWidthOf = ConstraintUtils.maxWidthOf(j);
                                        // The state carries everything the placement needs. The
                                        // fence orders these field stores before the object is
                                        // handed to layout.
                                        NavigationLayoutState navigationLayoutState = new NavigationLayoutState();
                                        navigationLayoutState.navigationPlaceable = navigationPlaceable;
                                        navigationLayoutState.centerY = centerY;
                                        navigationLayoutState.titlePlaceable = titlePlaceable;
                                        navigationLayoutState.titleX = titleX;
                                        navigationLayoutState.titleY = titleY;
                                        navigationLayoutState.actionPlaceable = actionPlaceable;
                                        navigationLayoutState.constraints = j;
                                        navigationLayoutState.subtitlePlaceable = subtitlePlaceable;
                                        navigationLayoutState.subtitleY = subtitleY;
                                        navigationLayoutState.bottomPlaceable = bottomPlaceable;
                                        navigationLayoutState.bottomY = bottomY;
                                        VarHandle.storeStoreFence();
                                        return constraintsReceiver.layout(maxWidthOf, totalHeight, LayoutDirectionDefault.direction, navigationLayoutState);
                                    }
                                }
                                // This is reached when no bottomContent child exists; the failures
                                // below cover a missing title, actionIcons or navigationIcon.
                                Checks.fail("Collection contains no element matching the predicate.");
                                Logger2.flush();
                                return null;
                            }
                        }
                        Checks.fail("Collection contains no element matching the predicate.");
                        Logger2.flush();
                        return null;
                    }
                }
                Checks.fail("Collection contains no element matching the predicate.");
                Logger2.flush();
                return null;
            }
        }
        Checks.fail("Collection contains no element matching the predicate.");
        Logger2.flush();
        return null;
    }
}
