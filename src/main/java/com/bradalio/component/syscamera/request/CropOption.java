/*
 * Carries crop settings (aspect ratio, output size, circle flag and compress format) through a
 * Parcel. The defaults describe a 1:1, 250 by 250 JPEG crop.
 */
package com.bradalio.component.syscamera.request;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CropOption implements Parcelable {
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 250;
    public int outputY = 250;
    public boolean circleCrop = false;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public CropOption() {
    }

    public CropOption(Parcel in) {
        aspectX = in.readInt();
        aspectY = in.readInt();
        outputX = in.readInt();
        outputY = in.readInt();
        circleCrop = in.readByte() != 0;
        int tmpCompressFormat = in.readInt();
        // The format travels as its enum ordinal, with -1 for null. An ordinal outside values()
        // throws here.
        compressFormat = tmpCompressFormat == -1 ? null : Bitmap.CompressFormat.values()[tmpCompressFormat];
    }

    public static final Creator<CropOption> CREATOR = new Creator<CropOption>() {
        @Override
        public CropOption createFromParcel(Parcel in) {
            return new CropOption(in);
        }

        @Override
        public CropOption[] newArray(int size) {
            return new CropOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field, or
        // every later value is read shifted.
        dest.writeInt(this.aspectX);
        dest.writeInt(this.aspectY);
        dest.writeInt(this.outputX);
        dest.writeInt(this.outputY);
        // The boolean is stored as a byte, 1 or 0, and read back as "non-zero".
        dest.writeByte((byte) (this.circleCrop ? 1 : 0));
        dest.writeInt(this.compressFormat == null ? -1 : this.compressFormat.ordinal());
    }
}
