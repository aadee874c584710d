/*
 * Rebuilds a zzzb from a SafeParcel-encoded Parcel. It reads field headers up to the object's end
 * position, routes fields 1 to 4 into a string, a long, a zzym parcelable and a Bundle, then
 * passes them to the constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzym;
import com.google.android.gms.internal.ads.zzzb;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        zzym payload = null;
        // A field missing from the parcel keeps its default here: null, or 0 for the long.
        long number = 0;
        Bundle bundle = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    number = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    payload = SafeParcelReader.createParcelable(parcel, header, zzym.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their encoded length, so parcels that carry
                    // extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzzb(text, number, payload, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Arrays are typed as zzzb to match the objects createFromParcel returns.
        return new zzzb[i];
    }
}
