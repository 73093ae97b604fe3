package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import util.JsonLookup;

/**
 * Field 1 is start and field 2 is end. A missing field reads back as 0.
 */
public final class PlaceRange extends ParcelableBase {
    public static final Parcelable.Creator<PlaceRange> CREATOR = new PlaceRangeCreator();
    public final int end;
    public final int start;

    /**
     * The constructor does not check that start is less than or equal to end.
     */
    public PlaceRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = JsonLookup.beginHeader(parcel, 20293);
        JsonLookup.writeInt(parcel, 1, this.start);
        JsonLookup.writeInt(parcel, 2, this.end);
        JsonLookup.finishHeader(parcel, r0);
    }
}
