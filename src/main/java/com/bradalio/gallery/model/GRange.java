package com.bradalio.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time range in milliseconds from leftValue to rightValue, e.g. the part of a media file that
 * was picked or trimmed.
 */
public class GRange implements Parcelable {
    private int leftValue;
    private int rightValue;

    public GRange() {
    }

    public GRange(int leftValue, int rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    protected GRange(Parcel in) {
        leftValue = in.readInt();
        rightValue = in.readInt();
    }

    public static final Creator<GRange> CREATOR = new Creator<GRange>() {
        @Override
        public GRange createFromParcel(Parcel in) {
            return new GRange(in);
        }

        @Override
        public GRange[] newArray(int size) {
            return new GRange[size];
        }
    };

    public int getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public int getRightValue() {
        return rightValue;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }

    public int getLength() {
        return rightValue - leftValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leftValue);
        dest.writeInt(rightValue);
    }

    @Override
    public String toString() {
        return "GRange{" + leftValue + ", " + rightValue + "}";
    }
}
