package app.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public final class PlaceEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList arrayList = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        ArrayList arrayList2 = null;
        LatLng latLng = null;
        float f = 0.0f;
        LatLngBounds latLngBounds = null;
        String str5 = null;
        Uri uri = null;
        boolean z = false;
        float f2 = 0.0f;
        int i = 0;
        PlaceCollection placeCollection = null;
        PlacePhoto placePhoto = null;
        String str6 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0004':
                    latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case '\u0005':
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case '\u0006':
                    latLngBounds = SafeParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case '\u0007':
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\b':
                    uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case '\t':
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\n':
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case '\u000b':
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case '\u000e':
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u000f':
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0011':
                    arrayList2 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case '\u0013':
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0014':
                    arrayList = SafeParcelReader.createIntegerList(parcel, readInt);
                    break;
                case '\u0015':
                    placeCollection = SafeParcelReader.createParcelable(parcel, readInt, PlaceCollection.CREATOR);
                    break;
                case '\u0016':
                    placePhoto = SafeParcelReader.createParcelable(parcel, readInt, PlacePhoto.CREATOR);
                    break;
                case '\u0017':
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaceEntity(str, arrayList, str4, str2, str3, arrayList2, latLng, f, latLngBounds, str5, uri, z, f2, i, placeCollection, placePhoto, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceEntity[i];
    }
}
