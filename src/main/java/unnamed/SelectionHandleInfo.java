/*
 * Immutable description of a selection handle, holding the handle, its packed position, its anchor
 * and a visibility flag. equals compares handle and anchor by identity, position through
 * offsetEquals and visible directly.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final Handle handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(Handle handle, long j, HandleAnchor handleAnchor, boolean z) {
        this.handle = handle;
        this.position = j;
        this.anchor = handleAnchor;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        return this.handle == selectionHandleInfo.handle && OffsetUtils.offsetEquals(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        // The position is mixed into handle's hash multiplied by 31. anchor's hash is added, the
        // sum is multiplied by 31, and visible's hash is added last.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + ErrorLogger.mixLongHash(this.position, this.handle.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // The position is formatted by offsetToString rather than printed as a raw long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + ((Object) OffsetUtils.offsetToString(this.position)) + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
