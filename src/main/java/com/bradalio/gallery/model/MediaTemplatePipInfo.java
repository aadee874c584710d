/*
 * Carries a template's picture-in-picture data between Android components as a Parcelable: six
 * text fields and a list of MediaModel items. Callers fill it through the setters after the
 * no-argument constructor. The system flattens it with writeToParcel and rebuilds it through
 * CREATOR, which calls the Parcel constructor, so both sides must handle the fields in one fixed
 * order.
 */
package com.bradalio.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaTemplatePipInfo implements Parcelable {

    private String limitAddText;
    private String limitClickText;
    private String limitFullText;
    private String chooseId;
    private String templateTtid;
    private String templateTtTitle;
    private List<MediaModel> list;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Moving one read without
     * the matching write shifts each later string into the wrong field and breaks the list read at
     * the end.
     */
    public MediaTemplatePipInfo(Parcel parcel) {
        limitAddText = parcel.readString();
        limitClickText = parcel.readString();
        limitFullText = parcel.readString();
        chooseId = parcel.readString();
        templateTtid = parcel.readString();
        templateTtTitle = parcel.readString();
        // The list is rebuilt through MediaModel.CREATOR, so MediaModel must itself be Parcelable.
        // A null list written by writeTypedList comes back as null.
        list = parcel.createTypedArrayList(MediaModel.CREATOR);
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public MediaTemplatePipInfo() {

    }

    public static final Creator<MediaTemplatePipInfo> CREATOR = new Creator<MediaTemplatePipInfo>() {
        @Override
        public MediaTemplatePipInfo createFromParcel(Parcel in) {
            return new MediaTemplatePipInfo(in);
        }

        @Override
        public MediaTemplatePipInfo[] newArray(int size) {
            return new MediaTemplatePipInfo[size];
        }
    };

    public String getChooseId() {
        return chooseId;
    }

    public String getLimitAddText() {
        return limitAddText;
    }

    public String getLimitClickText() {
        return limitClickText;
    }

    public String getLimitFullText() {
        return limitFullText;
    }

    public List<MediaModel> getList() {
        return list;
    }

    public String getTemplateTtTitle() {
        return templateTtTitle;
    }

    public String getTemplateTtid() {
        return templateTtid;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public void setLimitAddText(String limitAddText) {
        this.limitAddText = limitAddText;
    }

    public void setLimitClickText(String limitClickText) {
        this.limitClickText = limitClickText;
    }

    public void setLimitFullText(String limitFullText) {
        this.limitFullText = limitFullText;
    }

    public void setList(List<MediaModel> list) {
        this.list = list;
    }

    public void setTemplateTtTitle(String templateTtTitle) {
        this.templateTtTitle = templateTtTitle;
    }

    public void setTemplateTtid(String templateTtid) {
        this.templateTtid = templateTtid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(limitAddText);
        dest.writeString(limitClickText);
        dest.writeString(limitFullText);
        dest.writeString(chooseId);
        dest.writeString(templateTtid);
        dest.writeString(templateTtTitle);
        dest.writeTypedList(list);
    }
}
