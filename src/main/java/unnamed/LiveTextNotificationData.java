/*
 * Immutable value type: the constructor sets all six final fields once, and equals and hashCode
 * both use every field. Two instances built from the same texts, switches and package are
 * therefore equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * What one live text notification shows: the texts, the two display switches and the package its
 * tap opens (null for none). Built by buildNotificationConfig and sent to
 * LiveTextNotificationService as intent extras.
 */
public final class LiveTextNotificationData {
    public final String title;
    public final String body;
    public final String shortText;
    public final boolean showCloseAction;
    public final boolean showNotificationIcon;
    public final String clickTargetPackage;

    public LiveTextNotificationData(String title, String body, String shortText, boolean showCloseAction,
            boolean showNotificationIcon, String clickTargetPackage) {
        this.title = title;
        this.body = body;
        this.shortText = shortText;
        this.showCloseAction = showCloseAction;
        this.showNotificationIcon = showNotificationIcon;
        this.clickTargetPackage = clickTargetPackage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveTextNotificationData)) {
            return false;
        }
        LiveTextNotificationData data = (LiveTextNotificationData) other;
        // The three texts are compared by calling equals on this object's fields, so a null title,
        // body or shortText here throws NullPointerException. Only clickTargetPackage is compared
        // null-safely.
        return showCloseAction == data.showCloseAction && showNotificationIcon == data.showNotificationIcon
                && title.equals(data.title) && body.equals(data.body) && shortText.equals(data.shortText)
                && Objects.equals(clickTargetPackage, data.clickTargetPackage);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null elements and covers the same six fields that equals compares.
        return Objects.hash(title, body, shortText, showCloseAction, showNotificationIcon, clickTargetPackage);
    }
}
