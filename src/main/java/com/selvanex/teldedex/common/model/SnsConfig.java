/*
 * Holds feature switches as mutable booleans with defaults, read through getters and changed
 * through setters. The community and login checks also consult the AppConfig singleton, so their
 * results can change without any setter being called here.
 */
package com.selvanex.teldedex.common.model;

import unnamed.AppConfig;

public class SnsConfig {
    /**
     * Defaults: community, hot video and explore video start enabled; the remaining flags start
     * disabled until a setter changes them.
     */
    private boolean isCommunityFeatureEnable = true;
    private boolean isHotVideoEnable = true;
    private boolean isExploreVideoEnable = true;
    private boolean isLBSVideoEnable = false;
    private boolean isMessageTabEnable = false;
    private boolean isMinComunityEnable = false;
    private boolean isHalfCommEnable = false;

    public boolean isCommunitySupport() {
        // The AppConfig gate wins: when it disallows community, the result is false even if
        // isCommunityFeatureEnable is true.
        if (!AppConfig.getInstance().isCommunityAllowed()) {
            return false;
        }
        return isCommunityFeatureEnable;
    }

    public boolean isExploreVideoEnable() {
        return isExploreVideoEnable;
    }

    public boolean isHalfCommSupport() {
        return isHalfCommEnable;
    }

    public boolean isHotVideoEnable() {
        return isHotVideoEnable;
    }

    public boolean isLBSVideoEnable() {
        return isLBSVideoEnable;
    }

    public boolean isLoginSupport() {
        // True whenever AppConfig allows login; otherwise it falls back to isCommunitySupport.
        // Example: login disallowed, community allowed, flag true gives true.
        return AppConfig.getInstance().isLoginAllowed() ? true : isCommunitySupport();
    }

    public boolean isMessageTabSupport() {
        return isMessageTabEnable;
    }

    /**
     * Unlike isCommunitySupport, this returns the raw flag and skips the AppConfig gate.
     */
    public boolean isOpenCommunityEnabled() {
        return isCommunityFeatureEnable;
    }

    public void setCommunityFeatureEnable(boolean isCommunityFeatureEnable) {
        this.isCommunityFeatureEnable = isCommunityFeatureEnable;
    }

    public void setExploreVideoEnable(boolean isExploreVideoEnable) {
        this.isExploreVideoEnable = isExploreVideoEnable;
    }

    public void setHalfCommEnable(boolean isHalfCommEnable) {
        this.isHalfCommEnable = isHalfCommEnable;
    }

    public void setHotVideoEnable(boolean isHotVideoEnable) {
        this.isHotVideoEnable = isHotVideoEnable;
    }

    public void setLBSVideoEnable(boolean isLBSVideoEnable) {
        this.isLBSVideoEnable = isLBSVideoEnable;
    }

    public void setMessageTabEnable(boolean isMessageTabEnable) {
        this.isMessageTabEnable = isMessageTabEnable;
    }

    public void setMinCommunityEnable(boolean isMinComunityEnable) {
        this.isMinComunityEnable = isMinComunityEnable;
    }
}
