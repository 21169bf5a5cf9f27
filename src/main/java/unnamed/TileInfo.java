/*
 * Value type for a tile holding a name, an icon resource and a service class, with equality over
 * all three.
 */
package unnamed;

public final class TileInfo {
    public final String name;
    public final int iconRes;
    public final String serviceClass;

    public TileInfo(final String name, final int iconRes, final String serviceClass) {
        this.name = name;
        this.iconRes = iconRes;
        this.serviceClass = serviceClass;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof TileInfo && this.name.equals(((TileInfo)o).name) && this.iconRes == ((TileInfo)o).iconRes && this.serviceClass.equals(((TileInfo)o).serviceClass));
    }

    @Override
    public final int hashCode() {
        // Starts from name's hash times 961, then folds in iconRes and serviceClass with
        // multiplier 31 through ErrorLogger. Boolean.hashCode(true) is added as a constant, which
        // shifts every hash by the same amount.
        return ErrorLogger.combine(ErrorLogger.combineInt(this.iconRes, this.name.hashCode() * 961, 31), 31, this.serviceClass) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        // The output also lists an empty description and isVisible=true, neither of which has a
        // field here.
        final StringBuilder append = new StringBuilder("TileInfo(name=").append(this.name).append(", description=, iconRes=").append(this.iconRes).append(", serviceClass=");
        return StringUtils.finish(append, this.serviceClass, ", isVisible=true)");
    }
}
