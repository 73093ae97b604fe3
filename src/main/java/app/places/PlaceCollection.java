package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parcel.ParcelableBase;
import util.JsonLookup;

/**
 * Field 1 holds items and field 2 holds extras, matching PlaceCollectionCreator.
 */
public final class PlaceCollection extends ParcelableBase {
    public static final Parcelable.Creator<PlaceCollection> CREATOR = new PlaceCollectionCreator();
    public final List<PlaceAttributes> extras;
    public final List<PlaceRange> items;

    /**
     * Both lists must be non-null, or unmodifiableList throws; the creator passes null for an
     * absent field.
     */
    public PlaceCollection(ArrayList arrayList, ArrayList arrayList2) {
        this.items = Collections.unmodifiableList(arrayList);
        this.extras = Collections.unmodifiableList(arrayList2);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = JsonLookup.beginHeader(parcel, 20293);
        JsonLookup.writeTypedList(parcel, 1, this.items);
        JsonLookup.writeTypedList(parcel, 2, this.extras);
        JsonLookup.finishHeader(parcel, r0);
    }
}
