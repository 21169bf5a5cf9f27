/*
 * Adapts an insets object into four padding values in density-independent units. Each accessor
 * asks insets for a raw amount using the stored density, and a and b also pass the layout
 * direction. Each result is converted with density.toDp.
 */
package unnamed;

public final class InsetsPaddingValues implements e22 {

    public NodeKey insets;
    public CanvasContext density;

    @Override
    public final float a(fc1 layoutDirection) {
        // The methods do not map by name: a asks insets.d, b asks insets.c, c asks insets.a and d
        // asks insets.b, so keep this mapping when editing.
        NodeKey insets = this.insets;
        CanvasContext density = this.density;
        return density.toDp(insets.d(density, layoutDirection));
    }

    @Override
    public final float b(fc1 layoutDirection) {
        NodeKey insets = this.insets;
        CanvasContext density = this.density;
        return density.toDp(insets.c(density, layoutDirection));
    }

    @Override
    public final float c() {
        NodeKey insets = this.insets;
        CanvasContext density = this.density;
        return density.toDp(insets.a(density));
    }

    @Override
    public final float d() {
        NodeKey insets = this.insets;
        CanvasContext density = this.density;
        return density.toDp(insets.b(density));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof InsetsPaddingValues))
            return false;
        InsetsPaddingValues other = (InsetsPaddingValues) o;
        NodeKey insets = other.insets;
        return ObjectUtils.equal(this.insets, insets) && ObjectUtils.equal(density, other.density);
    }

    @Override
    public final int hashCode() {
        // Both fields must be set because hashCode is called on each directly; for example, hashes
        // 2 and 5 give 2*31+5 = 67.
        int hash = insets.hashCode() * 31;
        return density.hashCode() + hash;
    }

    @Override
    public final String toString() {
        NodeKey insets = this.insets;
        CanvasContext density = this.density;
        return (new StringBuilder("InsetsPaddingValues(insets=")).append(insets).append(", density=").append(density).append(
                ")").toString();
    }
}
