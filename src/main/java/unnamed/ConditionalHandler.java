/*
 * Visitor callback whose branch selects one of five tests run on each node it is given, with
 * results stored in a shared OverlayResultHolder. Branches 1 and 3 return Boolean.FALSE once they
 * store a match and TRUE otherwise. Branch 2 keeps the first eligible candidate, and branch 4
 * gathers prefetch states into a list and answers SkipSubtreeAndContinueTraversal.
 */
package unnamed;

import java.util.List;

public final class ConditionalHandler implements ContinuationCallback {

    public final int branch;
    public OverlayResultHolder holder;

    public ConditionalHandler(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = branch;
        Boolean bool = Boolean.TRUE;
        OverlayResultHolder holder = this.holder;
        switch (i) {
            case 0:
                // Branch 0 overwrites the holder with each node it receives and always returns
                // TRUE.
                holder.value = (lq0) obj;
                return bool;
            case 1: {
                StatusNode statusNode = (StatusNode) obj;
                // Only a node whose status equals "waiting" is stored, and that case answers
                // FALSE.
                if (ObjectUtils.isEqual(statusNode.getStatus(), "waiting")) {
                    holder.value = statusNode;
                    return Boolean.FALSE;
                }
                return bool;
            }
            case 2: {
                CandidateNode candidate = (CandidateNode) obj;
                Object current = holder.value;
                // Only the first eligible candidate is kept; once holder.value is non-null, later
                // candidates are only null-checked and TRUE is returned.
                if (current == null && candidate.eligible) {
                    holder.value = candidate;
                    return bool;
                }
                if (current != null) {
                    candidate.getClass();
                    return bool;
                }
                return bool;
            }
            case 3: {
                ValueProvider3 provider = (ValueProvider3) obj;
                // A provider matches when its node is attached; the cast assumes every provider
                // passed to this branch is a ModifierNode.
                if (((ModifierNode) provider).node.attached) {
                    holder.value = provider;
                    return Boolean.FALSE;
                }
                return bool;
            }
            default: {
                ValueProvider3 provider = (ValueProvider3) obj;
                provider.getClass();
                LazyPrefetcher prefetchState = ((TraversablePrefetchNode) provider).prefetchState;
                // The list is created lazily: with an empty holder, at.J builds it from the single
                // state, and later calls append to that same list.
                List list = (List) holder.value;
                if (list != null) {
                    list.add(prefetchState);
                } else {
                    list = at.J(new LazyPrefetcher[]{prefetchState});
                }
                holder.value = list;
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            }
        }
    }
}
