/*
 * Holds four values of one type in final fields and gives them value semantics. Two tuples are
 * equal when every position matches, and the hash combines the four element hashes in order.
 */
package unnamed;

public final class QuadTuple<TupleElement> {
    public final TupleElement first;
    public final TupleElement second;
    public final TupleElement third;
    public final TupleElement fourth;

    public QuadTuple(TupleElement first, TupleElement second, TupleElement third, TupleElement fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof QuadTuple)) {
            return false;
        }
        QuadTuple quadTuple = (QuadTuple) obj;
        // Elements are compared position by position, so the same values in a different order are
        // unequal.
        if (!ObjectUtils.areEqual(this.first, quadTuple.first)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.second, quadTuple.second)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.third, quadTuple.third)) {
            return false;
        }
        return ObjectUtils.areEqual(this.fourth, quadTuple.fourth);
    }

    @Override
    public final int hashCode() {
        TupleElement firstValue = this.first;
        int i = 0;
        // Builds ((h1*31 + h2)*31 + h3)*31 + h4, where a null element counts as 0. For hashes 1,
        // 2, 3, 4 this gives 31, then 33, then 1023, then 1026, then 31806, and finally 31810.
        int hashCode = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        TupleElement secondValue = this.second;
        int hashCode2 = (hashCode + (secondValue != null ? secondValue.hashCode() : 0)) * 31;
        TupleElement thirdValue = this.third;
        int hashCode3 = (hashCode2 + (thirdValue != null ? thirdValue.hashCode() : 0)) * 31;
        TupleElement fourthValue = this.fourth;
        if (fourthValue != null) {
            i = fourthValue.hashCode();
        }
        return hashCode3 + i;
    }
}
