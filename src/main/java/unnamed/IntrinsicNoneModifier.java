/*
 * Exposes one shared IntrinsicNoneModifier instance through the static INSTANCE field.
 */
package unnamed;

public final class IntrinsicNoneModifier extends ExtrasBase {
    public static final IntrinsicNoneModifier INSTANCE = new IntrinsicNoneModifier();
}
