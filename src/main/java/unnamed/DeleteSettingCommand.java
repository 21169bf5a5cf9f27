/*
 * Models a shell command that deletes one setting key in a namespace and renders it as a "settings
 * delete" command line.
 */
package unnamed;

public final class DeleteSettingCommand extends WallpaperUi {
    public SettingsNamespace scope;
    public String key;

    @Override
    public final String describe() {
        // The key is checked by ShellArgs.checkSettingKey before the string is built; scope
        // namespace "ns" and key "k" produce "settings delete ns k".
        String namespace = scope.getNamespace();
        String key = this.key;
        ShellArgs.INSTANCE.checkSettingKey(key);
        return "settings delete " + namespace + " " + key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteSettingCommand) {
                DeleteSettingCommand shellCommand = (DeleteSettingCommand) obj;
                // Scope is compared by identity and key with equals, so key must be non-null.
                return this.scope == shellCommand.scope && this.key.equals(shellCommand.key);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + (this.scope.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("DeleteSetting(scope=").append(this.scope).append(", key="), this.key, ")");
    }
}
