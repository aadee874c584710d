package com.bradalio.gallery.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

/**
 * One picked media item of the gallery: its file (or remote URL until downloaded), source type
 * (0 video, 1 photo, 2 gif/remote video...), duration in ms, the range used from the file, crop and
 * rotation, and the template it came from. Two models are equal when they have the same id, file
 * and source type (copies such as a trimmed one included), so a selection can be looked up
 * across pages while the empty slots of a template stay apart.
 */
public class MediaModel implements Parcelable {
    private String id;
    private String filePath;
    private String rawFilepath;
    private int sourceType;
    private long duration;
    private long pitDuration;
    private GRange rangeInFile;
    private GRange cropRange;
    private int rotation;
    private Boolean cropped;
    private RectF cropRect;
    private EeyeFulTempInfo eeyeFulTempInfo;
    private String eyefulId;
    private String netCoverUrl;
    private boolean needDownload;
    private String name;
    private int order;
    private String dateText;
    private int mediaViewType;

    public MediaModel() {
    }

    protected MediaModel(Parcel in) {
        id = in.readString();
        filePath = in.readString();
        rawFilepath = in.readString();
        sourceType = in.readInt();
        duration = in.readLong();
        pitDuration = in.readLong();
        rangeInFile = in.readParcelable(GRange.class.getClassLoader());
        cropRange = in.readParcelable(GRange.class.getClassLoader());
        rotation = in.readInt();
        byte croppedFlag = in.readByte();
        cropped = croppedFlag == 0 ? null : croppedFlag == 1;
        cropRect = in.readParcelable(RectF.class.getClassLoader());
        eeyeFulTempInfo = in.readParcelable(EeyeFulTempInfo.class.getClassLoader());
        eyefulId = in.readString();
        netCoverUrl = in.readString();
        needDownload = in.readByte() != 0;
        name = in.readString();
        order = in.readInt();
        dateText = in.readString();
        mediaViewType = in.readInt();
    }

