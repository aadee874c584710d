package com.selvanex.teldedex.router.editor.gallery;

/**
 * What the gallery is opened for, carried in the pass-through URL: the source mode, whether it
 * starts a new project, the action after picking (0 edit, 2 add clips, 9 extract music), the
 * caller's magic code, the entry the gallery was opened from and whether the project is an MV
 * project. Callers further down the chain may also send the default image duration, the
 * activity id, the gallery type and the bounds of the selection count.
 */
public class GalleryIntentInfo {
    private int sourceMode;
    private boolean newPrj;
    private int action;
    private long magicCode;
    private int galleryEnter;
    private boolean mvProject;
    private int imageDuration;
    private String activityId;
    private int galleryType;
    private int limitRangeCount;
    private int minRangeCount;

    public int getSourceMode() {
        return sourceMode;
    }

    public boolean isNewPrj() {
        return newPrj;
    }

    public int getAction() {
        return action;
    }

    public int getGalleryEnter() {
        return galleryEnter;
    }

    public boolean isMvProject() {
        return mvProject;
    }

    public int getImageDuration() {
        return imageDuration;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getGalleryType() {
        return galleryType;
    }

    public int getLimitRangeCount() {
        return limitRangeCount;
    }

    public int getMinRangeCount() {
        return minRangeCount;
    }

    public static class Builder {
        private final GalleryIntentInfo info = new GalleryIntentInfo();

        public Builder setSourceMode(int sourceMode) {
            info.sourceMode = sourceMode;
            return this;
        }

        public Builder setNewPrj(boolean newPrj) {
            info.newPrj = newPrj;
            return this;
        }

        public Builder setAction(int action) {
            info.action = action;
            return this;
        }

        public Builder setMagicCode(long magicCode) {
            info.magicCode = magicCode;
            return this;
        }

        public Builder setGalleryEnter(int galleryEnter) {
            info.galleryEnter = galleryEnter;
            return this;
        }

        public Builder setMvProject(boolean mvProject) {
            info.mvProject = mvProject;
            return this;
        }

        public Builder setActivityId(String activityId) {
            info.activityId = activityId;
            return this;
        }

        public Builder setLimitRangeCount(int limitRangeCount) {
            info.limitRangeCount = limitRangeCount;
            return this;
        }

        public GalleryIntentInfo build() {
            return info;
        }
    }
}
