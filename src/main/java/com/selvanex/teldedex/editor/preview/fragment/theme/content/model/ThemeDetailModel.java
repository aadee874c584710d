/*
 * Describes one theme entry as an effect model with an extra item-type value, built through a
 * fluent Builder whose setters each store one field and return the builder for chaining. build()
 * passes the builder to the private constructor, which copies every stored value onto the
 * inherited fields: the three download flags through setters and the rest by direct assignment.
 * Fields never set on the builder keep Java defaults: 0, false or null.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.content.model;

import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

public class ThemeDetailModel extends EffectInfoModel {
    /**
     * Set only by the constructor and by clone. There is no setter, so it is fixed once built.
     */
    private int themeItemType;

    private ThemeDetailModel(Builder builder) {
        this.mTemplateId = builder.mTemplateId;
        this.mName = builder.mName;
        this.mPath = builder.mPath;
        this.mType = builder.mType;
        this.mTCID = builder.mTCID;
        this.mFavorite = builder.mFavorite;
        this.strSceneName = builder.strSceneName;
        this.setDownloaded(builder.isDownloaded);
        this.setbNeedDownload(builder.bNeedDownload);
        this.setDownloading(builder.isDownloading);
        this.mThumbUrl = builder.mThumbUrl;
        this.themeItemType = builder.themeItemType;
    }

    public int getThemeItemType() {
        return themeItemType;
    }

    /**
     * Copies through the parent's clone, then sets themeItemType on the copy explicitly so the
     * copy carries this entry's item type.
     */
    public ThemeDetailModel clone() {
        ThemeDetailModel themeDetailModel = (ThemeDetailModel) super.clone();
        themeDetailModel.themeItemType = this.themeItemType;
        return themeDetailModel;
    }

    /**
     * Holds values until build(). One builder can build several models, and each model takes the
     * values current at that call.
     */
    public static final class Builder {
        private long mTemplateId;
        private String mName;
        private String mPath;
        private String mType;
        private String mTCID;
        private int mFavorite;
        private String strSceneName;
        private boolean isDownloaded;
        private boolean bNeedDownload;
        private boolean isDownloading;
        private String mThumbUrl;
        private int themeItemType;

        public Builder templateId(long templateId) {
            this.mTemplateId = templateId;
            return this;
        }

        public Builder name(String name) {
            this.mName = name;
            return this;
        }

        public Builder path(String path) {
            this.mPath = path;
            return this;
        }

        public Builder type(String type) {
            this.mType = type;
            return this;
        }

        public Builder tcid(String tcid) {
            this.mTCID = tcid;
            return this;
        }

        public Builder favorite(int favorite) {
            this.mFavorite = favorite;
            return this;
        }

        public Builder sceneName(String sceneName) {
            this.strSceneName = sceneName;
            return this;
        }

        public Builder isDownloaded(boolean isDownloaded) {
            this.isDownloaded = isDownloaded;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.bNeedDownload = needDownload;
            return this;
        }

        public Builder isDownloading(boolean isDownloading) {
            this.isDownloading = isDownloading;
            return this;
        }

        public Builder thumbUrl(String thumbUrl) {
            this.mThumbUrl = thumbUrl;
            return this;
        }

        public Builder themeItemType(int themeItemType) {
            this.themeItemType = themeItemType;
            return this;
        }

        public ThemeDetailModel build() {
            return new ThemeDetailModel(this);
        }
    }
}
