package unnamed;

import com.bradalio.gallery.model.MediaSpeedInfo;
import com.bradalio.gallery.model.MediaTemplatePipInfo;

/**
 * What the gallery is opened for: which media it shows (source mode 0 all, 1 video, 2 photo),
 * how many items may be picked, the video duration bounds in ms (0 for none), whether several
 * items are picked, the preview and crop switches, the folders it writes to and the template
 * board it shows (speed or PIP slots). Built by the host before the gallery fragment is made.
 */
public class GalleryConfig {
    /** Columns of the media grids. */
    public static int gridSpanCount = 4;

    public enum GalleryType {
        GALLERY_TYPE_BOARD_NORAML,
        GALLERY_TYPE_BOARD_SPEED,
        GALLERY_TYPE_TEMPLATE_PIP,
        GALLERY_TYPE_COLLAGE
    }

    public enum GalleryFrom {
        GALLERY_FROM_NORAML,
        GALLERY_FROM_TEMPLATE_CLOUD_VIDEO
    }

    private String countryCode;
    private boolean clickGuardEnabled;
    private boolean debugMode;
    private int sourceMode;
    private int minSelectCount;
    private int maxSelectCount;
    private int minVideoDuration;
    private int maxVideoDuration;
    private boolean mvProject;
    private boolean multiSelectEnabled;
    private boolean folderSwitchEnabled;
    private boolean showPreview;
    private boolean creationEnabled;
    private String mediaPath;
    private String eeyefulPath;
    private String appDataPath;
    private String exportImagePath;
    private String cameraPath;
    private GalleryType galleryType;
    private GalleryFrom galleryFrom;
    private MediaSpeedInfo speedInfo;
    private MediaTemplatePipInfo templatePipInfo;
    private boolean multiShow;
    private boolean videoTrim;
    private int galleryFeatureFlag;
    private int showTitle;
    private int galleryDisplayFlag;
    private int proVersionAbTest;
    private boolean cropEnabled;
    private long clickInterval;
    private int selectMode;
    private String cachePath;
    /** Whether picked images are compressed into the cache on import (else copied as they are). */
    private boolean compressEnabled;
    /** Folder, under the storage root, that holds compressed copies of picked images. */
    private String cacheDirName;
    /** Size of those copies: 0 for 1080x720, 1 for 1920x1080, any other value for 640x480. */
    private int imageSizeLevel;
    /** Whether the gallery offers a camera entry, and the folder its shots go to. */
    private boolean cameraEnabled;
    private String cameraDirPath;
    private boolean storyboardShown;
    private boolean eeyefulEnabled;
    /** The remote gallery and camera modes, and their overseas variants. */
    private int galleryMode;
    private int galleryOverseasMode;
    private int cameraMode;
    private int cameraOverseasMode;

    private GalleryConfig() {
        galleryType = GalleryType.GALLERY_TYPE_BOARD_NORAML;
        galleryFrom = GalleryFrom.GALLERY_FROM_NORAML;
        minSelectCount = 1;
        maxSelectCount = -1;
        multiSelectEnabled = true;
        showPreview = true;
        multiShow = true;
        cropEnabled = true;
        compressEnabled = true;
        cacheDirName = "/.gallery/cache/";
        imageSizeLevel = 0;
    }

    public String getCacheDirName() {
        return cacheDirName;
    }

