package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A Parcelable bundle of string lists, typed arrays and lists, a count and a title. It is created
 * through the shared StateCreator and written to a Parcel in a fixed order.
 */
public final class ParcelableState implements Parcelable {
    public static final Creator<ParcelableState> CREATOR = new StateCreator(6);
    public ArrayList attachments;
    public ArrayList ids;
    public StateRecord[] items;
    public ArrayList links;
    public ArrayList names;
    public ArrayList tags;
    public int count;
    public String title;

    @Override
    public final int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so whatever reads this must read the values in exactly
        // this order and with matching types.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.names);
        dest.writeTypedArray(this.items, flags);
        dest.writeInt(this.count);
        dest.writeString(this.title);
        dest.writeStringList(this.ids);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.links);
    }
}
