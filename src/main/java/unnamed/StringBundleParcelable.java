/*
 * Parcelable holding fourteen string fields and writing them as tagged entries between a header
 * start and a header finish. Each field is written under the tag number that matches its name, 2
 * through 15, in ascending order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringBundleParcelable extends ParcelableBase {

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel; here it is an
     * IndexedCreator built with 25.
     */
    public static final Parcelable.Creator<StringBundleParcelable> CREATOR = new IndexedCreator(25);

    public String textValue2;
    public String textValue3;
    public String textValue4;
    public String textValue5;
    public String textValue6;
    public String textValue7;
    public String textValue8;
    public String textValue9;
    public String textValue10;
    public String textValue11;
    public String textValue12;
    public String textValue13;
    public String textValue14;
    public String textValue15;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a value that must be handed to finishHeader once the last field has
        // been written.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.textValue2);
        ParcelWriter.writeString(dest, 3, this.textValue3);
        ParcelWriter.writeString(dest, 4, this.textValue4);
        ParcelWriter.writeString(dest, 5, this.textValue5);
        ParcelWriter.writeString(dest, 6, this.textValue6);
        ParcelWriter.writeString(dest, 7, this.textValue7);
        ParcelWriter.writeString(dest, 8, this.textValue8);
        ParcelWriter.writeString(dest, 9, this.textValue9);
        ParcelWriter.writeString(dest, 10, this.textValue10);
        ParcelWriter.writeString(dest, 11, this.textValue11);
        ParcelWriter.writeString(dest, 12, this.textValue12);
        ParcelWriter.writeString(dest, 13, this.textValue13);
        ParcelWriter.writeString(dest, 14, this.textValue14);
        ParcelWriter.writeString(dest, 15, this.textValue15);
        ParcelWriter.finishHeader(dest, header);
    }
}
