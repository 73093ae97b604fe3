/*
 * Groups a list of PlaceRange items (field 1) and a list of PlaceAttributes (field 2) into one
 * SafeParcel object. PlaceCollectionCreator reads it back, and PlaceEntityCreator reads one of
 * these as field 0x15 of a PlaceEntity.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlaceCollection extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceCollection> CREATOR = new PlaceCollectionCreator();
    public final List<PlaceAttributes> extras;
    public final List<PlaceRange> items;

    /**
     * Both lists must be non-null; each is wrapped as an unmodifiable view, not copied.
     */
    public PlaceCollection(ArrayList arrayList, ArrayList arrayList2) {
        this.items = Collections.unmodifiableList(arrayList);
        this.extras = Collections.unmodifiableList(arrayList2);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes each list as a typed list, so every element writes itself through its own
        // writeToParcel.
        int r0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.items, false);
        SafeParcelWriter.writeTypedList(parcel, 2, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, r0);
    }
}
