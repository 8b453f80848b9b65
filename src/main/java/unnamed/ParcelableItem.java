/*
 * Parcelable pair of an int code and a string name. They are written as fields 2 and 3 between
 * beginObjectHeader and finishObjectHeader. CREATOR comes from a shared ParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends ParcelBase {

    public int code;
    public String name;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);

        // field 2: code (int)
        int code = this.code;
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(code);

        ParcelWriter.writeString(dest, 3, this.name);
        // The header must be closed after the last field so that start can be patched with the
        // object's full extent.
        ParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Parcelable.Creator<ParcelableItem> CREATOR =
            new ParcelableCreator(24);
}
