package unnamed;

public final class IntRef {

    public int element = 0;

    @Override
    public final String toString() {
        int i = element;
        int hashCode = hashCode();
        // The argument 16 matches the radix used on the next line.
        at.n(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        // For example, element 3 with hashCode 255 prints IntRef(element = 3)@ff.
        return "IntRef(element = " + i + ")@" + hex;
    }
}
