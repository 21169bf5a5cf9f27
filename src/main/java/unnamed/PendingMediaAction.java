/*
 * Function0 wrapper around one ContentResolver call on a stored URI. resolver and uri must both be
 * set before invoke, and the result is always Unit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingMediaAction implements Function0<Object> {
    public ContentResolver resolver;
    public Uri uri;
    public final int tag;

    public PendingMediaAction(int tag) {
        this.tag = tag;
    }

    // Tag 0 clears the pending flag of the media entry; any other tag deletes it.
    @Override
    public final Object invoke() {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ContentValues contentValues = new ContentValues();
                // Only is_pending is written. The null selection arguments make both the update
                // and the delete apply to every row the URI matches.
                contentValues.put("is_pending", (Integer) 0);
                this.resolver.update(this.uri, contentValues, null, null);
                return unit;
            default:
                this.resolver.delete(this.uri, null, null);
                return unit;
        }
    }
}
