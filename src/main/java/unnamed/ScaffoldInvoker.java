/*
 * Replays one settings-item call with the arguments held in its fields, passing along the composer
 * it is invoked with and returning UnitValue.
 */
package unnamed;

public final class ScaffoldInvoker implements Lambda2 {

    public String title;

    public ComposeModifierChain icon;

    public ContentFunction colors;

    public ShapeSpec shape;

    public ContentConfig modifier;

    @Override
    public final Object invoke(Object composer, Object v) {
        // The low bit is forced into flags before updateChangedFlags runs; v is not read.
        ValueFactory.settingsItem(title,  icon, colors, enabled, visible, shape, content, modifier, (ComposerHandle)composer, FlagUtils.updateChangedFlags(flags | 0x0001), stateFlags);
        return UnitValue.INSTANCE;
    }

    public boolean enabled;

    public boolean visible;
    public Lambda3 content;
    public int flags;
    public int stateFlags;
}