    private MediaModel(Builder builder) {
        id = builder.id;
        filePath = builder.filePath;
        rawFilepath = builder.rawFilepath;
        sourceType = builder.sourceType;
        duration = builder.duration;
        pitDuration = builder.pitDuration;
        rangeInFile = builder.rangeInFile;
        cropRange = builder.cropRange;
        rotation = builder.rotation;
        eeyeFulTempInfo = builder.eeyeFulTempInfo;
        eyefulId = builder.eyefulId;
        netCoverUrl = builder.netCoverUrl;
        needDownload = builder.needDownload;
        name = builder.name;
        order = builder.order;
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRawFilepath() {
        return rawFilepath;
    }

    public void setRawFilepath(String rawFilepath) {
        this.rawFilepath = rawFilepath;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPitDuration() {
        return pitDuration;
    }

    public GRange getRangeInFile() {
        return rangeInFile;
    }

    public void setRangeInFile(GRange rangeInFile) {
        this.rangeInFile = rangeInFile;
    }

    public GRange getCropRange() {
        return cropRange;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Boolean isCropped() {
        return cropped;
    }

    public void setCropped(Boolean cropped) {
        this.cropped = cropped;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
    }

    public EeyeFulTempInfo getEeyeFulTempInfo() {
        return eeyeFulTempInfo;
    }

    public void setEeyeFulTempInfo(EeyeFulTempInfo eeyeFulTempInfo) {
        this.eeyeFulTempInfo = eeyeFulTempInfo;
    }

    public String getEyefulId() {
        return eyefulId;
    }

    public void setEyefulId(String eyefulId) {
        this.eyefulId = eyefulId;
    }

    public String getNetCoverUrl() {
        return netCoverUrl;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** The day the media was taken or added, e.g. "2024-05-01"; the grid groups rows by it. */
    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    /** How a template board shows this slot (filled, empty seat, locked...). */
    public int getMediaViewType() {
        return mediaViewType;
    }

    public void setMediaViewType(int mediaViewType) {
        this.mediaViewType = mediaViewType;
    }

    /**
     * Empties a template slot: the file, its range, crop, rotation and template go; the slot's id,
     * source type and pit duration stay.
     */
    public void clearMedia() {
        filePath = null;
        rawFilepath = null;
        duration = 0;
        rangeInFile = null;
        cropRange = null;
        cropped = null;
        cropRect = null;
        rotation = 0;
        eeyeFulTempInfo = null;
        eyefulId = null;
        netCoverUrl = null;
        name = null;
        order = 0;
    }

    /**
     * A copy of this model; the ranges are copied too, so changing them on one does not change
     * the other.
     */
    public MediaModel copy() {
        MediaModel model = new MediaModel();
        model.coverItem(this);
        return model;
    }

    /**
     * Takes over every value of the other model (a slot swap on the template boards).
     */
    public void coverItem(MediaModel other) {
        if (other == null) {
            return;
        }
        id = other.id;
        filePath = other.filePath;
        rawFilepath = other.rawFilepath;
        sourceType = other.sourceType;
        duration = other.duration;
        pitDuration = other.pitDuration;
        rangeInFile = other.rangeInFile == null ? null : new GRange(other.rangeInFile.getLeftValue(), other.rangeInFile.getRightValue());
        cropRange = other.cropRange == null ? null : new GRange(other.cropRange.getLeftValue(), other.cropRange.getRightValue());
        rotation = other.rotation;
        cropped = other.cropped;
        cropRect = other.cropRect == null ? null : new RectF(other.cropRect);
        eeyeFulTempInfo = other.eeyeFulTempInfo;
        eyefulId = other.eyefulId;
        netCoverUrl = other.netCoverUrl;
        needDownload = other.needDownload;
        name = other.name;
        order = other.order;
        dateText = other.dateText;
        mediaViewType = other.mediaViewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaModel)) {
            return false;
        }
        MediaModel other = (MediaModel) o;
        return sourceType == other.sourceType
                && (id == null ? other.id == null : id.equals(other.id))
                && (filePath == null ? other.filePath == null : filePath.equals(other.filePath));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * sourceType + (id == null ? 0 : id.hashCode())) + (filePath == null ? 0 : filePath.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(filePath);
        dest.writeString(rawFilepath);
        dest.writeInt(sourceType);
        dest.writeLong(duration);
        dest.writeLong(pitDuration);
        dest.writeParcelable(rangeInFile, flags);
        dest.writeParcelable(cropRange, flags);
        dest.writeInt(rotation);
        dest.writeByte((byte) (cropped == null ? 0 : cropped ? 1 : 2));
        dest.writeParcelable(cropRect, flags);
        dest.writeParcelable(eeyeFulTempInfo, flags);
        dest.writeString(eyefulId);
        dest.writeString(netCoverUrl);
        dest.writeByte((byte) (needDownload ? 1 : 0));
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeString(dateText);
        dest.writeInt(mediaViewType);
    }

    public static class Builder {
        private String id;
        private String filePath;
        private String rawFilepath;
        private int sourceType;
        private long duration;
        private long pitDuration;
        private GRange rangeInFile;
        private GRange cropRange;
        private int rotation;
        private EeyeFulTempInfo eeyeFulTempInfo;
        private String eyefulId;
        private String netCoverUrl;
        private boolean needDownload;
        private String name;
        private int order;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder rawFilepath(String rawFilepath) {
            this.rawFilepath = rawFilepath;
            return this;
        }

        public Builder sourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder pitDuration(long pitDuration) {
            this.pitDuration = pitDuration;
            return this;
        }

        public Builder rangeInFile(GRange rangeInFile) {
            this.rangeInFile = rangeInFile;
            return this;
        }

        public Builder cropRange(GRange cropRange) {
            this.cropRange = cropRange;
            return this;
        }

        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder eeyeFulTempInfo(EeyeFulTempInfo eeyeFulTempInfo) {
            this.eeyeFulTempInfo = eeyeFulTempInfo;
            return this;
        }

        public Builder eyefulId(String eyefulId) {
            this.eyefulId = eyefulId;
            return this;
        }

        public Builder netCoverUrl(String netCoverUrl) {
            this.netCoverUrl = netCoverUrl;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder order(int order) {
            this.order = order;
            return this;
        }

        public MediaModel build() {
            return new MediaModel(this);
        }
    }
}
