/*
 * Picks one comparison rule by the kind fixed at construction, and reads the delegate or data that
 * rule needs from the comparator field. Kinds 0, 1, 2, 4 and 5 run a primary comparator first and
 * fall back to a secondary key only on a tie. Kind 3 orders two numbers by the ints the delegate
 * maps them to. Any other kind compares list entries at the indices the arguments give. The
 * comparator field must already hold the type its kind expects before compare runs, or the cast
 * throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class CompositeComparator implements Comparator {
    /**
     * Untyped delegate whose runtime type depends on kind: an ItemComparator, a gq1, a Comparator,
     * another CompositeComparator or an ArrayList of Integer.
     */
    public Object comparator;
    public final int kind;

    public CompositeComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.kind) {
            case 0:
                result = ((ItemComparator) this.comparator).compare(obj, obj2);
                if (result == 0) {
                    // The tie is broken on the nullable a fields, so both arguments must also be
                    // kj instances.
                    return AppUtils2.compareNullable(((kj) obj).a, ((kj) obj2).a);
                }
                break;
            case 1:
                result = ((ItemComparator) this.comparator).compare(obj, obj2);
                if (result == 0) {
                    return ((Comparable) ((OverlayItem) obj).b).compareTo((Object) ((OverlayItem) obj2).b);
                }
                break;
            case 2:
                result = ((ItemComparator) this.comparator).compare(obj, obj2);
                if (result == 0) {
                    return AppUtils2.compareNullable(((kj) obj).a, ((kj) obj2).a);
                }
                break;
            case 3:
                // Example: if c maps 5 to 2 and 9 to 1, comparing 5 with 9 compares 2 with 1 and
                // gives a positive result, even though 5 < 9.
                return ((Comparable) Integer.valueOf(((gq1) this.comparator).c(((Number) obj).longValue()))).compareTo(Integer.valueOf(((gq1) this.comparator).c(((Number) obj2).longValue())));
            case 4:
                result = ((Comparator) this.comparator).compare(obj, obj2);
                if (result == 0) {
                    LayoutOwner layoutOwner = ((TextNode) obj).c;
                    LayoutOwner layoutOwner2 = ((TextNode) obj2).c;
                    // On a tie, the owners' x() values decide as floats, and only when those are
                    // equal does ObjectUtils.o compare their v() values.
                    return layoutOwner.x() == layoutOwner2.x() ? ObjectUtils.o(layoutOwner.v(), layoutOwner2.v()) : Float.compare(layoutOwner.x(), layoutOwner2.x());
                }
                break;
            case 5:
                result = ((CompositeComparator) this.comparator).compare(obj, obj2);
                if (result == 0) {
                    return ((Comparable) Integer.valueOf(((TextNode) obj).f)).compareTo(Integer.valueOf(((TextNode) obj2).f));
                }
                break;
            default:
                // Arguments are indices into the list, so an index outside it throws
                // IndexOutOfBoundsException.
                return AppUtils2.compareNullable((Integer) ((ArrayList) this.comparator).get(((Number) obj).intValue()), (Integer) ((ArrayList) this.comparator).get(((Number) obj2).intValue()));
        }
        return result;
    }
}
