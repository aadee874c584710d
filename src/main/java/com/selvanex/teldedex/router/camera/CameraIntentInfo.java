package com.selvanex.teldedex.router.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the camera is opened for: a new or the current project (newPrj), a new camera project or
 * a picture-in-picture one (bNewCam), and the capture mode.
 */
public class CameraIntentInfo implements Parcelable {
    public final int newPrj;
    public final boolean bNewCam;
    public final int captureMode;

    CameraIntentInfo(Builder builder) {
        this.newPrj = builder.newPrj;
        this.bNewCam = builder.bNewCam;
        this.captureMode = builder.captureMode;
    }

    protected CameraIntentInfo(Parcel in) {
        this.newPrj = in.readInt();
        this.bNewCam = in.readByte() != 0;
        this.captureMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(newPrj);
        dest.writeByte((byte) (bNewCam ? 1 : 0));
        dest.writeInt(captureMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CameraIntentInfo> CREATOR = new Creator<CameraIntentInfo>() {
        @Override
        public CameraIntentInfo createFromParcel(Parcel in) {
            return new CameraIntentInfo(in);
        }

        @Override
        public CameraIntentInfo[] newArray(int size) {
            return new CameraIntentInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CameraIntentInfo{newPrj=" + newPrj + ", bNewCam=" + bNewCam + ", captureMode=" + captureMode + "}";
    }

    public static class Builder {
        int newPrj = 1;
        boolean bNewCam = true;
        int captureMode;

        public Builder setNewPrj(int newPrj) {
            this.newPrj = newPrj;
            return this;
        }

        public Builder setbNewCam(boolean bNewCam) {
            this.bNewCam = bNewCam;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public CameraIntentInfo build() {
            return new CameraIntentInfo(this);
        }
    }
}
