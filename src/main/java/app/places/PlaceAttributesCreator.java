package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PlaceAttributesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            if (c != '\u0005') {
                                if (c != '\u0006') {
                                    if (c != '\u0007') {
                                        SafeParcelReader.skipUnknownField(parcel, readInt);
                                    } else {
                                        arrayList = SafeParcelReader.createTypedList(parcel, readInt, PlaceRange.CREATOR);
                                    }
                                } else {
                                    i = SafeParcelReader.readInt(parcel, readInt);
                                }
                            } else {
                                i6 = SafeParcelReader.readInt(parcel, readInt);
                            }
                        } else {
                            i5 = SafeParcelReader.readInt(parcel, readInt);
                        }
                    } else {
                        i4 = SafeParcelReader.readInt(parcel, readInt);
                    }
                } else {
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaceAttributes(i2, i3, i4, i5, i6, i, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceAttributes[i];
    }
}
