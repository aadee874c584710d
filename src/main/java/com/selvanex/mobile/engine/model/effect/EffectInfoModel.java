package com.selvanex.mobile.engine.model.effect;

/** A template offered in an effect list: its ID, name, file, thumbnail and download state. */
public class EffectInfoModel implements Cloneable {
    public long mTemplateId;
    public String mName;
    public String mPath;
    public String mThumbUrl;
    public String mType;
    public String strSceneName;
    public int mChildIndex;
    private String mUrl;
    private int mConfigureCount;
    private boolean downloaded;
    private boolean downloading;
    private boolean bNeedDownload;

    public EffectInfoModel() {
    }

    public EffectInfoModel(long templateId, String path) {
        this.mTemplateId = templateId;
        this.mPath = path;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String url) {
        this.mUrl = url;
    }

    public int getmConfigureCount() {
        return mConfigureCount;
    }

    public void setmConfigureCount(int count) {
        this.mConfigureCount = count;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isbNeedDownload() {
        return bNeedDownload;
    }

    public void setbNeedDownload(boolean needDownload) {
        this.bNeedDownload = needDownload;
    }

    /** The template category (tcid) the entry was listed under. */
    public String mTCID;
    /** 1 when the user marked the template a favourite. */
    public int mFavorite;

    /** A copy of the entry with the same runtime class. */
    @Override
    public EffectInfoModel clone() {
        try {
            return (EffectInfoModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
