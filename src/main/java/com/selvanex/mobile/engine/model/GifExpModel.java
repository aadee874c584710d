package com.selvanex.mobile.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;

/** GIF export settings: frame rate, size and range; passed between screens as a parcel. */
public class GifExpModel implements Parcelable {
    public int expFps;
    public VeMSize expSize;
    public VeRange mExpVeRange;

    public GifExpModel() {
    }

    protected GifExpModel(Parcel in) {
        expFps = in.readInt();
        if (in.readInt() != 0) {
            expSize = new VeMSize(in.readInt(), in.readInt());
        }
        if (in.readInt() != 0) {
            mExpVeRange = new VeRange(in.readInt(), in.readInt());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expFps);
        dest.writeInt(expSize != null ? 1 : 0);
        if (expSize != null) {
            dest.writeInt(expSize.width);
            dest.writeInt(expSize.height);
        }
        dest.writeInt(mExpVeRange != null ? 1 : 0);
        if (mExpVeRange != null) {
            dest.writeInt(mExpVeRange.getmPosition());
            dest.writeInt(mExpVeRange.getmTimeLength());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GifExpModel> CREATOR = new Creator<GifExpModel>() {
        @Override
        public GifExpModel createFromParcel(Parcel in) {
            return new GifExpModel(in);
        }

        @Override
        public GifExpModel[] newArray(int size) {
            return new GifExpModel[size];
        }
    };
}
