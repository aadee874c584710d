package com.selvanex.teldedex.sdk.model.template;

import java.io.Serializable;

/**
 * A template as the store lists it: ids (ttid, category tcid), texts, urls, size, scene and the
 * download state. nMark holds flags: 1 new, 2 hot, 4 recommended.
 */
public class TemplateInfo implements Serializable {

    public static final int MARK_NEW = 1;
    public static final int MARK_HOT = 2;
    public static final int MARK_RECOMMEND = 4;

    public String ttid;
    public String tcid;
    public int nState;
    public int nMark;
    public int nSize;
    public String strTitle;
    public String strIntro;
    public String strIcon;
    public String strUrl;
    public String strPreviewurl;
    public String strVer;
    public String strBannerUrl;
    public String strScene;
    public String strSceneCode;
    public String strSceneName;
    public String strSceneIcon;
    public String templateExtend;

    public boolean isRecommendItem() {
        return (nMark & MARK_RECOMMEND) == MARK_RECOMMEND;
    }

    @Override
    public String toString() {
        return "TemplateInfo{ttid=" + ttid + ", tcid=" + tcid + ", title=" + strTitle + ", state=" + nState + '}';
    }
}
