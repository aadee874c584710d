package com.bradalio.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A kit template's clip slots for the gallery's speed board: the slot picked first, the speed
 * limit, the tip texts, the template id and title and one model per slot.
 */
public class MediaSpeedInfo implements Parcelable {
    private String chooseId;
    private int limitVideoSpeed;
    private String limitAddText;
    private String limitExchangeText;
    private String limitClickText;
    private String limitFullText;
    private String templateTtid;
    private String templateTtTitle;
    private List<MediaModel> list;

    public MediaSpeedInfo() {
    }

    protected MediaSpeedInfo(Parcel in) {
        chooseId = in.readString();
        limitVideoSpeed = in.readInt();
        limitAddText = in.readString();
        limitExchangeText = in.readString();
        limitClickText = in.readString();
        limitFullText = in.readString();
        templateTtid = in.readString();
        templateTtTitle = in.readString();
        list = in.createTypedArrayList(MediaModel.CREATOR);
    }

    public static final Creator<MediaSpeedInfo> CREATOR = new Creator<MediaSpeedInfo>() {
        @Override
        public MediaSpeedInfo createFromParcel(Parcel in) {
            return new MediaSpeedInfo(in);
        }

        @Override
        public MediaSpeedInfo[] newArray(int size) {
            return new MediaSpeedInfo[size];
        }
    };

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public int getLimitVideoSpeed() {
        return limitVideoSpeed;
    }

    public void setLimitVideoSpeed(int limitVideoSpeed) {
        this.limitVideoSpeed = limitVideoSpeed;
    }

    public String getLimitAddText() {
        return limitAddText;
    }

    public void setLimitAddText(String limitAddText) {
        this.limitAddText = limitAddText;
    }

    public String getLimitExchangeText() {
        return limitExchangeText;
    }

    public void setLimitExchangeText(String limitExchangeText) {
        this.limitExchangeText = limitExchangeText;
    }

    public String getLimitClickText() {
        return limitClickText;
    }

    public void setLimitClickText(String limitClickText) {
        this.limitClickText = limitClickText;
    }

    public String getLimitFullText() {
        return limitFullText;
    }

    public void setLimitFullText(String limitFullText) {
        this.limitFullText = limitFullText;
    }

    public String getTemplateTtid() {
        return templateTtid;
    }

    public void setTemplateTtid(String templateTtid) {
        this.templateTtid = templateTtid;
    }

    public String getTemplateTtTitle() {
        return templateTtTitle;
    }

    public void setTemplateTtTitle(String templateTtTitle) {
        this.templateTtTitle = templateTtTitle;
    }

    /** The pit (slot) duration in ms of the slot at index, or 0 outside the list. */
    public long getPitDuration(int index) {
        if (list == null || index < 0 || index >= list.size() || list.get(index) == null) {
            return 0L;
        }
        return list.get(index).getPitDuration();
    }

    public List<MediaModel> getList() {
        return list;
    }

    public void setList(List<MediaModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chooseId);
        dest.writeInt(limitVideoSpeed);
        dest.writeString(limitAddText);
        dest.writeString(limitExchangeText);
        dest.writeString(limitClickText);
        dest.writeString(limitFullText);
        dest.writeString(templateTtid);
        dest.writeString(templateTtTitle);
        dest.writeTypedList(list);
    }
}
