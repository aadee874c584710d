package com.selvanex.mobile.engine.model;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;

/** A media file picked for import, with the range, crop and rotation chosen for it. */
public class TrimedClipItemDataModel implements Parcelable, Cloneable {
    public String mId;
    public String mRawFilePath;
    public String mExportPath;
    public VeRange mVeRangeInRawVideo;
    public VeRange mTrimVeRange;
    public VeRange mCropRange;
    public Integer mRotate = 0;
    public Boolean bCrop = false;
    public Boolean bCropFeatureEnable = false;
    public Boolean bNeedTranscode = false;
    public Boolean isImage = false;
    public Boolean isExported = false;
    public RectF cropRect;
    public VeMSize mStreamSizeVe;
    public Integer mEncType = 0;
    public String digitalWaterMarkCode;
    public Long mThumbKey;
    public Integer repeatCount = 1;
    public transient Bitmap mThumbnail;

    public TrimedClipItemDataModel() {
    }

    protected TrimedClipItemDataModel(Parcel in) {
        mId = in.readString();
        mRawFilePath = in.readString();
        mExportPath = in.readString();
        mVeRangeInRawVideo = readRange(in);
        mTrimVeRange = readRange(in);
        mCropRange = readRange(in);
        mRotate = in.readInt();
        bCrop = in.readInt() != 0;
        bCropFeatureEnable = in.readInt() != 0;
        bNeedTranscode = in.readInt() != 0;
        isImage = in.readInt() != 0;
        isExported = in.readInt() != 0;
        if (in.readInt() != 0) {
            cropRect = new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        }
        if (in.readInt() != 0) {
            mStreamSizeVe = new VeMSize(in.readInt(), in.readInt());
        }
        mEncType = in.readInt();
        digitalWaterMarkCode = in.readString();
        long key = in.readLong();
        mThumbKey = key == Long.MIN_VALUE ? null : key;
        repeatCount = in.readInt();
    }

    private static VeRange readRange(Parcel in) {
        return in.readInt() == 0 ? null : new VeRange(in.readInt(), in.readInt());
    }

    private static void writeRange(Parcel dest, VeRange r) {
        dest.writeInt(r == null ? 0 : 1);
        if (r != null) {
            dest.writeInt(r.getmPosition());
            dest.writeInt(r.getmTimeLength());
        }
    }

    private static int flag(Boolean b) {
        return b != null && b ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mRawFilePath);
        dest.writeString(mExportPath);
        writeRange(dest, mVeRangeInRawVideo);
        writeRange(dest, mTrimVeRange);
        writeRange(dest, mCropRange);
        dest.writeInt(mRotate == null ? 0 : mRotate);
        dest.writeInt(flag(bCrop));
        dest.writeInt(flag(bCropFeatureEnable));
        dest.writeInt(flag(bNeedTranscode));
        dest.writeInt(flag(isImage));
        dest.writeInt(flag(isExported));
        dest.writeInt(cropRect == null ? 0 : 1);
        if (cropRect != null) {
            dest.writeFloat(cropRect.left);
            dest.writeFloat(cropRect.top);
            dest.writeFloat(cropRect.right);
            dest.writeFloat(cropRect.bottom);
        }
        dest.writeInt(mStreamSizeVe == null ? 0 : 1);
        if (mStreamSizeVe != null) {
            dest.writeInt(mStreamSizeVe.width);
            dest.writeInt(mStreamSizeVe.height);
        }
        dest.writeInt(mEncType == null ? 0 : mEncType);
        dest.writeString(digitalWaterMarkCode);
        dest.writeLong(mThumbKey == null ? Long.MIN_VALUE : mThumbKey);
        dest.writeInt(repeatCount == null ? 1 : repeatCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return mId;
    }

    public static final Creator<TrimedClipItemDataModel> CREATOR = new Creator<TrimedClipItemDataModel>() {
        @Override
        public TrimedClipItemDataModel createFromParcel(Parcel in) {
            return new TrimedClipItemDataModel(in);
        }

        @Override
        public TrimedClipItemDataModel[] newArray(int size) {
            return new TrimedClipItemDataModel[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
