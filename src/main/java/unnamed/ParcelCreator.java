/*
 * Rebuilds a zzamv from a Parcel in safe-parcel form. It reads field headers until the end
 * position, stores fields 1 and 3 as ints, field 2 as a string and field 1000 as the version code,
 * and skips any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzamv;

public final class ParcelCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int x = SafeParcelReader.x(parcel);
		// Fields missing from the parcel keep these defaults of 0 or null.
		int secondInt = 0;
		String s = null;
		int firstInt = 0;
		int versionCode = 0;
		while (parcel.dataPosition() < x)
		{
			int q = SafeParcelReader.q(parcel);
			switch (SafeParcelReader.k(q))
			{
				case 1:
				{
					firstInt = SafeParcelReader.s(parcel, q);
					break;
				}
				case 2:
				{
					s = SafeParcelReader.f(parcel, q);
					break;
				}
				case 3:
				{
					secondInt = SafeParcelReader.s(parcel, q);
					break;
				}
				case 1000:
				{
					versionCode = SafeParcelReader.s(parcel, q);
					break;
				}
				default:
				{
					// Unknown fields are skipped so the next read starts at the following header.
					SafeParcelReader.w(parcel, q);
				}
			}
		}
		SafeParcelReader.j(parcel, x);
		return new zzamv(versionCode, firstInt, s, secondInt);
	}

    @Override
    public final Object[] newArray(int size)
    {
        return new zzamv[size];
    }
}
