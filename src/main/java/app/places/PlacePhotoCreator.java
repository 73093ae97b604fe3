package app.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PlacePhotoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ArrayList arrayList = null;
        String str = null;
        Uri uri = null;
        float f = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            if (c != '\u0005') {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                i = SafeParcelReader.readInt(parcel, readInt);
                            }
                        } else {
                            f = SafeParcelReader.readFloat(parcel, readInt);
                        }
                    } else {
                        uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    }
                } else {
                    str = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                arrayList = SafeParcelReader.createIntegerList(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlacePhoto(arrayList, str, uri, f, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlacePhoto[i];
    }
}
