/*
 * Preview item that extends the trimmed-clip model with an optional SnsType and carries it across
 * a Parcel. writeToParcel writes the superclass fields first, then the enum ordinal, or -1 for
 * null. The Parcel constructor reads them in the same order, so the two must stay in step, and
 * reordering SnsType constants changes what stored ordinals decode to.
 */
package com.selvanex.teldedex.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvanex.teldedex.sns.SnsType;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

public class ImgPreviewDataItem extends TrimedClipItemDataModel {

    public ImgPreviewDataItem() {
    }

    public ImgPreviewDataItem(Parcel in) {
        super(in);
        int tmpSnsType = in.readInt();
        this.snsType = tmpSnsType == -1 ? null : SnsType.values()[tmpSnsType];
    }


    public SnsType snsType;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.snsType == null ? -1 : this.snsType.ordinal());
    }

    public static final Parcelable.Creator<ImgPreviewDataItem> CREATOR = new Parcelable.Creator<ImgPreviewDataItem>() {
        public ImgPreviewDataItem createFromParcel(Parcel source) {
            return new ImgPreviewDataItem(source);
        }

        public ImgPreviewDataItem[] newArray(int size) {
            return new ImgPreviewDataItem[size];
        }
    };


}
