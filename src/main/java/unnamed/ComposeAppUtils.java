package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public abstract class ComposeAppUtils {
    public static final int NINE = 9;
    /**
     * TEN and TWELVE get their values in the static initializer rather than at the declaration, so
     * unlike NINE and ZERO they are not compile-time constants: other classes read them from this
     * class at run time instead of having the values copied into their own code.
     */
    public static final int TEN;
    public static final int TWELVE;
    public static ImageVector cachedIcon;
    public static final int ZERO = 0;

    static {
        TEN = 10;
        TWELVE = 12;
    }

    /**
     * Moves focus one step among node's children in a one-dimensional direction, and if no sibling
     * accepts, asks searchBeyondBounds to bring in content outside the visible area and run the
     * search again through the lambda. direction goes unchanged to searchFocusOneD, which accepts
     * only 1 and 2. onFound decides whether a candidate really takes focus, so true means some
     * visitor call returned true.
     */
    public static final boolean tryMoveFocus(FocusTargetNode node, FocusTargetNode focusedChild, int direction,
            FocusVisitor onFound) {
        if (searchFocusOneD(node, focusedChild, direction, onFound)) {
            return true;
        }
        // The owner's active focus target is read once here and handed to the retry lambda, so the
        // retry works from the target that was active when this search started.
        FocusTargetNode activeTarget = ((FocusOwnerImpl) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner())
                .getActiveFocusTarget();
        FocusSearchLambda action = new FocusSearchLambda(1);
        action.activeTarget = activeTarget;
        action.node = node;
        action.focusedChild = focusedChild;
        action.direction = direction;
        action.onFound = onFound;
        // The fence orders the stores into the lambda's fields before the lambda reference is
        // handed on, so code that receives the object sees the fields already filled in; the same
        // fence follows every captured-field setup in this class.
        VarHandle.storeStoreFence();
        // The search returns a boxed Boolean that may be null; a null result is treated as not
        // found and yields false.
        Boolean result = (Boolean) RuntimeUtils.searchBeyondBounds(node, direction, action);
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Treats the long as two floats packed side by side, width in the high 32 bits and height in
     * the low 32 bits, halves each and repacks them in the same layout. Example: width 100f and
     * height 40f come back as 50f and 20f. No rounding is applied, so an odd pixel width such as
     * 7f becomes 3.5f.
     */
    public static final long halveSize(long packed) {
        float width = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float height = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
        long widthBits = Float.floatToRawIntBits(width);
        // Masking the height bits with 0xffffffffL matters because a negative float has its sign
        // bit set, and the widened int would otherwise fill the high half with ones and overwrite
        // the width.
        return Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
    }

    /**
     * Builds an Intent for the parent activity declared for component, or returns null if none is
     * declared. When the parent itself declares no further parent it is treated as the top of the
     * chain and gets a main-activity intent from Intent.makeMainActivity; otherwise a plain
     * explicit Intent is returned. NameNotFoundException from either lookup goes to the caller.
     */
    public static Intent getParentIntent(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, component);
        if (parentActivity == null) {
            return null;
        }
        // The parent is always placed in component's own package; getParentActivityName has
        // already expanded a leading-dot name into a full class name.
        ComponentName parentComponent = new ComponentName(component.getPackageName(), parentActivity);
        if (getParentActivityName(context, parentComponent) == null) {
            return Intent.makeMainActivity(parentComponent);
        }
        return new Intent().setComponent(parentComponent);
    }

    /**
     * Reads the parent first from ActivityInfo.parentActivityName and only then from the meta-data
     * key android.support.PARENT_ACTIVITY, so the attribute wins when both are set. Returns null
     * when the attribute is absent and either no meta-data bundle exists or it lacks that key. The
     * flags passed to getActivityInfo are used as given.
     */
    public static String getParentActivityName(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, 269222528);
        String parentActivityName = info.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = info.metaData;
        if (metaData == null) {
            return null;
        }
        String parent = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parent == null) {
            return null;
        }
        // A meta-data value starting with '.' is relative and is prefixed with the package name of
        // context, not of component. Example: ".Settings" read while context's package is pkg.app
        // gives pkg.app.Settings.
        if (parent.charAt(0) == '.') {
            return context.getPackageName() + parent;
        }
        return parent;
    }

    /**
     * True when the value's magnitude is below 0.5, so it rounds to zero, or when it is NaN.
     * Examples: 0.49f and -0.3f give true; 0.5f and -0.5f give false; NaN gives true.
     */
    public static final boolean isNearZero(float value) {
        return Float.isNaN(value) || Math.abs(value) < 0.5F;
    }

    /**
     * Each corner radius is a packed long with the x radius's float bits in the high half and y's
     * in the low half, as createCornerRadii builds them. The first test requires top-left x and y
     * to have identical bits, the rest require the other three corners to equal top-left exactly.
     * Example: four corners of (8f, 8f) pass; a top-left of (8f, 4f) fails at once. The comparison
     * is on raw bits, so 0f and -0f count as different.
     */
    public static final boolean isUniformCornerRadius(RoundRect rect) {
        long radius = rect.topLeftRadius;
        return radius >>> 32 == (0xffffffffL & radius) && radius == rect.topRightRadius
                && radius == rect.bottomRightRadius && radius == rect.bottomLeftRadius;
    }

    /**
     * Keeps the low 15 bits of each argument, places them at bit offsets 0, 15, 30 and 45, and
     * sets the sign bit as a marker. Example: (1, 2, 3, 4) gives 1 | 2<<15 | 3<<30 | 4<<45 |
     * 1<<63. Values of 32768 or more, and negatives, lose their upper bits, so 32769 packs as 1.
     * Bits 60 to 62 stay zero.
     */
    public static long packFourInts(int firstInt, int secondInt, int thirdInt, int fourthInt) {
        return (long) (secondInt & 0x7fff) << 15 | firstInt & 0x7fff | (long) (thirdInt & 0x7fff) << 30
                | (long) (fourthInt & 0x7fff) << 45 | 0x8000000000000000L;
    }

    /**
     * Collects the nearest FocusTargetNode descendants of node, sorts them with
     * FocusOrderComparator and offers them to searchFocusInParent from last to first, returning
     * true at the first success. Candidates failing isEligibleForFocusSearch are passed over.
     * Returns false when there are no such descendants or none accepts. searchFocusForward and
     * searchFocusOneD repeat the same collection walk step for step.
     */
    public static final boolean searchFocusBackward(FocusTargetNode node, FocusVisitor onFound) {
        Object[] targets = new FocusTargetNode[16];
        // Walking the children of a node that is not attached is reported as an illegal state
        // before any traversal starts.
        if (!node.node.isAttached) {
            Preconditions.throwIllegalState("visitChildren called on an unattached node");
        }
        // The stack holds modifier nodes still to visit; it is seeded with node's next modifier in
        // its own chain, or, when node is last in its chain, with what
        // NodeUtils.addLayoutNodeChildren supplies for it.
        MutableVector stack = new MutableVector(new ModifierNode[16]);
        ModifierNode self = node.node;
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addLayoutNodeChildren(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            // When bit 0x400 is absent from aggregateChildKindSet, this chain is not scanned at
            // all and the node's child layout nodes are pushed instead, so the walk continues one
            // layout level down.
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                NodeUtils.addLayoutNodeChildren(stack, current);
                continue;
            }
            // Advances along the chain to the first node whose own kindSet has bit 0x400. Only
            // that node and its delegates are examined before the break, and a matching node's
            // layout children are not pushed, so targets nested below a collected target are left
            // for the recursive search calls.
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    MutableVector branches = null;
                    while (current != null) {
                        // A FocusTargetNode is appended to targets; when the array is full it is
                        // copied into one at least twice as long. Example: with 16 slots, the 17th
                        // target moves everything into a 32-slot array.
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            int newCount = count + 1;
                            if (targets.length < newCount) {
                                int length = targets.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(targets, 0, grown, 0, length);
                                targets = grown;
                            }
                            targets[count] = target;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // Reached after collecting a target, for a node that is neither a target
                        // nor a delegator, for a delegator with no matching delegate, or after
                        // fanning out; a null result means no branch is left and this chain is
                        // done.
                        current = NodeUtils.popOrNull(branches);
                    }
                    break;
                }
            }
        }
        // Only the first count entries are filled, so the sort covers just those and the null tail
        // is left alone; the loop below then walks the sorted order from its end back to index 0.
        Arrays.sort(targets, 0, count, FocusOrderComparator.instance);
        int index = count - 1;
        if (index < targets.length) {
            for (; index >= 0; index--) {
                FocusTargetNode focusable = (FocusTargetNode) targets[index];
                if (KtUtils.isEligibleForFocusSearch(focusable) && searchFocusInParent(focusable, onFound)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same child collection and sort as searchFocusBackward, but tries candidates from
     * first to last and descends into each through searchFocusVertical instead of
     * searchFocusInParent. Returns true as soon as one candidate's search succeeds, and false when
     * there are no candidates or all of them fail.
     */
    public static final boolean searchFocusForward(FocusTargetNode node, FocusVisitor onFound) {
        Object[] targets = new FocusTargetNode[16];
        if (!node.node.isAttached) {
            Preconditions.throwIllegalState("visitChildren called on an unattached node");
        }
        MutableVector stack = new MutableVector(new ModifierNode[16]);
        ModifierNode self = node.node;
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addLayoutNodeChildren(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                NodeUtils.addLayoutNodeChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    MutableVector branches = null;
                    while (current != null) {
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            int newCount = count + 1;
                            if (targets.length < newCount) {
                                int length = targets.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(targets, 0, grown, 0, length);
                                targets = grown;
                            }
                            targets[count] = target;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.popOrNull(branches);
                    }
                    break;
                }
            }
        }
        Arrays.sort(targets, 0, count, FocusOrderComparator.instance);
        // Ascending order: with sorted targets [a, b, c] the attempts run a, b, c and stop at the
        // first one that succeeds.
        for (int index = 0; index < count; index++) {
            FocusTargetNode focusable = (FocusTargetNode) targets[index];
            if (KtUtils.isEligibleForFocusSearch(focusable) && searchFocusVertical(focusable, onFound)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves focus among the children of node, which must be an ActiveParent, relative to its
     * currently focused child focusedChild. Direction 1 tries children sorted after focusedChild
     * in ascending order; direction 2 tries those before it in descending order; any other value
     * is reported as an illegal state and returns false. If no child accepts in direction 2, node
     * itself is offered to onFound when it can take focus and some ancestor holds a
     * FocusTargetNode.
     */
    public static final boolean searchFocusOneD(FocusTargetNode node, FocusTargetNode focusedChild, int direction,
            FocusVisitor onFound) {
        // Any other focus state skips the whole search and is reported as an illegal state at the
        // bottom, returning false.
        if (node.getFocusState() == FocusStateImpl.ActiveParent) {
            Object[] targets = new FocusTargetNode[16];
            if (!node.node.isAttached) {
                Preconditions.throwIllegalState("visitChildren called on an unattached node");
            }
            MutableVector stack = new MutableVector(new ModifierNode[16]);
            ModifierNode self = node.node;
            ModifierNode child = self.child;
            if (child == null) {
                NodeUtils.addLayoutNodeChildren(stack, self);
            } else {
                stack.add(child);
            }
            int count = 0;
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    break;
                }
                size--;
                ModifierNode current = (ModifierNode) stack.removeAt(size);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.addLayoutNodeChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        MutableVector branches = null;
                        while (current != null) {
                            if (current instanceof FocusTargetNode) {
                                FocusTargetNode target = (FocusTargetNode) current;
                                int newCount = count + 1;
                                if (targets.length < newCount) {
                                    int length = targets.length;
                                    Object[] grown = new Object[Math.max(newCount, length * 2)];
                                    System.arraycopy(targets, 0, grown, 0, length);
                                    targets = grown;
                                }
                                targets[count] = target;
                                count = newCount;
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new MutableVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.popOrNull(branches);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(targets, 0, count, FocusOrderComparator.instance);
            if (direction != 1) {
                if (direction != 2) {
                    ErrorUtils.illegalState("This function should only be used for 1-D focus search");
                    return false;
                }
                // until(0, count) is the index range 0 to count-1; with count 0 first is 0 and
                // last is -1, so the walk is skipped.
                IntRange range = LayoutUtils.until(0, count);
                int first = range.first;
                int last = range.last;
                if (first <= last) {
                    // passedFocused turns true only after the focused child itself has been
                    // visited, so the focused child is never tried and only entries on its far
                    // side are. Example with sorted [a, b, c, d] and focusedChild c: the walk
                    // visits d, then c, then tries b and a.
                    boolean passedFocused = false;
                    while (true) {
                        if (passedFocused) {
                            FocusTargetNode candidate = (FocusTargetNode) targets[last];
                            if (KtUtils.isEligibleForFocusSearch(candidate) && searchFocusInParent(candidate, onFound)) {
                                return true;
                            }
                        }
                        if (KtUtils.areEqual(targets[last], focusedChild)) {
                            passedFocused = true;
                        }
                        if (last == first) {
                            break;
                        }
                        last--;
                    }
                }
            } else {
                // Direction 1 mirrors this from the front: with sorted [a, b, c, d] and
                // focusedChild b, the walk passes a and b and then tries c and d through
                // searchFocusVertical.
                IntRange range = LayoutUtils.until(0, count);
                int first = range.first;
                int last = range.last;
                if (first <= last) {
                    boolean passedFocused = false;
                    while (true) {
                        if (passedFocused) {
                            FocusTargetNode candidate = (FocusTargetNode) targets[first];
                            if (KtUtils.isEligibleForFocusSearch(candidate) && searchFocusVertical(candidate, onFound)) {
                                return true;
                            }
                        }
                        if (KtUtils.areEqual(targets[first], focusedChild)) {
                            passedFocused = true;
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
            }
            // Only direction 2 reaches the parent fallback; direction 1 returns false once no
            // later child accepts. node is offered itself only when its focus properties allow
            // focus and an ancestor FocusTargetNode exists.
            if (direction != 1 && node.fetchFocusProperties().canFocus) {
                if (!node.node.isAttached) {
                    Preconditions.throwIllegalState("visitAncestors called on an unattached node");
                }
                // The ancestor walk starts at node's parent in its own modifier chain and,
                // whenever a chain is exhausted, continues from the tail of the next parent layout
                // node's chain; the first FocusTargetNode met ends the search.
                ModifierNode parent = node.node.parent;
                LayoutNode layoutNode = NodeUtils.requireLayoutNode(node);
                ModifierNode ancestor = null;
                // The label lets the match inside the delegate expansion leave all nested loops at
                // once.
                search: while (layoutNode != null) {
                    if ((layoutNode.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                        for (; parent != null; parent = parent.parent) {
                            if ((parent.kindSet & 0x400) != 0) {
                                ModifierNode current = parent;
                                MutableVector branches = null;
                                while (current != null) {
                                    if (current instanceof FocusTargetNode) {
                                        ancestor = current;
                                        break search;
                                    }
                                    if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                        ModifierNode delegate = ((DelegatingNode) current).delegate;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (branches == null) {
                                                        branches = new MutableVector(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        branches.add(current);
                                                        current = null;
                                                    }
                                                    branches.add(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    current = NodeUtils.popOrNull(branches);
                                }
                            }
                        }
                    }
                    // Climbing to the parent layout node restarts the inner walk at that chain's
                    // tail; when getParent yields null, parent is cleared and the outer loop ends
                    // with ancestor still null.
                    layoutNode = layoutNode.getParent();
                    if (layoutNode != null) {
                        NodeChain chain = layoutNode.nodes;
                        if (chain != null) {
                            parent = chain.tail;
                            continue;
                        }
                    }
                    parent = null;
                }
                if (ancestor == null) {
                    return false;
                }
                // The node offered is node itself, not the ancestor found; the ancestor only has
                // to exist.
                return (Boolean) onFound.invoke(node);
            }
            return false;
        }
        ErrorUtils.illegalState("This function should only be used within a parent that has focus.");
        return false;
    }

    /**
     * Takes the Resources instance that the current composition provides through LocalResources
     * and resolves id against it, so the lookup is a composition-local read on the composer.
     */
    public static final String getStringResource(int id, ComposeContext context) {
        ProvidableLocal localResources = AndroidCompositionLocals_androidKt.LocalResources;
        return ((Resources) ((Composer) context).consume(localResources)).getString(id);
    }

    /**
     * Copies the four int edges into a platform Rect as they are; no ordering of left and right or
     * top and bottom is checked.
     */
    public static final Rect toRect(IntRect rect) {
        return new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Converts the float Rect2 into a platform RectF edge by edge; fromRectF below performs the
     * reverse copy.
     */
    public static final RectF toRectF(Rect2 rect) {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final Rect2 fromRectF(RectF rect) {
        return new Rect2(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Validates a minimum and maximum line count: both must be positive, and the minimum must not
     * exceed the maximum. Examples: (1, 1) and (2, 5) pass; (0, 3) fails the first rule; (4, 2)
     * fails the second. Each failing rule is reported through ThrowHelpers.throwIllegalArgument
     * with both values in the message.
     */
    public static final void checkLineLimits(int minLines, int maxLines) {
        if (!(minLines > 0 && maxLines > 0)) {
            ThrowHelpers.throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines
                    + " must be greater than zero");
        }
        if (!(minLines <= maxLines)) {
            ThrowHelpers.throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines "
                    + maxLines);
        }
    }

    /**
     * Walks the semantics subtree under node depth-first and hands each visible, non-empty,
     * vertically scrollable node to consumer as a ScrollCaptureCandidate. A candidate's depth is
     * one more than the depth passed in, so nesting counts only scrollable ancestors: starting at
     * 0, a list gets depth 1 and a list inside it depth 2. Hidden or invisibleToUser nodes and
     * nodes with empty window bounds are dropped together with their whole subtree.
     */
    public static final void collectScrollableNodes(SemanticsNode node, int depth, CandidateConsumer consumer) {
        MutableVector stack = new MutableVector(new SemanticsNode[16]);
        List children = node.getChildren(false, false);
        while (true) {
            // The outer loop appends the pending children list to the end of the stack and the
            // inner loop pops from the end, so the last child is visited first.
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsNode current = (SemanticsNode) stack.removeAt(size);
                boolean hidden = NodeHelpers.isHidden(current);
                SemanticsConfig config = current.unmergedConfig;
                PropertyMap props = config.props;
                if (!hidden && !props.containsKey(SemanticsProperties.invisibleToUser)) {
                    NodeCoordinator coordinator = current.findCoordinator();
                    // A visible semantics node without a coordinator is treated as an error and
                    // thrown rather than skipped.
                    if (coordinator == null) {
                        throw ExceptionFactory.illegalState("Expected semantics node to have a coordinator.");
                    }
                    IntRect bounds = UiHelpers.roundToIntRect(LayoutUtils.boundsInWindow(coordinator, true));
                    // Bounds come from the window position rounded to ints; a zero-width or
                    // zero-height result skips the node and its subtree.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollKey = SemanticsActions.scrollByOffset;
                        SuspendFunction2 scrollAction = (SuspendFunction2) config.props.get(scrollKey);
                        ScrollAxisRange range = (ScrollAxisRange) props.get(SemanticsProperties.verticalScrollAxisRange);
                        // A node qualifies only with all three: a scrollByOffset action, a
                        // vertical scroll axis range, and a range maximum above 0. A node whose
                        // range maximum is 0 is treated like an ordinary container and its
                        // children are searched instead.
                        if (scrollAction != null && range != null
                                && ((Number) range.maxValue.invoke()).floatValue() > 0.0F) {
                            int newDepth = 1 + depth;
                            ScrollCaptureCandidate candidate = new ScrollCaptureCandidate();
                            candidate.node = current;
                            candidate.depth = newDepth;
                            candidate.viewportBoundsInWindow = bounds;
                            candidate.coordinates = coordinator;
                            VarHandle.storeStoreFence();
                            consumer.accept(candidate);
                            // A candidate's children are searched through a recursive call with
                            // the new depth instead of being pushed onto this stack, so their
                            // depth counts this candidate; the continue then resumes popping this
                            // stack.
                            collectScrollableNodes(current, newDepth, consumer);
                            continue;
                        }
                        // A visible node that does not scroll contributes its children: the break
                        // returns to the outer loop, which appends them and resumes popping.
                        children = current.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows drawable as an image, or a rounded placeholder box with a default app icon when
     * drawable is null. The drawable is rasterized to a square bitmap of 48 units converted
     * through the current Density and multiplied by 1.5; at density 2 that is 96 * 1.5 = 144
     * pixels per side. The restart lambda stores the same arguments so the function can be
     * re-entered on its own.
     */
    public static final void drawableToIcon(Drawable drawable, Modifier modifier, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1434803804);
        // Each parameter owns a three-bit slot: 4 in a slot means changed since the last
        // composition, 2 means unchanged. drawable fills slot 0 (bits 1-3); modifier fills slot 1
        // (bits 4-6, values 32 or 16) only when the caller left that slot empty, which the 0x30
        // test checks. Bit 0 is handed to shouldExecute separately.
        int changeFlags = (composer.changedInstance(drawable) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            changeFlags |= composer.changed(modifier) ? 32 : 16;
        }
        // 0x13 selects bit 0 and the unchanged bit of both slots; 18 (2 + 16) means both
        // parameters unchanged with bit 0 clear, and only then may shouldExecute let the body be
        // skipped.
        if (composer.shouldExecute(changeFlags & 1, (changeFlags & 0x13) != 18)) {
            Density density = (Density) composer.consume(UiLocals.localDensity);
            Unit drawn;
            if (drawable == null) {
                // The null and non-null branches use different replace-group keys, so when
                // drawable switches between null and non-null the composer replaces the stored
                // content instead of reusing the other branch's slots.
                composer.startReplaceGroup(-725457779);
                composer.end(false);
                drawn = null;
            } else {
                composer.startReplaceGroup(-725457778);
                int iconSize = (int) (density.toPx(48.0F) * 1.5F);
                Bitmap bitmap = KotlinUtils.drawableToBitmap(drawable, iconSize, iconSize, 4);
                // changeFlags << 3 & 0x380 moves the modifier's slot from bits 4-6 to bits 7-9,
                // the slot of image's third argument, so its change state is forwarded; 0x6030
                // supplies fixed bits for the other arguments.
                ImageComposables.image(new AndroidImageBitmap(bitmap), null, modifier, ContentScales.fit, composer,
                        changeFlags << 3 & 0x380 | 0x6030);
                composer.end(false);
                drawn = Unit.INSTANCE;
            }
            // drawn records which branch ran above; null means there was no drawable, so the
            // placeholder is emitted in a separate group.
            if (drawn == null) {
                // Placeholder box with a generic icon when no drawable is available
                composer.startReplaceGroup(-161937208);
                CompositionLocal localScheme = ColorSchemeLocals.localColorScheme;
                Modifier backgroundModifier = Modifiers.background(modifier,
                        ((ColorValue) ((ColorScheme) composer.consume(localScheme)).surfaceVariantColor.getValue()).value,
                        UiComponents.roundedShape);
                // The placeholder is a box with a center-aligned measure policy, the
                // background-painted modifier and a single 24-unit icon tinted with the scheme's
                // onSurfaceVariant.
                MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(UiConstants.centerAlignment, false);
                int compositionHash = Long.hashCode(composer.compositionId);
                PersistentMap localScope = composer.currentCompositionLocalScope();
                Modifier finalModifier = RuntimeUtils.materializeModifier(composer, backgroundModifier);
                // A layout node is emitted with startNode followed by createNode on first
                // insertion or useNode on recomposition; the Updaters then set its measure policy,
                // composition locals, key hash and modifier, and end(true) closes the node.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, UiConstants.setMeasurePolicy, measurePolicy);
                Updaters.set(composer, UiConstants.setCompositionLocalMap, localScope);
                Integer hash = compositionHash;
                Updaters.set(composer, UiConstants.setCompositeKeyHash, hash);
                Updaters.update(composer);
                Updaters.set(composer, UiConstants.setModifier, finalModifier);
                ImageVector icon = IconVectors.defaultAppIcon();
                long color = ((ColorScheme) composer.consume(localScheme)).onSurfaceVariant();
                IconComposables.icon(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0F), color, composer,
                        432, 0);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-161948926);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, its update block is replaced with a lambda holding the current
        // arguments, so recomposing just this scope calls the function again with them.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            AppIconRestartLambda restart = new AppIconRestartLambda(5);
            restart.drawable = drawable;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Renders one app as a card whose icon is loaded in the background. The icon state starts from
     * app.icon and is re-created when the package name changes; an AppIconLoader, rebuilt when
     * that state, the Context or app changes, runs as a launched effect keyed on the package name.
     * The card content reads the icon through the mutable state, so writes to it recompose only
     * what reads it.
     */
    public static final void appRow(AppItem app, boolean checked, ContinuationCallback onToggle,
            ComposeContext context, int changed) {
        String packageName = app.packageName;
        Composer composer = (Composer) context;
        composer.startRestartGroup(757046865);
        // Slots: app (4 or 2), checked (32 or 16), onToggle (256 or 128). With mask 0x93 and value
        // 146 (2 + 16 + 128) the body may be skipped only when all three are unchanged and bit 0
        // is clear.
        int changeFlags = (composer.changedInstance(app) ? 4 : 2) | changed | (composer.changed(checked) ? 32 : 16)
                | (composer.changedInstance(onToggle) ? 256 : 128);
        if (composer.shouldExecute(changeFlags & 1, (changeFlags & 0x93) != 146)) {
            Context androidContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            boolean packageChanged = composer.changed(packageName);
            Object iconState = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            // rememberedValue returns the composer's empty marker on first composition; comparing
            // with it, together with a key check, decides whether to rebuild. Every remembered
            // value in this class is guarded the same way.
            if (packageChanged || iconState == empty) {
                iconState = SnapshotStates.mutableStateOf(app.icon);
                composer.updateRememberedValue(iconState);
            }
            MutableValue icon = (MutableValue) iconState;
            boolean loaderChanged = composer.changed(icon) | composer.changedInstance(androidContext)
                    | composer.changedInstance(app);
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new AppIconLoader(androidContext, app, icon, null);
                composer.updateRememberedValue(loader);
            }
            // Keying the effect on packageName restarts the load when the row is reused for a
            // different package.
            KotlinUtils.launchedEffect(composer, (SuspendFunction2) loader, packageName);
            AppRowContentLambda content = new AppRowContentLambda(1);
            content.app = app;
            content.checked = checked;
            content.onToggle = onToggle;
            content.icon = icon;
            VarHandle.storeStoreFence();
            // The content lambda is wrapped with a fixed key so the card receives the same
            // composable identity across recompositions.
            CardComposables.card(null, null, null, RuntimeUtils.composableLambda(-682039872, content, composer),
                    composer, 24576, 15);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            AppRowRestartLambda restart = new AppRowRestartLambda(3);
            restart.app = app;
            restart.checked = checked;
            restart.onToggle = onToggle;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Stateless body of the page: receives the already filtered apps, the selection, flags and
     * callbacks, and passes them to a content lambda composed with the content color set to the
     * scheme's onSurface. The first ten parameters are tracked in changeFlags slots 0 to 9, three
     * bits each; the callbacks after onBack go into changeFlags2 and actionFlags.
     */
    public static final void freezeAppsContent(List apps, Set selectedPackages, boolean showSystemApps, String query,
            AppFilter filter, boolean isLoading, boolean isProcessing, boolean isWorking, String actionLabel,
            ActionFunction onBack, ContinuationCallback onShowSystemAppsChange, ContinuationCallback onQueryChange,
            ContinuationCallback onFilterChange, SuspendFunction2 onSelectionChange, ActionFunction onAction,
            ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-279773760);
        int changeFlags;
        // Where the caller's changed already fills a slot (nonzero under 6, 0x30 and so on), that
        // value is kept; otherwise the composer is asked. Bits 8 and 0x40 choose changedInstance
        // instead of changed for apps and selectedPackages.
        if ((changed & 6) == 0) {
            changeFlags = (((changed & 8) == 0 ? composer.changed(apps) : composer.changedInstance(apps)) ? 4 : 2)
                    | changed;
        } else {
            changeFlags = changed;
        }
        if ((changed & 0x30) == 0) {
            changeFlags |= ((changed & 0x40) == 0 ? composer.changed(selectedPackages)
                    : composer.changedInstance(selectedPackages)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changeFlags |= composer.changed(showSystemApps) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changeFlags |= composer.changed(query) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // filter is compared by its ordinal, which tells enum values apart without comparing
            // the objects.
            changeFlags |= composer.changed(filter.ordinal()) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            changeFlags |= composer.changed(isLoading) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            changeFlags |= composer.changed(isProcessing) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            changeFlags |= composer.changed(isWorking) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            changeFlags |= composer.changed(actionLabel) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            changeFlags |= composer.changedInstance(onBack) ? 536870912 : 268435456;
        }
        // 0xc30 fixes slots 1 and 3 of changeFlags2, those of onQueryChange and onSelectionChange,
        // as unchanged; only onShowSystemAppsChange, onFilterChange and, through actionFlags,
        // onAction are compared.
        int changeFlags2 = 0xc30 | (composer.changedInstance(onShowSystemAppsChange) ? 4 : 2)
                | (composer.changedInstance(onFilterChange) ? 256 : 128);
        int actionFlags = composer.changedInstance(onAction) ? 16384 : 8192;
        // 0x12492493 picks bit 0 plus the unchanged bit of slots 0-9; 306783378 is 0x12492492,
        // every one of them unchanged. 0x2493 and 9362 test the five callback slots the same way.
        // The body may be skipped only when both groups report no change.
        if (composer.shouldExecute(changeFlags & 1,
                (changeFlags & 0x12492493) != 306783378 || ((changeFlags2 | actionFlags) & 0x2493) != 9362)) {
            ProvidedValue contentColor = ContentColorLocals.localContentColor.provides(
                    ColorValue.box(((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface()));
            FreezeAppsContentLambda content = new FreezeAppsContentLambda(1);
            content.onBack = onBack;
            content.query = query;
            content.onQueryChange = onQueryChange;
            content.filter = filter;
            content.showSystemApps = showSystemApps;
            content.onFilterChange = onFilterChange;
            content.isLoading = isLoading;
            content.isProcessing = isProcessing;
            content.apps = apps;
            content.selectedPackages = selectedPackages;
            content.onSelectionChange = onSelectionChange;
            content.isWorking = isWorking;
            content.onShowSystemAppsChange = onShowSystemAppsChange;
            content.onAction = onAction;
            content.actionLabel = actionLabel;
            VarHandle.storeStoreFence();
            KtUtils.provideLocal(contentColor, RuntimeUtils.composableLambda(228647168, content, composer), composer,
                    56);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block stores every argument plus changed, so recomposing only this scope
        // re-enters with the same values.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            FreezeAppsContentRestartLambda restart = new FreezeAppsContentRestartLambda(1);
            restart.apps = apps;
            restart.selectedPackages = selectedPackages;
            restart.showSystemApps = showSystemApps;
            restart.query = query;
            restart.filter = filter;
            restart.isLoading = isLoading;
            restart.isProcessing = isProcessing;
            restart.isWorking = isWorking;
            restart.actionLabel = actionLabel;
            restart.onBack = onBack;
            restart.onShowSystemAppsChange = onShowSystemAppsChange;
            restart.onQueryChange = onQueryChange;
            restart.onFilterChange = onFilterChange;
            restart.onSelectionChange = onSelectionChange;
            restart.onAction = onAction;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Owns the page state and wires it into freezeAppsContent. Remembered once: a coroutine scope,
     * the app list (empty), the selected package set (empty), a loading flag (true), working,
     * filter (ALL), query (empty string) and flags for showing system apps, system apps loaded,
     * processing and the progress dialog (all false). A LoadAppsTask effect fills the list; the
     * selected apps, action label and visible list are derived from the states, and each callback
     * is remembered with the keys it captures.
     */
    public static final void freezeAppsPage(ActionFunction onBack, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1070007108);
        // 0x30 fixes slot 1 as unchanged, so only onBack in slot 0 is compared; 0x13 and 18 then
        // allow skipping when onBack is unchanged and bit 0 is clear.
        int changeFlags = changed | (composer.changedInstance(onBack) ? 4 : 2) | 0x30;
        if (composer.shouldExecute(changeFlags & 1, (changeFlags & 0x13) != 18)) {
            Context androidContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            EmptyMarker empty = ComposerCompanion.empty;
            // Remembered values are positional: each rememberedValue call reads the next slot, so
            // these reads must occur in the same order and number on every composition; inserting
            // one in the middle would hand the later reads the wrong objects.
            Object scopeState = composer.rememberedValue();
            if (scopeState == empty) {
                scopeState = KotlinUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeState);
            }
            CoroutineScope scope = (CoroutineScope) scopeState;
            Object appListState = composer.rememberedValue();
            if (appListState == empty) {
                appListState = SnapshotStates.mutableStateOf(EmptyList.INSTANCE);
                composer.updateRememberedValue(appListState);
            }
            MutableValue apps = (MutableValue) appListState;
            Object selectedState = composer.rememberedValue();
            if (selectedState == empty) {
                selectedState = SnapshotStates.mutableStateOf(EmptySet.INSTANCE);
                composer.updateRememberedValue(selectedState);
            }
            MutableValue selectedPackages = (MutableValue) selectedState;
            Object loadingState = composer.rememberedValue();
            if (loadingState == empty) {
                // Loading starts as true, before LoadAppsTask has run for the first time.
                loadingState = SnapshotStates.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(loadingState);
            }
            MutableValue isLoading = (MutableValue) loadingState;
            Object workingState = composer.rememberedValue();
            if (workingState == empty) {
                workingState = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(workingState);
            }
            MutableValue isWorking = (MutableValue) workingState;
            Object filterState = composer.rememberedValue();
            if (filterState == empty) {
                filterState = SnapshotStates.mutableStateOf(AppFilter.ALL);
                composer.updateRememberedValue(filterState);
            }
            MutableValue filter = (MutableValue) filterState;
            Object queryState = composer.rememberedValue();
            if (queryState == empty) {
                queryState = SnapshotStates.mutableStateOf("");
                composer.updateRememberedValue(queryState);
            }
            MutableValue query = (MutableValue) queryState;
            Object showSystemState = composer.rememberedValue();
            if (showSystemState == empty) {
                showSystemState = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showSystemState);
            }
            MutableValue showSystemApps = (MutableValue) showSystemState;
            Object systemLoadedState = composer.rememberedValue();
            if (systemLoadedState == empty) {
                systemLoadedState = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(systemLoadedState);
            }
            MutableValue systemAppsLoaded = (MutableValue) systemLoadedState;
            Object processingState = composer.rememberedValue();
            if (processingState == empty) {
                processingState = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(processingState);
            }
            MutableValue isProcessing = (MutableValue) processingState;
            Object dialogState = composer.rememberedValue();
            if (dialogState == empty) {
                dialogState = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogState);
            }
            MutableValue showProgressDialog = (MutableValue) dialogState;
            boolean contextChanged = composer.changedInstance(androidContext);
            Object loader = composer.rememberedValue();
            if (contextChanged || loader == empty) {
                loader = new LoadAppsTask(isLoading, systemAppsLoaded, androidContext, apps, null, 2);
                composer.updateRememberedValue(loader);
            }
            // The effect's key is Unit.INSTANCE, a constant, so a change of key never restarts it.
            KotlinUtils.launchedEffect(composer, (SuspendFunction2) loader, Unit.INSTANCE);
            List currentApps = (List) apps.getValue();
            Set currentSelected = (Set) selectedPackages.getValue();
            // selectedApps is recomputed when the list or the set object changes; it keeps list
            // order and holds only apps whose packageName is in the selected set. Example: apps
            // [a, b, c] with selected {c, a} gives [a, c].
            boolean selectionChanged = composer.changed(currentApps) | composer.changed(currentSelected);
            Object selectedAppsValue = composer.rememberedValue();
            if (selectionChanged || selectedAppsValue == empty) {
                List allApps = (List) apps.getValue();
                ArrayList filtered = new ArrayList<>();
                selectedAppsValue = filtered;
                for (Object item : allApps) {
                    AppItem app = (AppItem) item;
                    if (((Set) selectedPackages.getValue()).contains(app.packageName)) {
                        filtered.add(item);
                    }
                }
                composer.updateRememberedValue(selectedAppsValue);
            }
            List selectedApps = (List) selectedAppsValue;
            // Offer "resume" only when every selected app is already suspended
            String actionLabel;
            if (selectedApps.isEmpty()) {
                actionLabel = "暂停";
            } else {
                actionLabel = "恢复";
                // The loop stops at the first selected app that is not suspended. Example: two
                // selected apps, one suspended and one not, give 暂停; an empty selection never
                // reaches the loop and also gives 暂停.
                Iterator iterator = selectedApps.iterator();
                while (iterator.hasNext()) {
                    if (!((AppItem) iterator.next()).isSuspended) {
                        actionLabel = "暂停";
                        break;
                    }
                }
            }
            List appsValue = (List) apps.getValue();
            Set selectedValue = (Set) selectedPackages.getValue();
            boolean showSystemValue = (Boolean) showSystemApps.getValue();
            AppFilter filterValue = (AppFilter) filter.getValue();
            String queryValue = (String) query.getValue();
            // The visible list depends on apps, selection, the show-system flag, the filter's
            // ordinal and the query; any of them changing rebuilds it, as does the first
            // composition.
            boolean inputsChanged = composer.changed(appsValue) | composer.changed(selectedValue)
                    | composer.changed(showSystemValue) | composer.changed(filterValue.ordinal());
            boolean listChanged = composer.changed(queryValue) | inputsChanged;
            Object visibleAppsValue = composer.rememberedValue();
            if (listChanged || visibleAppsValue == empty) {
                // Three lazy FilteringSequence stages are chained, each with a predicate lambda
                // reading one state (show-system, filter, query); toList forces them once, so for
                // each app the predicates run in that order.
                Sequence sequence = SequenceUtils.asSequence((List) apps.getValue());
                StateLambda systemFilter = new StateLambda(18);
                systemFilter.state = showSystemApps;
                VarHandle.storeStoreFence();
                FilteringSequence bySystem = new FilteringSequence(sequence, true, systemFilter);
                StateLambda categoryFilter = new StateLambda(19);
                categoryFilter.state = filter;
                VarHandle.storeStoreFence();
                FilteringSequence byCategory = new FilteringSequence(bySystem, true, categoryFilter);
                StateLambda queryFilter = new StateLambda(20);
                queryFilter.state = query;
                VarHandle.storeStoreFence();
                visibleAppsValue = Sequences.toList(new FilteringSequence(byCategory, true, queryFilter));
                composer.updateRememberedValue(visibleAppsValue);
            }
            List visibleApps = (List) visibleAppsValue;
            // (changeFlags & 0xe) == 4 means onBack's slot reports changed, which rebuilds the
            // back-handler lambda around the new callback.
            boolean backChanged = (changeFlags & 0xe) == 4;
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == empty) {
                BackLambda back = new BackLambda(4);
                backAction = back;
                back.onBack = onBack;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(backAction);
            }
            UiComponents.backHandler(false, (ActionFunction) backAction, composer, 0, 1);
            // These are snapshot reads inside the composition, so a later change to any of these
            // states invalidates this scope and recomposes the page.
            Set selectedPkgs = (Set) selectedPackages.getValue();
            boolean showSystem = (Boolean) showSystemApps.getValue();
            String currentQuery = (String) query.getValue();
            AppFilter currentFilter = (AppFilter) filter.getValue();
            boolean loading = (Boolean) isLoading.getValue();
            boolean processing = (Boolean) isProcessing.getValue();
            boolean working = (Boolean) isWorking.getValue();
            // Callbacks capturing the Context or the coroutine scope are rebuilt when either
            // instance changes; the query and selection callbacks capture only remembered states,
            // which keep their identity, so they are built once.
            boolean toggleChanged = composer.changedInstance(androidContext) | composer.changedInstance(scope);
            Object toggleAction = composer.rememberedValue();
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new ToggleSystemAppsAction(showSystemApps, filter, selectedPackages, apps,
                        androidContext, scope, systemAppsLoaded, isProcessing, showProgressDialog);
                composer.updateRememberedValue(toggleAction);
            }
            ContinuationCallback onShowSystemAppsChange = (ContinuationCallback) toggleAction;
            Object queryAction = composer.rememberedValue();
            if (queryAction == empty) {
                StateLambda queryUpdate = new StateLambda(21);
                queryAction = queryUpdate;
                queryUpdate.state = query;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(queryAction);
            }
            ContinuationCallback onQueryChange = (ContinuationCallback) queryAction;
            boolean filterChanged = composer.changedInstance(scope) | composer.changedInstance(androidContext);
            Object filterAction = composer.rememberedValue();
            if (filterChanged || filterAction == empty) {
                FilterChangeLambda filterChange = new FilterChangeLambda(2);
                filterAction = filterChange;
                filterChange.filter = filter;
                filterChange.scope = scope;
                filterChange.systemAppsLoaded = systemAppsLoaded;
                filterChange.isProcessing = isProcessing;
                filterChange.context = androidContext;
                filterChange.apps = apps;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(filterAction);
            }
            ContinuationCallback onFilterChange = (ContinuationCallback) filterAction;
            Object selectionAction = composer.rememberedValue();
            if (selectionAction == empty) {
                SelectionLambda selection = new SelectionLambda(13);
                selectionAction = selection;
                selection.state = selectedPackages;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(selectionAction);
            }
            SuspendFunction2 onSelectionChange = (SuspendFunction2) selectionAction;
            boolean actionChanged = composer.changedInstance(androidContext) | composer.changedInstance(scope);
            Object freezeAction = composer.rememberedValue();
            if (actionChanged || freezeAction == empty) {
                freezeAction = new FreezeSelectedAction(androidContext, scope, selectedPackages, isWorking, apps,
                        systemAppsLoaded, query);
                composer.updateRememberedValue(freezeAction);
            }
            // changeFlags << 27 & 0x70000000 moves onBack's slot from bits 1-3 to bits 28-30, slot
            // 9 of freezeAppsContent, so its change state is forwarded; every other slot is left
            // for freezeAppsContent to compute.
            freezeAppsContent(visibleApps, selectedPkgs, showSystem, currentQuery, currentFilter, loading, processing,
                    working, actionLabel, onBack, onShowSystemAppsChange, onQueryChange, onFilterChange,
                    onSelectionChange, (ActionFunction) freezeAction, composer, changeFlags << 27 & 0x70000000);
            // The dialog is composed on every pass and told its visibility from
            // showProgressDialog; its content lambda captures the context, scope and the page
            // states it is given.
            boolean dialogVisible = (Boolean) showProgressDialog.getValue();
            ProgressDialogContent dialogContent = new ProgressDialogContent();
            dialogContent.context = androidContext;
            dialogContent.scope = scope;
            dialogContent.showProgressDialog = showProgressDialog;
            dialogContent.showSystemApps = showSystemApps;
            dialogContent.systemAppsLoaded = systemAppsLoaded;
            dialogContent.isProcessing = isProcessing;
            dialogContent.apps = apps;
            VarHandle.storeStoreFence();
            DialogComposables.dialog(dialogVisible, null,
                    RuntimeUtils.composableLambda(-1815092328, dialogContent, composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            FreezeAppsPageRestartLambda restart = new FreezeAppsPageRestartLambda(11);
            restart.onBack = onBack;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Launches LoadAppsTask in scope only when the system apps are not yet loaded and no load is
     * running, so calls made while a load is in progress start nothing new.
     */
    public static final void loadSystemApps(CoroutineScope scope, MutableValue systemAppsLoaded,
            MutableValue isLoading, Context context, MutableValue apps) {
        if (!(Boolean) systemAppsLoaded.getValue() && !(Boolean) isLoading.getValue()) {
            RuntimeUtils.launchTask(scope, "加载系统应用列表",
                    new LoadAppsTask(null, isLoading, apps, systemAppsLoaded, context));
        }
    }

    /**
     * Shows a segmented tab row for the app filters. With includeSystem every AppFilter entry is
     * offered, otherwise only ALL, SELECTED and USER; each label is chosen from the filter's
     * ordinal.
     */
    public static final void filterTabs(AppFilter selected, boolean includeSystem, ContinuationCallback onSelect,
            Modifier modifier, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1189890129);
        int changeFlags = (composer.changed(selected.ordinal()) ? 4 : 2) | changed
                | (composer.changed(includeSystem) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute(changeFlags & 1, (changeFlags & 0x493) != 1170)) {
            List filters;
            if (includeSystem) {
                filters = AppFilter.entries;
            } else {
                filters = NodeUtils.listOf(new AppFilter[]{AppFilter.ALL, AppFilter.SELECTED, AppFilter.USER});
            }
            ArrayList labels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filters));
            Iterator iterator = filters.iterator();
            while (iterator.hasNext()) {
                String label;
                // Labels are chosen by ordinal 0 to 3; any other ordinal goes to
                // NoWhenBranch.raise.
                switch (((AppFilter) iterator.next()).ordinal()) {
                    case 0:
                        label = "全部";
                        break;
                    case 1:
                        label = "已暂停";
                        break;
                    case 2:
                        label = "用户应用";
                        break;
                    case 3:
                        label = "系统应用";
                        break;
                    default:
                        NoWhenBranch.raise();
                        return;
                }
                labels.add(label);
            }
            // A selected filter that is not in the offered list falls back to the first tab:
            // indexOf returns -1, which becomes 0.
            int selectedIndex = filters.indexOf(selected);
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            // (changeFlags & 0x380) == 256 means onSelect's slot reports changed; the filters list
            // instance is a key as well, and it differs between the includeSystem and
            // non-includeSystem paths.
            boolean onSelectChanged = (changeFlags & 0x380) == 256;
            boolean callbackChanged = composer.changedInstance(filters) | onSelectChanged;
            Object onTabSelected = composer.rememberedValue();
            if (callbackChanged || onTabSelected == ComposerCompanion.empty) {
                FilterSelectLambda action = new FilterSelectLambda(1);
                onTabSelected = action;
                action.onSelect = onSelect;
                action.filters = filters;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onTabSelected);
            }
            SegmentedControl.tabs(labels, selectedIndex, (ContinuationCallback) onTabSelected, modifier, composer,
                    3072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            FilterTabsRestartLambda restart = new FilterTabsRestartLambda(1);
            restart.selected = selected;
            restart.includeSystem = includeSystem;
            restart.onSelect = onSelect;
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Creates a platform Bitmap of the given size and config with an alpha channel, wrapped as
     * AndroidImageBitmap, choosing a platform ColorSpace for the Compose space held in colorSpace.
     * The chain compares against each known Compose space and picks the matching platform named
     * space; spaces added in API 34 and 36 are checked only on those versions, and any other space
     * is rebuilt as a ColorSpace.Rgb from its own data.
     */
    public static AndroidImageBitmap createBitmapWithColorSpace(int width, int height, int config) {
        RgbColorSpace colorSpace = ColorSpaces.srgb;
        KtUtils.toBitmapConfig(config);
        Bitmap.Config bitmapConfig = KtUtils.toBitmapConfig(config);
        ColorSpace platformColorSpace;
        resolve: {
            if (KtUtils.areEqual(colorSpace, colorSpace)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.aces)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.ACES);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.acescg)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.adobeRgb)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.bt2020)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.BT2020);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.bt709)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.BT709);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.cieLab)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.cieXyz)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.dciP3)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.displayP3)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.extendedSrgb)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.linearExtendedSrgb)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.linearSrgb)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.ntsc1953)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.proPhotoRgb)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            } else if (KtUtils.areEqual(colorSpace, ColorSpaces.smpteC)) {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            } else {
                int sdk = Build.VERSION.SDK_INT;
                ColorSpace.Rgb.TransferParameters parameters = null;
                // Named spaces that only exist on newer API levels
                if (sdk >= 34) {
                    if (KtUtils.areEqual(colorSpace, ColorSpaces.bt2020Hlg)) {
                        platformColorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                    } else if (KtUtils.areEqual(colorSpace, ColorSpaces.bt2020Pq)) {
                        platformColorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                    } else {
                        platformColorSpace = null;
                    }
                    // break resolve leaves the whole labelled block once a space is found; a null
                    // here falls through to the next version check.
                    if (platformColorSpace != null) {
                        break resolve;
                    }
                }
                if (sdk >= 36) {
                    if (KtUtils.areEqual(colorSpace, ColorSpaces.okLab)) {
                        platformColorSpace = ColorSpace.get(ColorSpace.Named.OK_LAB);
                    } else {
                        platformColorSpace = null;
                    }
                    if (platformColorSpace != null) {
                        break resolve;
                    }
                }
                if (colorSpace != null) {
                    String name = colorSpace.name;
                    float[] whitePoint = colorSpace.whitePoint.toXyz();
                    TransferParameters transfer = colorSpace.transferParameters;
                    // Parametric transfer data (A to F and gamma) are copied into the platform's
                    // TransferParameters; without them the space is built from its oetf and eotf
                    // wrapped as operators, together with its min and max range.
                    if (transfer != null) {
                        parameters = new ColorSpace.Rgb.TransferParameters(transfer.paramA, transfer.paramB,
                                transfer.paramC, transfer.paramD, transfer.paramE, transfer.paramF, transfer.gamma);
                    }
                    float[] transform = colorSpace.transform;
                    if (parameters != null) {
                        ColorSpace.Rgb rgbSpace = new ColorSpace.Rgb(name, colorSpace.primaries, whitePoint, parameters);
                        // A transform whose first value is a number and which differs from the one
                        // the platform derives from primaries and white point takes precedence,
                        // and the space is rebuilt directly from it; a NaN first value keeps the
                        // primaries-based space.
                        if (!Float.isNaN(transform[0]) && !Arrays.equals(rgbSpace.getTransform(), transform)) {
                            platformColorSpace = new ColorSpace.Rgb(name, transform, parameters);
                        } else {
                            platformColorSpace = rgbSpace;
                        }
                    } else {
                        float[] primaries = colorSpace.primaries;
                        TransferFunction oetf = colorSpace.oetf;
                        ColorCurveHolder oetfOperator = new ColorCurveHolder(0);
                        oetfOperator.curve = oetf;
                        VarHandle.storeStoreFence();
                        TransferFunction eotf = colorSpace.eotf;
                        ColorCurveHolder eotfOperator = new ColorCurveHolder(1);
                        eotfOperator.curve = eotf;
                        VarHandle.storeStoreFence();
                        platformColorSpace = new ColorSpace.Rgb(name, primaries, whitePoint, oetfOperator,
                                eotfOperator, colorSpace.min, colorSpace.max);
                    }
                } else {
                    platformColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                }
            }
        }
        // No DisplayMetrics is supplied, and hasAlpha is true.
        Bitmap bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, platformColorSpace);
        return new AndroidImageBitmap(bitmap);
    }

    /**
     * Vertical lazy list that resolves default arguments and delegates to UiHelpers.lazyList with
     * the boolean argument true and the vertical arrangement and horizontal alignment. Bit 4 of
     * defaults marks contentPadding as defaulted (zero padding on all sides) and bit 0x10 marks
     * verticalArrangement (top arrangement).
     */
    public static final void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            ContinuationCallback content, ComposeContext context, int changed, int defaults) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(53695811);
        int changeFlags;
        if ((changed & 6) == 0) {
            changeFlags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            changeFlags = changed;
        }
        int flags = changeFlags | 0x10;
        int paddingDefault = defaults & 4;
        PaddingValues padding;
        if (paddingDefault != 0) {
            flags = changeFlags | 0x190;
            padding = contentPadding;
        } else if ((changed & 0x180) == 0) {
            padding = contentPadding;
            flags |= composer.changed(contentPadding) ? 256 : 128;
        } else {
            padding = contentPadding;
        }
        int withAlignment = flags | 0xc00;
        VerticalArrangement arrangement;
        if ((changed & 0x6000) == 0) {
            int arrangementFlag;
            if ((defaults & 0x10) == 0) {
                arrangement = verticalArrangement;
                if (composer.changed(verticalArrangement)) {
                    arrangementFlag = 16384;
                } else {
                    arrangementFlag = 8192;
                }
            } else {
                arrangement = verticalArrangement;
                arrangementFlag = 8192;
            }
            withAlignment |= arrangementFlag;
        } else {
            arrangement = verticalArrangement;
        }
        int dirty = withAlignment | 0x2cb0000 | (composer.changedInstance(content) ? 536870912 : 268435456);
        HorizontalAlignment alignment;
        FlingBehavior fling;
        LazyListState listState;
        OverscrollEffect overscroll;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int finalFlags;
            // When bit 0 of changed is set and getDefaultsInvalid is false, the defaults group is
            // skipped and the passed arguments are used as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xf1c7ffff clears bits 19-21 and 25-27 of the flags; ~0x70 clears the state slot
                // and ~0xe070 also the arrangement slot when it was defaulted.
                finalFlags = ((defaults & 0x10) != 0 ? dirty & ~0xe070 : dirty & ~0x70) & 0xf1c7ffff;
                listState = state;
                alignment = horizontalAlignment;
                fling = flingBehavior;
                overscroll = overscrollEffect;
            } else {
                // On the defaults path the list state, horizontal alignment (start), fling
                // behavior, overscroll effect and userScrollEnabled (true) are replaced without
                // consulting the defaults bits; only padding and arrangement consult them.
                listState = LazyListStates.remember(composer);
                int defaultFlags = dirty & ~0x70;
                if (paddingDefault != 0) {
                    padding = new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F);
                }
                if ((defaults & 0x10) != 0) {
                    arrangement = NodeHelpers.topArrangement;
                    defaultFlags = dirty & ~0xe070;
                }
                alignment = UiConstants.startAlignment;
                // The fling behavior is remembered against the spline decay spec, so it is rebuilt
                // only when that spec instance changes.
                DecayAnimationSpec decaySpec = DecaySpecs.rememberSplineBasedDecay(composer);
                boolean decayChanged = composer.changed(decaySpec);
                Object flingValue = composer.rememberedValue();
                if (decayChanged || flingValue == ComposerCompanion.empty) {
                    flingValue = new DefaultFlingBehavior(decaySpec);
                    composer.updateRememberedValue(flingValue);
                }
                DefaultFlingBehavior defaultFling = (DefaultFlingBehavior) flingValue;
                overscroll = OverscrollEffects.remember(composer);
                finalFlags = 0xf1c7ffff & defaultFlags;
                fling = defaultFling;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            UiHelpers.lazyList(modifier, listState, padding, true, fling, userScrollEnabled, overscroll, alignment,
                    arrangement, null, null, content, composer,
                    finalFlags & 0xe | 0x6000 | finalFlags & 0x380 | 0x30180c00,
                    finalFlags >> 12 & 0xe | finalFlags >> 18 & 0x1c00, 6400);
        } else {
            composer.skipToGroupEnd();
            listState = state;
            alignment = horizontalAlignment;
            fling = flingBehavior;
            overscroll = overscrollEffect;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            LazyColumnRestartLambda restart = new LazyColumnRestartLambda(0);
            restart.modifier = modifier;
            restart.state = listState;
            restart.contentPadding = padding;
            restart.verticalArrangement = arrangement;
            restart.horizontalAlignment = alignment;
            restart.flingBehavior = fling;
            restart.userScrollEnabled = userScrollEnabled;
            restart.overscrollEffect = overscroll;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Horizontal counterpart of lazyColumn, passing the boolean argument false with the horizontal
     * arrangement and vertical alignment. On the defaults path padding becomes zero on all sides,
     * fling becomes the remembered DefaultFlingBehavior, and userScrollEnabled stays at its
     * initial true; state, arrangement, alignment and overscroll are used as passed.
     */
    public static final void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            ContinuationCallback content, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1884325601);
        int changeFlags = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | 0xd80
                | (composer.changed(horizontalArrangement) ? 16384 : 8192) | 0xc80000
                | (composer.changedInstance(content) ? 536870912 : 268435456);
        boolean scrollEnabled = true;
        FlingBehavior fling;
        PaddingValues padding;
        if (composer.shouldExecute(changeFlags & 1, (0x12492493 & changeFlags) != 306783378)) {
            composer.startDefaults();
            int finalFlags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                fling = flingBehavior;
                scrollEnabled = userScrollEnabled;
                finalFlags = changeFlags & ~0x380000;
                padding = contentPadding;
            } else {
                PaddingValuesImpl defaultPadding = new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F);
                DecayAnimationSpec decaySpec = DecaySpecs.rememberSplineBasedDecay(composer);
                boolean decayChanged = composer.changed(decaySpec);
                Object flingValue = composer.rememberedValue();
                if (decayChanged || flingValue == ComposerCompanion.empty) {
                    flingValue = new DefaultFlingBehavior(decaySpec);
                    composer.updateRememberedValue(flingValue);
                }
                DefaultFlingBehavior defaultFling = (DefaultFlingBehavior) flingValue;
                finalFlags = changeFlags & ~0x380000;
                padding = defaultPadding;
                fling = defaultFling;
            }
            composer.endDefaults();
            UiHelpers.lazyList(modifier, state, padding, false, fling, scrollEnabled, overscrollEffect, null, null,
                    verticalAlignment, horizontalArrangement, content, composer,
                    finalFlags & 0xe | 0x6000 | finalFlags & 0x70 | 0xd80d80,
                    finalFlags >> 6 & 0x380 | 0x30 | finalFlags >> 18 & 0x1c00, 1792);
        } else {
            composer.skipToGroupEnd();
            padding = contentPadding;
            fling = flingBehavior;
            scrollEnabled = userScrollEnabled;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            LazyRowRestartLambda restart = new LazyRowRestartLambda();
            restart.modifier = modifier;
            restart.state = state;
            restart.contentPadding = padding;
            restart.horizontalArrangement = horizontalArrangement;
            restart.verticalAlignment = verticalAlignment;
            restart.flingBehavior = fling;
            restart.userScrollEnabled = scrollEnabled;
            restart.overscrollEffect = overscrollEffect;
            restart.content = content;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Gives content a saveable state holder and provides it as the new LocalSaveableStateRegistry.
     * The parent registry read from that local is the only input to rememberSaveable, so a
     * different parent registry recreates the holder; the restore lambda and the init lambda both
     * capture the parent registry and the SaveableStateHolder.
     */
    public static final void saveableStateProvider(ComposableLambda content, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-709502251);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object[] inputs = new Object[1];
            CompositionLocal localRegistry = SaveableLocals.localSaveableStateRegistry;
            SaveableStateRegistry registry = (SaveableStateRegistry) composer.consume(localRegistry);
            inputs[0] = registry;
            SaveableStateHolder stateHolder = SaveableStates.rememberHolder(composer);
            SaveLambda save = new SaveLambda(26);
            RestoreLambda restore = new RestoreLambda(26);
            restore.registry = registry;
            restore.holder = stateHolder;
            VarHandle.storeStoreFence();
            Saver saver = Savers.saver(save, restore);
            boolean inputsChanged = composer.changedInstance(registry) | composer.changedInstance(stateHolder);
            Object init = composer.rememberedValue();
            if (inputsChanged || init == ComposerCompanion.empty) {
                HolderInitLambda initLambda = new HolderInitLambda(28);
                init = initLambda;
                initLambda.registry = registry;
                initLambda.holder = stateHolder;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(init);
            }
            SaveableRegistryHolder holder = (SaveableRegistryHolder) SnapshotStates.rememberSaveable(inputs, saver,
                    (ActionFunction) init, composer, 0);
            ProvidedValue provided = localRegistry.provides(holder);
            SaveableContentLambda body = new SaveableContentLambda(16);
            body.content = content;
            body.holder = holder;
            VarHandle.storeStoreFence();
            KtUtils.provideLocal(provided, RuntimeUtils.composableLambda(-412824043, body, composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            SaveableProviderRestartLambda restart = new SaveableProviderRestartLambda(3);
            restart.content = content;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Emits a full-width column, arranged from the top and centered horizontally, holding a
     * 32-unit circular progress indicator, an 8-unit spacer and text styled bodyMedium in the
     * scheme's onSurfaceVariant. Only text is compared, in slot 0; 0x30 fixes slot 1 as unchanged.
     */
    public static final void loadingIndicator(String text, Modifier modifier, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1873067351);
        int changeFlags = ((changed & 6) == 0 ? changed | (composer.changed(text) ? 4 : 2) : changed) | 0x30;
        Modifier usedModifier;
        if (composer.shouldExecute(changeFlags & 1, (changeFlags & 0x13) != 18)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier fillModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            HorizontalAlignment centerHorizontally = UiConstants.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(NodeHelpers.topArrangement,
                    centerHorizontally, composer, 48);
            int compositionHash = Long.hashCode(composer.compositionId);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier finalModifier = RuntimeUtils.materializeModifier(composer, fillModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiConstants.setMeasurePolicy, measurePolicy);
            Updaters.set(composer, UiConstants.setCompositionLocalMap, localScope);
            Integer hash = compositionHash;
            Updaters.set(composer, UiConstants.setCompositeKeyHash, hash);
            Updaters.update(composer);
            Updaters.set(composer, UiConstants.setModifier, finalModifier);
            ProgressIndicators.circular(null, 32.0F, composer, 384, 11);
            spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
            TextStyle textStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).bodyMedium();
            // changeFlags & 0xe forwards text's slot into the text call's first slot.
            TextComposables.text(text, null,
                    ((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurfaceVariant(), 0L, null,
                    0L, TextAlign.box(3), 0L, 0, false, 0, 0, null, textStyle, composer, changeFlags & 0xe, 0, 130042);
            composer.end(true);
            usedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            LoadingIndicatorRestartLambda restart = new LoadingIndicatorRestartLambda(1);
            restart.text = text;
            restart.modifier = usedModifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Wraps a new shared flow with buffer sizes 16 and 1 and DROP_OLDEST overflow, so emitting
     * into a full buffer discards the oldest value instead of suspending the emitter;
     * dropdownField remembers one holder per field.
     */
    public static final FlowHolder createStateFlow() {
        FlowHolder holder = new FlowHolder();
        holder.flow = KotlinUtils.mutableSharedFlow(16, 1, BufferOverflow.DROP_OLDEST);
        VarHandle.storeStoreFence();
        return holder;
    }

    /**
     * Builds a RoundRect whose four corners share one radius, packed with radiusX's float bits in
     * the high 32 bits and radiusY's in the low 32; the mask keeps a negative radiusY from filling
     * the high half. Example: radiusX 8f and radiusY 4f pack as 0x41000000 over 0x40800000, and
     * the rect then fails isUniformCornerRadius because x and y differ.
     */
    public static final RoundRect createCornerRadii(float left, float top, float right, float bottom, float radiusX,
            float radiusY) {
        long packedRadius = (long) Float.floatToRawIntBits(radiusX) << 32
                | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
        return new RoundRect(left, top, right, bottom, packedRadius, packedRadius, packedRadius, packedRadius);
    }

    /**
     * Unpacks the same layout, high half as x and low half as y, and passes both on, so the
     * corners get the packed radius bit for bit.
     */
    public static final RoundRect createCornerRadiiFromPacked(float left, float top, float right, float bottom,
            long packedRadius) {
        return createCornerRadii(left, top, right, bottom, Float.intBitsToFloat((int) (packedRadius >> 32)),
                Float.intBitsToFloat((int) (packedRadius & 0xffffffffL)));
    }

    /**
     * Finds the first SemanticsModifierNode in layoutNode's modifier chain, following delegates
     * the same way the focus walks do, and builds a SemanticsNode from its node with the layout
     * node's collapsed semantics, or a new empty SemanticsConfig when that is null. Bit 8 is
     * tested per node in kindSet, and the scan stops once aggregateChildKindSet no longer has it.
     */
    public static final SemanticsNode findSemanticsScope(LayoutNode layoutNode, boolean mergingEnabled) {
        ModifierNode node = layoutNode.nodes.head;
        int hasSemantics = node.aggregateChildKindSet & 8;
        ModifierNode semanticsNode = null;
        if (hasSemantics != 0) {
            search: for (; node != null; node = node.child) {
                if ((node.kindSet & 8) != 0) {
                    ModifierNode current = node;
                    MutableVector branches = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            semanticsNode = current;
                            break search;
                        }
                        if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.popOrNull(branches);
                    }
                }
                if ((node.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        ModifierNode outerNode = semanticsNode.node;
        SemanticsConfig collapsed = layoutNode.getCollapsedSemantics();
        SemanticsConfig config = collapsed == null ? new SemanticsConfig() : collapsed;
        return new SemanticsNode(outerNode, mergingEnabled, layoutNode, config);
    }

    /**
     * Emits a leaf layout node with SpacerMeasurePolicy and the materialized modifier; it opens no
     * restart group of its own and is called directly, for example by loadingIndicator.
     */
    public static final void spacer(ComposeContext context, Modifier modifier) {
        SpacerMeasurePolicy measurePolicy = SpacerMeasurePolicy.INSTANCE;
        Composer composer = (Composer) context;
        int compositionHash = Long.hashCode(composer.compositionId);
        Modifier finalModifier = RuntimeUtils.materializeModifier(context, modifier);
        PersistentMap localScope = composer.currentCompositionLocalScope();
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updaters.set(context, UiConstants.setMeasurePolicy, measurePolicy);
        Updaters.set(context, UiConstants.setCompositionLocalMap, localScope);
        Updaters.update(context);
        Updaters.set(context, UiConstants.setModifier, finalModifier);
        Integer hash = compositionHash;
        Updaters.set(context, UiConstants.setCompositeKeyHash, hash);
        composer.end(true);
    }

    /**
     * Lays out a scaffold whose top bar uses a pinned scroll behavior; the behavior's
     * nestedScrollConnection is attached to the scaffold modifier so nested scrolling in the body
     * reaches that behavior. The top bar lambda captures the behavior and onNavigateBack; the body
     * lambda captures onPrimaryAction, uri and content.
     */
    public static final void pinnedScaffold(Uri uri, ActionFunction onPrimaryAction, ActionFunction onNavigateBack,
            ComposableLambda content, ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1431880192);
        int changeFlags = changed | (composer.changedInstance(uri) ? 4 : 2)
                | (composer.changedInstance(onPrimaryAction) ? 32 : 16)
                | (composer.changedInstance(onNavigateBack) ? 256 : 128);
        if (composer.shouldExecute(changeFlags & 1, (changeFlags & 0x493) != 1170)) {
            ScrollBehavior scrollBehavior = AppBarDefaults.pinnedScrollBehavior(composer);
            NestedScrollConnection connection = scrollBehavior.nestedScrollConnection;
            Modifier scaffoldModifier = NestedScrollModifiers.nestedScroll(EmptyModifier.INSTANCE, connection, null);
            TopBarLambda topBar = new TopBarLambda(0);
            topBar.scrollBehavior = scrollBehavior;
            topBar.onBack = onNavigateBack;
            VarHandle.storeStoreFence();
            ComposableLambda topBarComposable = RuntimeUtils.composableLambda(772272068, topBar, composer);
            ScaffoldContentLambda body = new ScaffoldContentLambda(0);
            body.onAction = onPrimaryAction;
            body.uri = uri;
            body.content = content;
            VarHandle.storeStoreFence();
            LayoutUtils.scaffold(scaffoldModifier, topBarComposable, null, null, 0, null, 0, null, null, 0L, null,
                    RuntimeUtils.composableLambda(1462539448, body, composer), composer, 48, 2044);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            PinnedScaffoldRestartLambda restart = new PinnedScaffoldRestartLambda(8);
            restart.uri = uri;
            restart.onPrimaryAction = onPrimaryAction;
            restart.onNavigateBack = onNavigateBack;
            restart.content = content;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Turns a list of strings into remembered DropdownOptions, each entry knowing whether it is
     * the selected index and carrying a click lambda with its own index and onSelect, then renders
     * them with dropdownField. Example: options [A, B, C] with selectedIndex 1 yield entries
     * selected false, true, false, and the entry for C carries index 2.
     */
    public static final void optionDropdown(ArrayList options, int selectedIndex, Modifier modifier,
            FieldColors colors, FieldColors secondaryColors, ElevationSpec elevation, PaddingValues contentPadding,
            HighlightMode highlightMode, boolean enabled, boolean visible, ContinuationCallback onSelect,
            ComposeContext context, int changed) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1738026197);
        int changeFlags = changed | (composer.changed(options) ? 4 : 2) | (composer.changed(selectedIndex) ? 32 : 16)
                | 0x364b2c00;
        int changeFlags2 = (composer.changedInstance(onSelect) ? 1048576 : 524288) | 0x36db2;
        boolean isVisible = true;
        HighlightMode usedHighlight;
        FieldColors usedSecondary;
        ElevationSpec usedElevation;
        FieldColors usedColors;
        PaddingValues usedPadding;
        Modifier usedModifier;
        if (composer.shouldExecute(changeFlags & 1,
                (0x12492493 & changeFlags) != 306783378 || (0x92493 & changeFlags2) != 599186)) {
            composer.startDefaults();
            int flags;
            int flags2;
            // Defaults path: filled field colors, outlined secondary colors, default elevation and
            // content padding, HighlightMode.None, EmptyModifier and enabled true, while visible
            // keeps its initial true.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = changeFlags & 0xfe071fff;
                usedModifier = modifier;
                usedSecondary = secondaryColors;
                usedElevation = elevation;
                usedPadding = contentPadding;
                usedHighlight = highlightMode;
                flags2 = changeFlags2 & ~0xe;
                usedColors = colors;
                isVisible = visible;
            } else {
                usedColors = FieldDefaults.filledColors(composer);
                usedSecondary = FieldDefaults.outlinedColors(composer);
                usedElevation = ElevationDefaults.elevation(composer);
                flags = changeFlags & 0xfe071fff;
                PaddingValuesImpl defaultPadding = FieldDefaults.contentPadding;
                usedHighlight = HighlightMode.None;
                usedModifier = EmptyModifier.INSTANCE;
                flags2 = changeFlags2 & ~0xe;
                usedPadding = defaultPadding;
                enabled = true;
            }
            composer.endDefaults();
            // The list is rebuilt when selectedIndex's slot equals 32, the options slot equals 4,
            // or onSelect's slot in changeFlags2 equals 1048576, each meaning changed.
            int itemsChanged = ((flags & 0x70) == 32 ? 1 : 0) | ((flags & 0xe) != 4 ? 0 : 1)
                    | ((0x380000 & flags2) == 1048576 ? 1 : 0);
            Object items = composer.rememberedValue();
            if (itemsChanged != 0 || items == ComposerCompanion.empty) {
                int capacity = CollectionUtils.collectionSizeOrDefault(options);
                ArrayList list = new ArrayList<>(capacity);
                int size = options.size();
                int index = 0;
                int position = 0;
                while (position < size) {
                    Object item = options.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // index only turns negative after int overflow, which is reported through
                    // throwIndexOverflow.
                    if (index < 0) {
                        NodeUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Every element must be a String; the cast fails for any other element type.
                    String text = (String) item;
                    boolean selected = index == selectedIndex;
                    OptionClickLambda onClick = new OptionClickLambda(3);
                    onClick.onSelect = onSelect;
                    onClick.index = index;
                    VarHandle.storeStoreFence();
                    DropdownOption option = new DropdownOption();
                    option.text = text;
                    option.selected = selected;
                    option.onClick = onClick;
                    VarHandle.storeStoreFence();
                    list.add(option);
                    index = nextIndex;
                }
                DropdownOptions dropdownOptions = new DropdownOptions();
                items = dropdownOptions;
                dropdownOptions.options = list;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(items);
            }
            dropdownField((DropdownOptions) items, usedModifier, usedColors, usedSecondary, usedElevation, usedPadding,
                    usedHighlight, enabled, isVisible, composer, 113271216, 224694);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedColors = colors;
            usedSecondary = secondaryColors;
            usedElevation = elevation;
            usedPadding = contentPadding;
            usedHighlight = highlightMode;
            isVisible = visible;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            OptionDropdownRestartLambda restart = new OptionDropdownRestartLambda();
            restart.options = options;
            restart.selectedIndex = selectedIndex;
            restart.modifier = usedModifier;
            restart.colors = usedColors;
            restart.secondaryColors = usedSecondary;
            restart.elevation = usedElevation;
            restart.contentPadding = usedPadding;
            restart.highlightMode = usedHighlight;
            restart.enabled = enabled;
            restart.visible = isVisible;
            restart.onSelect = onSelect;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Renders a dropdown field labelled 导航栏样式 with a menu built from options. active requires
     * enabled and at least one option, and selects active or inactive palette colors for container
     * and content. Remembered state holds a shared-flow holder, whether the menu is visible,
     * whether the field is expanded, and an anchor position captured by the layout callback and
     * the anchored modifier.
     */
    public static final void dropdownField(DropdownOptions options, Modifier modifier, FieldColors colors,
            FieldColors secondaryColors, ElevationSpec elevation, PaddingValues contentPadding,
            HighlightMode highlightMode, boolean enabled, boolean visible, ComposeContext context, int changed,
            int changed1) {
        Composer composer = (Composer) context;
        composer.startRestartGroup(-1162240098);
        int changeFlags;
        if ((changed & 6) == 0) {
            changeFlags = (composer.changed(options) ? 4 : 2) | changed;
        } else {
            changeFlags = changed;
        }
        if ((changed & 0x30) == 0) {
            changeFlags |= composer.changed("导航栏样式") ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changeFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changeFlags |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changeFlags |= composer.changed(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            changeFlags |= composer.changed(secondaryColors) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            changeFlags |= composer.changed(elevation) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            changeFlags |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            changeFlags |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            changeFlags |= composer.changed(contentPadding) ? 536870912 : 268435456;
        }
        int changeFlags2;
        if ((changed1 & 6) == 0) {
            changeFlags2 = (composer.changed(highlightMode == null ? -1 : highlightMode.ordinal()) ? 4 : 2) | changed1;
        } else {
            changeFlags2 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            changeFlags2 |= composer.changed(null) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            changeFlags2 |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            changeFlags2 |= composer.changed(visible) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            changeFlags2 |= composer.changed(true) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            changeFlags2 |= composer.changedInstance(null) ? 131072 : 65536;
        }
        if (composer.shouldExecute(changeFlags & 1,
                (0x12492493 & changeFlags) != 306783378 || (0x12493 & changeFlags2) != 74898)) {
            composer.startDefaults();
            // No default values are computed here; the defaults group only handles the skip case.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Object flowValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (flowValue == empty) {
                flowValue = createStateFlow();
                composer.updateRememberedValue(flowValue);
            }
            FlowHolder flowHolder = (FlowHolder) flowValue;
            Object menuVisibleValue = composer.rememberedValue();
            if (menuVisibleValue == empty) {
                menuVisibleValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuVisibleValue);
            }
            MutableValue menuVisible = (MutableValue) menuVisibleValue;
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableValue dropdownExpanded = (MutableValue) expandedValue;
            SpringSpec spec = SpringDefaults.defaultSpec;
            Object anchorValue = composer.rememberedValue();
            if (anchorValue == empty) {
                AnchorPosition anchorPosition = new AnchorPosition();
                anchorValue = anchorPosition;
                // Starts at an unspecified offset until the field is placed
                anchorPosition.offset = SnapshotStates.mutableStateOf(Offset.box(9205357640488583168L));
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(anchorValue);
            }
            AnchorPosition anchor = (AnchorPosition) anchorValue;
            // rememberUpdatedState yields a state holding the latest feedback service, so the
            // toggle lambda, rebuilt only when active changes, still reaches the current service.
            MutableValue latestService = SnapshotStates.rememberUpdatedState(
                    (PlatformService) composer.consume(UiLocals.localFeedback), composer);
            MutableValue latestCallback = SnapshotStates.rememberUpdatedState(null, composer);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                ExpandLambda expand = new ExpandLambda(3);
                dismissValue = expand;
                expand.menuVisible = menuVisible;
                expand.latestCallback = latestCallback;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dismissValue);
            }
            ContinuationCallback onDismiss = (ContinuationCallback) dismissValue;
            // Example: enabled true with an empty options list still gives active false and the
            // inactive colors.
            boolean emptyOptions = options.options.isEmpty();
            boolean hasOptions = !emptyOptions;
            boolean active;
            if (enabled && !emptyOptions) {
                active = true;
            } else {
                active = false;
            }
            long containerColor;
            if (active) {
                // Each color lookup sits in its own replace group keyed by branch, so switching
                // active swaps the group rather than reusing the other branch's slots.
                composer.startReplaceGroup(1733358407);
                containerColor = UiConstants.palette(composer).activeContainer();
                composer.end(false);
            } else {
                composer.startReplaceGroup(1733424964);
                containerColor = UiConstants.palette(composer).inactive();
                composer.end(false);
            }
            long contentColor;
            if (active) {
                composer.startReplaceGroup(1733528876);
                contentColor = UiConstants.palette(composer).activeContent();
                composer.end(false);
            } else {
                composer.startReplaceGroup(1733590628);
                contentColor = UiConstants.palette(composer).inactive();
                composer.end(false);
            }
            // The toggle lambda is rebuilt when active changes because it captures active; its
            // other captures are remembered objects that keep their identity.
            boolean activeChanged = composer.changed(active);
            Object toggleValue = composer.rememberedValue();
            if (activeChanged || toggleValue == empty) {
                DropdownToggleLambda toggle = new DropdownToggleLambda();
                toggleValue = toggle;
                toggle.active = active;
                toggle.onDismiss = onDismiss;
                toggle.menuVisible = menuVisible;
                toggle.dropdownExpanded = dropdownExpanded;
                toggle.latestService = latestService;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(toggleValue);
            }
            ActionFunction onToggle = (ActionFunction) toggleValue;
            PositionLambda onPositioned = new PositionLambda(4);
            onPositioned.anchor = anchor;
            VarHandle.storeStoreFence();
            Modifier positionedModifier = Modifiers.layoutCallback(modifier, onPositioned);
            AnchorLambda anchorLambda = new AnchorLambda(5);
            anchorLambda.anchor = anchor;
            VarHandle.storeStoreFence();
            Modifier anchoredModifier = AnchorModifiers.anchored(positionedModifier, anchor, anchorLambda);
            boolean expanded = (Boolean) dropdownExpanded.getValue();
            DropdownContentLambda menuContent = new DropdownContentLambda();
            menuContent.visible = visible;
            menuContent.hasOptions = hasOptions;
            menuContent.options = options;
            menuContent.contentColor = contentColor;
            menuContent.containerColor = containerColor;
            menuContent.menuVisible = menuVisible;
            menuContent.elevation = elevation;
            menuContent.anchor = anchor;
            menuContent.onDismiss = onDismiss;
            menuContent.dropdownExpanded = dropdownExpanded;
            VarHandle.storeStoreFence();
            ComposableLambda menuComposable = RuntimeUtils.composableLambda(-1866814924, menuContent, composer);
            Role role = Role.box(6);
            int shifted = changeFlags >> 3;
            // The flag expressions rearrange changeFlags and changeFlags2 slots into dropdown's
            // parameter order; changeFlags2 << 27 & 0x70000000 moves highlightMode's slot from
            // bits 1-3 to bits 28-30.
            DropdownField.dropdown(anchoredModifier, "导航栏样式", colors, null, secondaryColors, null, menuComposable,
                    contentPadding, highlightMode, onToggle, role, expanded, active, flowHolder, composer,
                    changeFlags >> 6 & 0x70000 | (changeFlags & 0x70 | 0x180000 | shifted & 0x380 | shifted & 0x1c00
                            | 0xe000 & shifted) | 0x1c00000 & shifted | 0xe000000 & shifted
                            | changeFlags2 << 27 & 0x70000000,
                    196608, 2048);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            DropdownFieldRestartLambda restart = new DropdownFieldRestartLambda();
            restart.options = options;
            restart.modifier = modifier;
            restart.colors = colors;
            restart.secondaryColors = secondaryColors;
            restart.elevation = elevation;
            restart.contentPadding = contentPadding;
            restart.highlightMode = highlightMode;
            restart.enabled = enabled;
            restart.visible = visible;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Adds one item to menu when enabled; its click goes through MenuClickLambda to
     * LaunchActionLambda, which holds action and scope. The title is read from spec.titleRes
     * through context's Resources, and key and order come from spec. When enabled is false nothing
     * is added, though both lambdas are still built.
     */
    public static final void addMenuItem(MenuBuilder menu, CoroutineScope scope, Context context, MenuItemSpec spec,
            boolean enabled, ContinuationCallback action) {
        LaunchActionLambda launch = new LaunchActionLambda(1);
        launch.scope = scope;
        launch.action = action;
        VarHandle.storeStoreFence();
        Resources resources = context.getResources();
        MenuClickLambda onClick = new MenuClickLambda(2);
        onClick.onClick = launch;
        onClick.extra = null;
        VarHandle.storeStoreFence();
        if (enabled) {
            Object key = spec.key;
            String title = resources.getString(spec.titleRes);
            int order = spec.order;
            MenuItem item = new MenuItem(key);
            item.title = title;
            item.order = order;
            item.onClick = onClick;
            VarHandle.storeStoreFence();
            menu.items.add(item);
        }
    }

    /**
     * Adds one item per activity from KtUtils.processTextActivities, between two separators, when
     * selection is a non-collapsed range and text is non-empty. Each item's key is its index in
     * that list, its title the activity's label from PackageManager, its order 0, and its click
     * action captures context, the ResolveInfo, readOnly, text and selection. An empty activity
     * list adds nothing, not even separators.
     */
    public static final void addProcessTextItems(MenuBuilder menu, Context context, boolean readOnly,
            CharSequence text, long selection) {
        if (!TextRanges.isCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) KtUtils.processTextActivities.invoke(context);
            if (!activities.isEmpty()) {
                menu.addSeparator();
                int size = activities.size();
                for (int index = 0; index < size; index++) {
                    ResolveInfo info = (ResolveInfo) activities.get(index);
                    MenuItemKey key = new MenuItemKey();
                    key.index = index;
                    VarHandle.storeStoreFence();
                    String label = info.loadLabel(packageManager).toString();
                    ProcessTextAction action = new ProcessTextAction();
                    action.context = context;
                    action.resolveInfo = info;
                    action.readOnly = readOnly;
                    action.text = text;
                    action.selection = selection;
                    VarHandle.storeStoreFence();
                    MenuItem item = new MenuItem(key);
                    item.title = label;
                    item.order = 0;
                    item.onClick = action;
                    VarHandle.storeStoreFence();
                    menu.items.add(item);
                }
                menu.addSeparator();
            }
        }
    }

    /**
     * Searches within node for a focus candidate, trying descendants before node itself. The
     * switch is on the focus state's ordinal: 0 and 2 search the children from the end through
     * searchFocusBackward; 1 requires an active child and continues from it; 3 searches the
     * children and, if none accepts, offers node when it can focus.
     */
    public static final boolean searchFocusInParent(FocusTargetNode node, FocusVisitor onFound) {
        switch (node.getFocusState().ordinal()) {
            case 0:
            case 2:
                return searchFocusBackward(node, onFound);
            case 1: {
                FocusTargetNode focusedChild = KtUtils.getActiveChild(node);
                if (focusedChild == null) {
                    ErrorUtils.illegalState("ActiveParent must have a focusedChild");
                    return false;
                }
                // For an active child in state 0 or 2 the search moves to its earlier siblings
                // (direction 2). In state 1 it first goes deeper into the child, then to the
                // child's earlier siblings, and last offers the child itself if it can focus. A
                // child in state 3 is reported as an illegal state.
                switch (focusedChild.getFocusState().ordinal()) {
                    case 0:
                    case 2:
                        return tryMoveFocus(node, focusedChild, 2, onFound);
                    case 1:
                        return searchFocusInParent(focusedChild, onFound) || tryMoveFocus(node, focusedChild, 2, onFound)
                                || focusedChild.fetchFocusProperties().canFocus
                                        && (Boolean) onFound.invoke(focusedChild);
                    case 3:
                        ErrorUtils.illegalState("ActiveParent must have a focusedChild");
                        return false;
                    default:
                        NoWhenBranch.raise();
                        return false;
                }
            }
            // node is offered only after all its children failed, so when moving backward the
            // deepest candidates come first.
            case 3:
                return searchFocusBackward(node, onFound)
                        || (node.fetchFocusProperties().canFocus ? ((Boolean) onFound.invoke(node)).booleanValue()
                                : false);
            default:
                NoWhenBranch.raise();
                return false;
        }
    }

    /**
     * Reports whether packageName is suspended through PackageManager.isPackageSuspended.
     * CancellationException is rethrown so cancellation keeps propagating. Any other exception
     * falls back to the enabled flag in that branch; if that lookup fails as well, the method
     * returns false.
     */
    public static final boolean isPackageFrozen(String packageName, PackageManager manager) {
        boolean frozen = false;
        try {
            frozen = manager.isPackageSuspended(packageName);
        } catch (CancellationException e) {
            try {
                throw e;
            } catch (CancellationException rethrown) {
                throw rethrown;
            } catch (Exception other) {
                boolean debug = AppLog.debug;
                ErrorLogger.logError("Error checking suspend state for ", packageName, "FreezeAppsPage", other);
            }
        } catch (Exception e) {
            // Suspension query unavailable: treat a disabled package as frozen
            try {
                ApplicationInfo applicationInfo = manager.getApplicationInfo(packageName, 0);
                frozen = !applicationInfo.enabled;
            } catch (Exception ignored) {
            }
        }
        return frozen;
    }

    /**
     * Adds start, pageSize for every page between the first and the last, and lastPageSize once,
     * then rounds to int; returns -1 when pageCount equals target, the only use of target.
     * Example: start 10, pageSize 100, lastPageSize 60, pageCount 5 give middlePages 3 and
     * lastPages 4, so 60 + 300 + 10 = 370. With pageCount 1 both terms vanish and the result is
     * start rounded.
     */
    public static final int getPageIndex(float start, float pageSize, float lastPageSize, int pageCount, int target) {
        if (pageCount == target) {
            return -1;
        }
        int middlePages = pageCount - 2;
        int lastPages = pageCount - 1;
        return KotlinUtils.roundToInt(lastPageSize * (lastPages <= 1 ? lastPages : 1)
                + (pageSize * (middlePages < 0 ? 0 : middlePages) + start));
    }

    /**
     * Adds currentPage whole pages to the current page's offset fraction, both measured in
     * pageSizeWithSpacing. Example: page 3, size 200, fraction 0.25 give 600 + 50 = 650. The cast
     * makes the page product a long multiplication, so large page counts do not overflow int.
     */
    public static final long getContentSize(PagerLayoutInfo info) {
        long base = (long) info.currentPage() * info.pageSizeWithSpacing();
        return KotlinUtils.roundToLong(info.currentPageOffsetFraction() * info.pageSizeWithSpacing()) + base;
    }

    /**
     * Forward counterpart of searchFocusInParent that offers node before its descendants. Ordinals
     * 0 and 2 search the children from the start through searchFocusForward; 1 goes deeper into
     * the active child and then to the siblings after it (direction 1); 3 offers node when it can
     * focus and otherwise searches its children. An ordinal-1 node without an active child is
     * reported as an illegal state.
     */
    public static final boolean searchFocusVertical(FocusTargetNode node, FocusVisitor onFound) {
        switch (node.getFocusState().ordinal()) {
            case 0:
            case 2:
                return searchFocusForward(node, onFound);
            case 1: {
                FocusTargetNode focusedChild = KtUtils.getActiveChild(node);
                if (focusedChild != null) {
                    return searchFocusVertical(focusedChild, onFound) || tryMoveFocus(node, focusedChild, 1, onFound);
                }
                ErrorUtils.illegalState("ActiveParent must have a focusedChild");
                return false;
            }
            case 3:
                // When node can focus, the visitor's answer for node is returned as is, and its
                // children are not searched even if that answer is false.
                if (node.fetchFocusProperties().canFocus) {
                    return (Boolean) onFound.invoke(node);
                }
                return searchFocusForward(node, onFound);
            default:
                NoWhenBranch.raise();
                return false;
        }
    }
}
