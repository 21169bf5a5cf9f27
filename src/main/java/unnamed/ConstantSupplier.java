/*
 * Shared instances, chosen by id, return a color value when run: id 0 gives a resolved color, id 1
 * gives the unspecified color, and any other id gives null.
 */
package unnamed;

public final class ConstantSupplier implements ActionFunction {
    public static final ConstantSupplier first;
    public static final ConstantSupplier second = new ConstantSupplier(1);
    public static final ConstantSupplier third = new ConstantSupplier(2);
    public final int id;

    static {
        // first is assigned here, after second and third have already been created by their
        // initializers in declaration order.
        ConstantSupplier constantSupplier = new ConstantSupplier(0);
        first = constantSupplier;
    }

    public ConstantSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object run() {
        switch (this.id) {
            case 0:
                // The color is resolved again on every call, not cached.
                return ColorUtils.of(AnimationSpecs2.resolve(1308617531));
            case 1:
                return ColorUtils.of(ColorUtils.UNSPECIFIED);
            default:
                return null;
        }
    }
}
