/*
 * Carries an integer list, a label, a Uri, a float ratio and an int count as SafeParcel fields 1
 * to 5. PlacePhotoCreator maps the same ids back into the constructor in the same order, and
 * PlaceEntityCreator reads a PlacePhoto as field 0x16 of a PlaceEntity.
 */
package app.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlacePhoto extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlacePhoto> CREATOR = new PlacePhotoCreator();
    public final Uri uri;
    public final String label;
    public final int count;
    public final float ratio;
    public final List<Integer> ids;

    /**
     * The ratio comes before the count here, and the field ids follow that order: ratio is 4,
     * count is 5.
     */
    public PlacePhoto(ArrayList arrayList, String str, Uri uri, float f, int i) {
        this.ids = Collections.unmodifiableList(arrayList);
        this.label = str;
        this.uri = uri;
        this.ratio = f;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerList(parcel, 1, this.ids, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        // The caller's flags are passed on to the Uri's own parceling.
        SafeParcelWriter.writeParcelable(parcel, 3, this.uri, i, false);
        SafeParcelWriter.writeFloat(parcel, 4, this.ratio);
        SafeParcelWriter.writeInt(parcel, 5, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, r0);
    }
}
