package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parcel.ParcelableBase;
import util.JsonLookup;

/**
 * The field numbers run 1 to 7 in constructor order, mode through entries, and
 * PlaceAttributesCreator maps them back in the same order.
 */
public final class PlaceAttributes extends ParcelableBase {
    public static final Parcelable.Creator<PlaceAttributes> CREATOR = new PlaceAttributesCreator();
    public final int depth;
    public final List<PlaceRange> entries;
    public final int height;
    public final int limit;
    public final int mode;
    public final int offset;
    public final int width;

    /**
     * The list must be non-null, because unmodifiableList throws on null and field 7 may be absent
     * from a parcel.
     */
    public PlaceAttributes(int i, int i2, int i3, int i4, int i5, int i6, ArrayList arrayList) {
        this.mode = i;
        this.width = i2;
        this.height = i3;
        this.depth = i4;
        this.offset = i5;
        this.limit = i6;
        this.entries = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = JsonLookup.beginHeader(parcel, 20293);
        JsonLookup.writeInt(parcel, 1, this.mode);
        JsonLookup.writeInt(parcel, 2, this.width);
        JsonLookup.writeInt(parcel, 3, this.height);
        JsonLookup.writeInt(parcel, 4, this.depth);
        JsonLookup.writeInt(parcel, 5, this.offset);
        JsonLookup.writeInt(parcel, 6, this.limit);
        JsonLookup.writeTypedList(parcel, 7, this.entries);
        JsonLookup.finishHeader(parcel, r0);
    }
}
