package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PlaceCollectionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    arrayList2 = SafeParcelReader.createTypedList(parcel, readInt, PlaceAttributes.CREATOR);
                }
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, readInt, PlaceRange.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaceCollection(arrayList, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceCollection[i];
    }
}
