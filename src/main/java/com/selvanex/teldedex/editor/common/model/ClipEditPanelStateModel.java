package com.selvanex.teldedex.editor.common.model;

import com.selvanex.mobile.engine.model.effect.EffectPropData;

/**
 * A clip's state as the clip edit panel shows it: whether it is an image, whether its audio and
 * image animation are on, and the parameter values of one effect group.
 */
public class ClipEditPanelStateModel {
    private boolean imageClip;
    private boolean bAudioEnable;
    private boolean bAnimEnable;
    private int groupId;
    private EffectPropData[] mClipParamDatas;

    public boolean isImageClip() {
        return imageClip;
    }

    public void setImageClip(boolean imageClip) {
        this.imageClip = imageClip;
    }

    public boolean isbAudioEnable() {
        return bAudioEnable;
    }

    public void setbAudioEnable(boolean bAudioEnable) {
        this.bAudioEnable = bAudioEnable;
    }

    public boolean isbAnimEnable() {
        return bAnimEnable;
    }

    public void setbAnimEnable(boolean bAnimEnable) {
        this.bAnimEnable = bAnimEnable;
    }

    public int getGroupId() {
        return groupId;
    }

    public EffectPropData[] getmClipParamDatas() {
        return mClipParamDatas;
    }

    public void setClipParams(int groupId, EffectPropData[] clipParamDatas) {
        this.groupId = groupId;
        this.mClipParamDatas = clipParamDatas;
    }
}
