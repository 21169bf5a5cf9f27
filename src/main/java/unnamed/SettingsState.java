/*
 * A plain holder of a settings source with enabled and pending flags.
 */
package unnamed;

public final class SettingsState extends Objects2 {
    public SettingsSource settings;
    public boolean enabled;
    public boolean pending;
}
