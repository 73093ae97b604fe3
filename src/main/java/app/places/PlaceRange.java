/*
 * Holds an int pair, start and end, as SafeParcel fields 1 and 2. PlaceAttributes and
 * PlaceCollection embed lists of these.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlaceRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceRange> CREATOR = new PlaceRangeCreator();
    public final int end;
    public final int start;

    /**
     * The argument order matches the creator, which passes field 1 first and field 2 second.
     */
    public PlaceRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.start);
        SafeParcelWriter.writeInt(parcel, 2, this.end);
        SafeParcelWriter.finishObjectHeader(parcel, r0);
    }
}
