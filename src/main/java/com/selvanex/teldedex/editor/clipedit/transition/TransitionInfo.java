/*
 * Parcelable holder for a transition's display and template data, written and read field by field
 * through Android's Parcel.
 */
package com.selvanex.teldedex.editor.clipedit.transition;

import android.os.Parcel;
import android.os.Parcelable;

public class TransitionInfo implements Parcelable {
    public static final Parcelable.Creator<TransitionInfo> CREATOR = new Parcelable.Creator<TransitionInfo>() {
        @Override
        public TransitionInfo createFromParcel(Parcel parcel) {
            return new TransitionInfo(parcel);
        }

        @Override
        public TransitionInfo[] newArray(int i) {
            return new TransitionInfo[i];
        }
    };
    public String extra;
    public int index;
    public String title;
    public int type;
    public String effectPath;
    public String iconPath;
    public int direction;
    public long templateId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * effectPath stays null and templateId stays 0; the other fields get these defaults.
     */
    public TransitionInfo() {
        this.title = "";
        this.iconPath = "";
        this.type = 1;
        this.direction = 0;
        this.extra = "";
        this.index = 0;
    }

    /**
     * Sets the defaults first and then overwrites them; the reads must keep the exact types and
     * order used by writeToParcel, or every later field is misread.
     */
    public TransitionInfo(Parcel parcel) {
        this.title = "";
        this.iconPath = "";
        this.type = 1;
        this.direction = 0;
        this.extra = "";
        this.index = 0;
        this.templateId = parcel.readLong();
        this.title = parcel.readString();
        this.iconPath = parcel.readString();
        this.effectPath = parcel.readString();
        this.type = parcel.readInt();
        this.direction = parcel.readInt();
        this.extra = parcel.readString();
        this.index = parcel.readInt();
    }

    /**
     * This order is the Parcel layout the constructor expects: a long, three strings, two ints, a
     * string, an int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.templateId);
        parcel.writeString(this.title);
        parcel.writeString(this.iconPath);
        parcel.writeString(this.effectPath);
        parcel.writeInt(this.type);
        parcel.writeInt(this.direction);
        parcel.writeString(this.extra);
        parcel.writeInt(this.index);
    }
}
