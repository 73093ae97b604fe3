/*
 * Holds six int settings and an unmodifiable list of PlaceRange entries, and writes them as a
 * SafeParcel object under field ids 1 to 7. PlaceAttributesCreator reads the same ids back into
 * the same constructor slots, so id 1 returns to mode and id 7 to entries. PlaceCollection carries
 * lists of these as its field 2.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlaceAttributes extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceAttributes> CREATOR = new PlaceAttributesCreator();
    public final int depth;
    public final List<PlaceRange> entries;
    public final int height;
    public final int limit;
    public final int mode;
    public final int offset;
    public final int width;

    public PlaceAttributes(int i, int i2, int i3, int i4, int i5, int i6, ArrayList arrayList) {
        this.mode = i;
        this.width = i2;
        this.height = i3;
        this.depth = i4;
        this.offset = i5;
        this.limit = i6;
        // The list must be non-null, because Collections.unmodifiableList throws
        // NullPointerException on null. It wraps the caller's list as a view rather than copying
        // it.
        this.entries = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is back-patched by finishObjectHeader with the object's size,
        // which lets the reader's validateObjectHeader find where the object ends.
        int r0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.mode);
        SafeParcelWriter.writeInt(parcel, 2, this.width);
        SafeParcelWriter.writeInt(parcel, 3, this.height);
        SafeParcelWriter.writeInt(parcel, 4, this.depth);
        SafeParcelWriter.writeInt(parcel, 5, this.offset);
        SafeParcelWriter.writeInt(parcel, 6, this.limit);
        SafeParcelWriter.writeTypedList(parcel, 7, this.entries, false);
        SafeParcelWriter.finishObjectHeader(parcel, r0);
    }
}