    public int getImageSizeLevel() {
        return imageSizeLevel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getSourceMode() {
        return sourceMode;
    }

    public int getMinSelectCount() {
        return minSelectCount;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    public boolean isMvProject() {
        return mvProject;
    }

    public boolean isMultiSelectEnabled() {
        return multiSelectEnabled;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getEeyefulPath() {
        return eeyefulPath;
    }

    public GalleryType getGalleryType() {
        return galleryType;
    }

    public MediaTemplatePipInfo getTemplatePipInfo() {
        return templatePipInfo;
    }

    public int getGalleryFeatureFlag() {
        return galleryFeatureFlag;
    }

    public int getGalleryDisplayFlag() {
        return galleryDisplayFlag;
    }

    public int getProVersionAbTest() {
        return proVersionAbTest;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public String getCachePath() {
        return cachePath;
    }

    /** The speed board's slots when the gallery fills a kit template, else null. */
    public MediaSpeedInfo getMediaSpeedInfo() {
        return speedInfo;
    }

    public int getMaxDuration() {
        return maxVideoDuration;
    }

    /** Rotating, like cropping, edits the frame: the trim screen offers both or neither. */
    public boolean isRotateEnabled() {
        return cropEnabled;
    }

    /**
     * True when one more item may be picked after count items: always with no upper bound (-1),
     * otherwise below maxSelectCount.
     */
    public boolean canSelectMore(int count) {
        if (!multiSelectEnabled) {
            return count < 1;
        }
        return maxSelectCount < 0 || count < maxSelectCount;
    }

    public static class Builder {
        private final GalleryConfig config = new GalleryConfig();

        public Builder setCountryCode(String countryCode) {
            config.countryCode = countryCode;
            return this;
        }

        public Builder setClickGuardEnabled(boolean clickGuardEnabled) {
            config.clickGuardEnabled = clickGuardEnabled;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setSourceMode(int sourceMode) {
            config.sourceMode = sourceMode;
            return this;
        }

        public Builder setMinSelectCount(int minSelectCount) {
            config.minSelectCount = minSelectCount;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            config.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setMinVideoDuration(int minVideoDuration) {
            config.minVideoDuration = minVideoDuration;
            return this;
        }

        public Builder setMaxVideoDuration(int maxVideoDuration) {
            config.maxVideoDuration = maxVideoDuration;
            return this;
        }

        public Builder setMvProject(boolean mvProject) {
            config.mvProject = mvProject;
            return this;
        }

        public Builder setMultiSelectEnabled(boolean multiSelectEnabled) {
            config.multiSelectEnabled = multiSelectEnabled;
            return this;
        }

        public Builder setFolderSwitchEnabled(boolean folderSwitchEnabled) {
            config.folderSwitchEnabled = folderSwitchEnabled;
            return this;
        }

        public Builder setShowPreview(boolean showPreview) {
            config.showPreview = showPreview;
            return this;
        }

        public Builder setCreationEnabled(boolean creationEnabled) {
            config.creationEnabled = creationEnabled;
            return this;
        }

        public Builder setMediaPath(String mediaPath) {
            config.mediaPath = mediaPath;
            return this;
        }

        public Builder setEeyefulPath(String eeyefulPath) {
            config.eeyefulPath = eeyefulPath;
            return this;
        }

        public Builder setAppDataPath(String appDataPath) {
            config.appDataPath = appDataPath;
            return this;
        }

        public Builder setExportImagePath(String exportImagePath) {
            config.exportImagePath = exportImagePath;
            return this;
        }

        public Builder setCameraPath(String cameraPath) {
            config.cameraPath = cameraPath;
            return this;
        }

        public Builder setGalleryType(GalleryType galleryType) {
            config.galleryType = galleryType;
            return this;
        }

        public Builder setGalleryFrom(GalleryFrom galleryFrom) {
            config.galleryFrom = galleryFrom;
            return this;
        }

        public Builder setSpeedInfo(MediaSpeedInfo speedInfo) {
            config.speedInfo = speedInfo;
            return this;
        }

        public Builder setTemplatePipInfo(MediaTemplatePipInfo templatePipInfo) {
            config.templatePipInfo = templatePipInfo;
            return this;
        }

        public Builder setMultiShow(boolean multiShow) {
            config.multiShow = multiShow;
            return this;
        }

        public Builder setVideoTrim(boolean videoTrim) {
            config.videoTrim = videoTrim;
            return this;
        }

        public Builder setGalleryFeatureFlag(int galleryFeatureFlag) {
            config.galleryFeatureFlag = galleryFeatureFlag;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        public Builder setGalleryDisplayFlag(int galleryDisplayFlag) {
            config.galleryDisplayFlag = galleryDisplayFlag;
            return this;
        }

        public Builder setProVersionAbTest(int proVersionAbTest) {
            config.proVersionAbTest = proVersionAbTest;
            return this;
        }

        public Builder setCropEnabled(boolean cropEnabled) {
            config.cropEnabled = cropEnabled;
            return this;
        }

        public Builder setClickInterval(long clickInterval) {
            config.clickInterval = clickInterval;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            config.selectMode = selectMode;
            return this;
        }

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder showCameraEntry(boolean cameraEnabled) {
            config.cameraEnabled = cameraEnabled;
            return this;
        }

        public Builder showStoryboard(boolean storyboardShown) {
            config.storyboardShown = storyboardShown;
            return this;
        }

        public Builder cameraDirPath(String cameraDirPath) {
            config.cameraDirPath = cameraDirPath;
            return this;
        }

        public Builder eeyefulEnabled(boolean eeyefulEnabled) {
            config.eeyefulEnabled = eeyefulEnabled;
            return this;
        }

        public Builder galleryMode(int galleryMode) {
            config.galleryMode = galleryMode;
            return this;
        }

        public Builder galleryOverseasMode(int galleryOverseasMode) {
            config.galleryOverseasMode = galleryOverseasMode;
            return this;
        }

        public Builder cameraMode(int cameraMode) {
            config.cameraMode = cameraMode;
            return this;
        }

        public Builder cameraOverseasMode(int cameraOverseasMode) {
            config.cameraOverseasMode = cameraOverseasMode;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
