/*
 * Rebuilds a zzacn from a parcel. The loop runs while the parcel's data position is below the
 * value from SafeParcelReader.x. A field whose k result is 2 has its s value kept in i, and any
 * other field goes to w. After the loop the code calls j and wraps the last kept value in a zzacn.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzacn;

/**
 * Creator that reads a {@link zzacn} from a parcel.
 */
public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int x = SafeParcelReader.x(parcel);
        int i = 0;
        while (parcel.dataPosition() < x) {
            int q = SafeParcelReader.q(parcel);
            if (SafeParcelReader.k(q) != 2) {
                SafeParcelReader.w(parcel, q);
            } else {
                i = SafeParcelReader.s(parcel, q);
            }
        }
        SafeParcelReader.j(parcel, x);
        return new zzacn(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzacn[i];
    }
}
