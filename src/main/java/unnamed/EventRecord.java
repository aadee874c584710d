/*
 * Holds one measurement event as a name, an origin, a parameter Bundle and a timestamp, and
 * converts to and from the Play services zzas parcel type. The fields are final, but the Bundle is
 * mutable and is stored by reference; only toEventParcel copies it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzas;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public static EventRecord fromEventParcel(zzas eventParcel) {
        // The argument order matches this class's constructor: name, origin, params, timestamp.
        return new EventRecord(eventParcel.c, eventParcel.e, eventParcel.d.P(), eventParcel.f);
    }

    @Override
    public final String toString() {
        String originText = this.origin;
        String nameText = this.name;
        String paramsText = String.valueOf(this.params);
        // The capacity is only a starting size, and StringBuilder grows past it. Example: origin
        // "app", name "ev" and params "Bundle[{}]" give 10 + (2 + 21) + 3 = 36, which is the exact
        // length of the output.
        StringBuilder sb = new StringBuilder(paramsText.length() + (nameText != null ? nameText.length() + 21 : 20) + (originText != null ? originText.length() : 0));
        sb.append("origin=");
        sb.append(originText);
        sb.append(",name=");
        sb.append(nameText);
        sb.append(",params=");
        sb.append(paramsText);
        return sb.toString();
    }

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public final zzas toEventParcel() {
        // The zzas constructor takes origin after the wrapped params. The copied Bundle keeps
        // later edits to this record's params out of the parcel.
        return new zzas(this.name, new zzaq(new Bundle(this.params)), this.origin, this.timestamp);
    }
}
