package com.selvanex.teldedex.sdk.model.editor;

import android.graphics.Bitmap;

import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

/**
 * One item of a storyboard strip: a clip (source, thumbnail, rotation, duration, order), a style
 * effect, or a font with its template.
 */
public class StoryBoardItemInfo {

    public Bitmap bmpThumbnail;
    public String mSourcePath;
    public int mRotation;
    public long lDuration;
    public int orderNo;
    public boolean isVideo;
    public boolean isGif;
    public long lTemplateId;
    public EffectInfoModel mEffectInfo;
    public TemplateInfo mFontInfo;
    public String mFontName;
    public String mFontPath;
}
