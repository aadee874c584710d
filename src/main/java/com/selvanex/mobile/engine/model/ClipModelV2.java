/*
 * Holds the editing state of one timeline clip: source and trim ranges, audio and tone settings,
 * transition and filter info, and three arrays of effect parameters for the clip, its background
 * and adjustments. The background array is read by position to derive blur, colours, colour angle
 * and animation. Whenever either of clipParamData and clipBgParamData is set, entries 0 and 2 are
 * copied from the new array into the other, so the setter called last decides those values. clone
 * builds a separate copy, while save overwrites this model in place from another one; both copy
 * the arrays and key frames element by element. Static helpers clone lists of models and compare
 * tone between two lists by unique id.
 */
package com.selvanex.mobile.engine.model;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;

import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.kit.KitClipAttribute;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.model.clip.ClipKeyFrameModel;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;

import java.util.ArrayList;
import java.util.List;

/**
 * Object.clone gives a field-by-field copy first; clone then replaces each mutable member it
 * handles with its own copy.
 */
public class ClipModelV2 implements Cloneable {

    /**
     * Role of the clip in the sequence; a new model starts as NORMAL.
     */
    public enum ClipType {
        NORMAL,  //普通类型
        THEME_START, //片头类型
        THEME_END,
        UNKNOWN
    }

    public static final String ENGINE_ID_THEME_START = "THEME_START";
    public static final String ENGINE_ID_THEME_END = "THEME_END";
    private String mClipFilePath; //转码后路径
    public String mClipSourceFilePath; //原始路径
    private int srcStart; //原始截取起始位置
    private int srcLength;//原始截取长度
    private int clipTrimStart; //裁剪起始位置
    private int clipTrimLength;//裁剪长度
    private String uniqueId;
    private long createTime = 0;
    private ClipType mType = ClipType.NORMAL;
    private boolean isVideo, isPipScene;
    private int rotateAngle;
    private boolean isMute;
    /**
     * A new model starts with a volume of 100 and a time scale of 1.0.
     */
    private int audioVolume = 100;
    private float timeScale = 1.0f;
    private float soundTone; // 语调
    private float soundToneReal;//实际语调
    private boolean keepTone;//音调不变
    private boolean isColorEffect = false;
    public boolean isNoiseRemoved; // 去除噪音
    private String imgBgPath; //背景资源
    /**
     * Neither clone nor save copies this object: a clone shares the same instance, and save leaves
     * the target's own instance in place.
     */
    private KitClipAttribute kitClipAttribute = new KitClipAttribute();
    private int kitRealLength;
    private int mirrorValue;
    private boolean bReversed;

    /**
     * The setters below never store null here; a null argument installs a fresh instance instead,
     * so the getters can be dereferenced without a check.
     */
    private CrossInfo crossInfo = new CrossInfo();
    private FilterInfo filterInfo = new FilterInfo();
    private FilterInfo fxFilterInfo = new FilterInfo();
    public VeMSize sourceSize = new VeMSize();
    /**
     * These arrays are read by index, so the meaning of each slot depends on the array's length
     * (see getBgColors and isBGAnimEnable).
     */
    private EffectPropData[] clipParamData; //片段参数
    private EffectPropData[] clipBgParamData; //背景参数
    private EffectPropData[] adjustParamData;

    // crop 是修改后的区域
    public RectF cropRect;
    private ArrayList<ClipKeyFrameModel> clipKeyFrameList;

    @Override
    public ClipModelV2 clone() throws CloneNotSupportedException {
        // After this line the copy still shares every array, list and object with this model; the
        // steps below swap in separate copies.
        ClipModelV2 model = (ClipModelV2) super.clone();
        model.crossInfo = this.crossInfo.shallowClone();
        model.filterInfo = this.filterInfo.shallowClone();
        model.fxFilterInfo = this.fxFilterInfo.shallowClone();
        // A new VeMSize with the same width and height, so resizing one model does not change the
        // other.
        model.sourceSize = new VeMSize(this.sourceSize.width, this.sourceSize.height);
        if (clipKeyFrameList != null) {
            ArrayList<ClipKeyFrameModel> keyFrameListCopy = new ArrayList<>();
            for (ClipKeyFrameModel keyframe : clipKeyFrameList) {
                // Each key frame is cloned, so editing key frames on the copy leaves this model's
                // list and its entries unchanged.
                keyFrameListCopy.add(keyframe.clone());
            }
            model.setClipKeyFrameList(keyFrameListCopy);
        }
        if (cropRect != null) {
            model.cropRect = new RectF(cropRect);
        }
        if (clipParamData != null) {
            int nLen = clipParamData.length;
            EffectPropData[] effectPropDatas = new EffectPropData[nLen];
            for (int i = 0; i < nLen; i++) {
                effectPropDatas[i] = clipParamData[i].clone();
            }
            // The copy's background array is cleared until setClipBgParamData runs below, so the
            // sync in setClipParamData cannot write into the original's background elements.
            model.clipBgParamData = null;
            model.setClipParamData(effectPropDatas);
        }
        // This runs after setClipParamData, so its sync copies entries 0 and 2 of the cloned
        // background into the cloned clip array. The copy therefore ends with clip entries 0 and 2
        // equal to background entries 0 and 2, even if they had drifted apart in this model.
        if (clipBgParamData != null) {
            int nLen = clipBgParamData.length;
            EffectPropData[] effectPropDatas = new EffectPropData[nLen];
            for (int i = 0; i < nLen; i++) {
                effectPropDatas[i] = clipBgParamData[i].clone();
            }
            model.setClipBgParamData(effectPropDatas);
        }
        // Adjust parameters take part in no sync, so a plain element-by-element copy is enough.
        if (adjustParamData != null) {
            int nLen = adjustParamData.length;
            EffectPropData[] effectPropDatas = new EffectPropData[nLen];
            for (int i = 0; i < nLen; i++) {
                effectPropDatas[i] = adjustParamData[i].clone();
            }
            model.setAdjustParamData(effectPropDatas);
        }
        return model;
    }


    /**
     * Returns null for a null list. If any clone throws, the loop stops and the list built so far
     * is returned, so the result can be shorter than the input.
     */
    public static List<ClipModelV2> cloneClipModelLists(List<ClipModelV2> clipModelList) {
        if (clipModelList == null)
            return null;
        List<ClipModelV2> ret = new ArrayList<ClipModelV2>();
        try {
            for (ClipModelV2 model : clipModelList) {
                ret.add(model.clone());
            }
        } catch (Throwable tr) {
        }

        return ret;
    }

    /**
     * Same as cloneClipModelLists, but clips for which isEndClipFilm is true are left out. A model
     * with a null file path throws inside the loop and ends it early.
     */
    public static List<ClipModelV2> cloneClipModelListsWithoutEndFilm(List<ClipModelV2> clipModelList) {
        if (clipModelList == null) {
            return null;
        }
        List<ClipModelV2> ret = new ArrayList<ClipModelV2>();
        try {
            for (ClipModelV2 model : clipModelList) {
                if (!model.isEndClipFilm()) {
                    ret.add(model.clone());
                }
            }
        } catch (Throwable tr) {
        }
        return ret;
    }

    /**
     * The colour angle is slot 11, read only when there are at least 12 entries; otherwise 0.
     */
    private int getBGColorAngel() {
        if (clipBgParamData != null && clipBgParamData.length >= 12) {
            return clipBgParamData[11].mValue;
        }
        return 0;
    }

    /**
     * The animation flag moves with the array layout: with 13 or more entries it is slot 12, with
     * 8 to 12 entries it is slot 7, and with fewer than 8 there is none. For example, a 12-entry
     * array is checked at slot 7.
     */
    private boolean isBGAnimEnable() {
        if (clipBgParamData == null) {
            return false;
        }
        if (clipBgParamData.length > 12) {
            return clipBgParamData[12].mValue > 0;
        } else if (clipBgParamData.length > 7) {
            return clipBgParamData[7].mValue > 0;
        }
        return false;
    }

    /**
     * Different sizes count as a change. Otherwise each source clip is matched to the first
     * destination clip with the same unique id, and a differing soundTone returns true. A source
     * clip with no match is skipped. A null clip or empty id met during the scan returns false at
     * once, even if a tone change would have been found later.
     */
    public static boolean isClipToneChange(List<ClipModelV2> srcClipModelList,
                                           List<ClipModelV2> destClipModelList) {
        if (srcClipModelList == null || destClipModelList == null) {
            return false;
        }
        int srcClipModelCount = srcClipModelList.size();
        int destClipModelCount = destClipModelList.size();
        if (srcClipModelCount != destClipModelCount) {
            return true;
        }
        for (int i = 0; i < srcClipModelCount; i++) {
            ClipModelV2 srcClip = srcClipModelList.get(i);
            if (srcClip == null || TextUtils.isEmpty(srcClip.getUniqueId())) {
                return false;
            }
            for (int j = 0; j < destClipModelCount; j++) {
                ClipModelV2 destClip = destClipModelList.get(j);
                if (destClip == null || TextUtils.isEmpty(destClip.getUniqueId())) {
                    return false;
                }
                if (srcClip.getUniqueId().equals(destClip.getUniqueId())) {
                    if (srcClip.getSoundTone() != destClip.getSoundTone()) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Colour and blur exclude each other through isColorEffect. In colour mode getBgBlur gives 0;
     * otherwise getBgColors gives {0, 0}.
     */
    public ClipBgData convertClipBgData() {
        ClipBgData clipBgData = new ClipBgData(isColorEffect,
                getBgColors(),
                getBGColorAngel(),
                getBgBlur(),
                isBGAnimEnable(),
                imgBgPath);
        return clipBgData;
    }

    public EffectPropData[] getAdjustParams() {
        return adjustParamData;
    }

    /**
     * Returns null when there are no adjust parameters; otherwise an int array of the same length
     * holding each entry's mValue in order.
     */
    public int[] getAdjustParams2Int() {
        int[] adjustParams = null;
        if (adjustParamData == null) {
            return adjustParams;
        }
        adjustParams = new int[adjustParamData.length];
        for (int i = 0; i < adjustParamData.length; i++) {
            adjustParams[i] = adjustParamData[i].mValue;
        }
        return adjustParams;
    }

    public int getAudioVolume() {
        return audioVolume;
    }

    /**
     * Slot 5 is a blur amount only when isColorEffect is false. In colour mode the same slot holds
     * the red part of the first colour. For example, a 6-entry array in non-colour mode returns
     * entry 5.
     */
    public int getBgBlur() {
        if (!isColorEffect) {
            if (clipBgParamData != null && clipBgParamData.length >= 6) {// 兼容模糊背景
                return clipBgParamData[5].mValue;
            }
        }
        return 0;
    }

    /**
     * Colours are built with Color.rgb from triples of slots, each value taken as 0 to 255. Fewer
     * than 8 entries, or colour mode off, falls through to the default.
     */
    public int[] getBgColors() {
        if (isColorEffect && clipBgParamData != null && clipBgParamData.length >= 8) {
            // 8 to 10 entries: one colour from slots 5, 6, 7.
            if (clipBgParamData.length < 11) {
                return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue, clipBgParamData[7].mValue)};
            } else if (clipBgParamData.length < 17) {
                return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue, clipBgParamData[7].mValue),
                        Color.rgb(clipBgParamData[8].mValue, clipBgParamData[9].mValue, clipBgParamData[10].mValue)};
            } else {
                // For 17 or more entries, the value at 16 picks the count. 1 gives one colour, 2
                // gives two, and any other value gives three.
                int editMode = clipBgParamData[16].mValue;
                if (editMode == 1) {
                    return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue, clipBgParamData[7].mValue)};
                } else if (editMode == 2) {
                    return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue, clipBgParamData[7].mValue),
                            Color.rgb(clipBgParamData[8].mValue, clipBgParamData[9].mValue, clipBgParamData[10].mValue)};
                } else {
                    // The three colours come in this order: slots 5-7, then 13-15, then 8-10, so
                    // the colour from 8-10 always comes last.
                    return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue, clipBgParamData[7].mValue),
                            Color.rgb(clipBgParamData[13].mValue, clipBgParamData[14].mValue, clipBgParamData[15].mValue),
                            Color.rgb(clipBgParamData[8].mValue, clipBgParamData[9].mValue, clipBgParamData[10].mValue)};
                }
            }
        }
        // Fallback of two zero entries, not an empty array, so callers get the same length as the
        // two-colour case.
        return new int[]{0, 0};
    }

    public EffectPropData[] getClipBgParamData() {
        return clipBgParamData;
    }

    public String getClipFilePath() {
        return mClipFilePath;
    }

    public String getClipImgBgPath() {
        return imgBgPath;
    }

    public ArrayList<ClipKeyFrameModel> getClipKeyFrameList() {
        return clipKeyFrameList;
    }

    public EffectPropData[] getClipParamData() {
        return clipParamData;
    }

    /**
     * One past the last trimmed position, e.g. start 1000 and length 2000 give 3000.
     */
    public int getClipTrimEnd() {
        return clipTrimStart + clipTrimLength;
    }

    public int getClipTrimLength() {
        return clipTrimLength;
    }

    public int getClipTrimStart() {
        return clipTrimStart;
    }

    // 裁剪有转场时，真实长度
    public int getClipTrueLength() {
        // Half the transition's real duration is taken off the trim length using integer division.
        // For example, a length of 3000 with a duration of 1000 gives 2500, and with a duration of
        // 999 it gives 3000 - 499 = 2501.
        if (crossInfo != null) {
            return clipTrimLength - crossInfo.getRealDuration() / 2;
        } else {
            return clipTrimLength;
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public CrossInfo getCrossInfo() {
        return crossInfo;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public FilterInfo getFxFilterInfo() {
        return fxFilterInfo;
    }

    public KitClipAttribute getKitClipAttribute() {
        return kitClipAttribute;
    }

    public int getKitRealLength() {
        return kitRealLength;
    }

    public int getMirrorValue() {
        return mirrorValue;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public float getSoundTone() {
        return soundTone;
    }

    public float getSoundToneReal() {
        return soundToneReal;
    }

    public VeMSize getSourceSize() {
        return sourceSize;
    }

    public int getSrcLength() {
        return srcLength;
    }

    public int getSrcStart() {
        return srcStart;
    }

    public float getTimeScale() {
        return timeScale;
    }

    public ClipType getType() {
        return mType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean hasFilterInfo() {
        // True when either filter has a non-empty path that differs from the fixed asset path
        // compared here; a filter set to exactly that path counts as none.
        return (!TextUtils.isEmpty(filterInfo.filterPath) && !TextUtils.equals(filterInfo.filterPath, "assets_android://teldedex/imageeffect/0x0400000000000000.xyt"))
                || (!TextUtils.isEmpty(fxFilterInfo.filterPath) && !TextUtils.equals(fxFilterInfo.filterPath, "assets_android://teldedex/imageeffect/0x0400000000000000.xyt"));
    }

    public boolean isColorEffect() {
        return isColorEffect;
    }

    /**
     * Exact content comparison against a fixed image path under the engine's files directory. It
     * throws if this model's file path is null.
     */
    public boolean isEndClipFilm() {
        String path = getClipFilePath();
        String key = EngineAssetPaths.getFilesDirPath() + "engine/ini/videox_default_clip_end_film_pic.png";
        return path.contentEquals(key);
    }

    public boolean isKeepTone() {
        return keepTone;
    }

    public boolean isMute() {
        return isMute;
    }

    public boolean isNoiseRemoved() {
        return isNoiseRemoved;
    }

    /**
     * Reads the position stored in the background parameters and checks for exactly a 10000 by
     * 10000 box centred at 5000, 5000. Any other size or centre returns false.
     */
    public boolean isOrgBgEffectPosInfo() {
        EffectPosInfo info = new EffectPosInfo();
        info.readClip(getClipBgParamData());
        return info.width == 10000 && info.height == 10000 && info.centerPosX == 5000 && info.centerPosY == 5000;
    }

    public boolean isPipScene() {
        return isPipScene;
    }

    public boolean isReversed() {
        return bReversed;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Copies another model into this one in place, so references to this object see the new state.
     * soundToneReal, kitClipAttribute and kitRealLength are not copied. The three parameter arrays
     * are assigned directly, so the setter sync between entries 0 and 2 does not run here.
     */
    public void save(ClipModelV2 sourceModel) {
        this.mClipFilePath = sourceModel.mClipFilePath;
        this.mClipSourceFilePath = sourceModel.mClipSourceFilePath;
        this.srcStart = sourceModel.srcStart;
        this.srcLength = sourceModel.srcLength;
        this.clipTrimStart = sourceModel.clipTrimStart;
        this.clipTrimLength = sourceModel.clipTrimLength;
        this.uniqueId = sourceModel.uniqueId;
        this.createTime = sourceModel.createTime;
        this.mType = sourceModel.mType;
        this.isVideo = sourceModel.isVideo;
        this.isPipScene = sourceModel.isPipScene;
        this.rotateAngle = sourceModel.rotateAngle;
        this.isMute = sourceModel.isMute;
        this.audioVolume = sourceModel.audioVolume;
        this.soundTone = sourceModel.soundTone;
        this.keepTone = sourceModel.keepTone;
        this.timeScale = sourceModel.timeScale;
        this.isColorEffect = sourceModel.isColorEffect;
        this.imgBgPath = sourceModel.imgBgPath;
        this.mirrorValue = sourceModel.mirrorValue;
        this.bReversed = sourceModel.bReversed;
        this.isNoiseRemoved = sourceModel.isNoiseRemoved;

        // A null crop in the source clears this model's crop instead of keeping the old one.
        if (sourceModel.cropRect != null) {
            this.cropRect = new RectF(sourceModel.cropRect);
        } else {
            this.cropRect = null;
        }
        // The arrays are handled in order. If cloning any element throws, the block ends there,
        // and the arrays not yet reached keep their previous values.
        try {
            if (sourceModel.clipParamData != null) {
                int nLen = sourceModel.clipParamData.length;
                EffectPropData[] effectPropDatas = new EffectPropData[nLen];
                for (int i = 0; i < nLen; i++) {
                    effectPropDatas[i] = sourceModel.clipParamData[i].clone();
                }
                this.clipParamData = effectPropDatas;
            } else {
                this.clipParamData = null;
            }
            if (sourceModel.clipBgParamData != null) {
                int nLen = sourceModel.clipBgParamData.length;
                EffectPropData[] effectPropDatas = new EffectPropData[nLen];
                for (int i = 0; i < nLen; i++) {
                    effectPropDatas[i] = sourceModel.clipBgParamData[i].clone();
                }
                this.clipBgParamData = effectPropDatas;
            } else {
                this.clipBgParamData = null;
            }

            if (sourceModel.adjustParamData != null) {
                int nLen = sourceModel.adjustParamData.length;
                EffectPropData[] effectPropDatas = new EffectPropData[nLen];
                for (int i = 0; i < nLen; i++) {
                    effectPropDatas[i] = sourceModel.adjustParamData[i].clone();
                }
                this.adjustParamData = effectPropDatas;
            } else {
                this.adjustParamData = null;
            }
        } catch (Throwable tr) {

        }

        // These copy into the existing objects rather than swapping references, so anything
        // already holding them through the getters sees the new values.
        this.crossInfo.save(sourceModel.crossInfo);
        this.filterInfo.save(sourceModel.filterInfo);
        this.fxFilterInfo.save(sourceModel.fxFilterInfo);
        // Unlike the members above, the size object is replaced, so an earlier reference from
        // getSourceSize keeps the old values.
        this.sourceSize = new VeMSize(sourceModel.sourceSize.width, sourceModel.sourceSize.height);
        if (sourceModel.clipKeyFrameList != null) {
            ArrayList<ClipKeyFrameModel> keyFrameListCopy = new ArrayList<>();
            try {
                for (ClipKeyFrameModel keyframe : sourceModel.clipKeyFrameList) {
                    // If a key frame fails to clone, the list keeps the frames copied before it
                    // and is still assigned below.
                    keyFrameListCopy.add(keyframe.clone());
                }
            } catch (Throwable tr) {

            }
            this.clipKeyFrameList = keyFrameListCopy;
        } else {
            this.clipKeyFrameList = null;
        }
    }

    public void setAdjustParamData(EffectPropData[] adjustParamData) {
        this.adjustParamData = adjustParamData;
    }

    public void setAudioVolume(int audioVolume) {
        this.audioVolume = audioVolume;
    }

    /**
     * The array reference is stored as given, not copied. Entries 0 and 2 of the current clip
     * array are then overwritten from it when both arrays are long enough. This changes the
     * EffectPropData objects themselves, so any other array sharing those elements sees the change
     * too.
     */
    public void setClipBgParamData(EffectPropData[] clipBgParamData) {
        this.clipBgParamData = clipBgParamData;
        if (clipParamData != null && clipBgParamData != null) {
            if (clipParamData.length > 0 && clipBgParamData.length > 0) {
                clipParamData[0].mValue = clipBgParamData[0].mValue;
            }
            if (clipParamData.length > 2 && clipBgParamData.length > 2) {
                clipParamData[2].mValue = clipBgParamData[2].mValue;
            }
        }
    }

    public void setClipFilePath(String clipFilePath) {
        this.mClipFilePath = clipFilePath;
    }

    public void setClipImgBgPath(String imgBgPath) {
        this.imgBgPath = imgBgPath;
    }

    public void setClipKeyFrameList(ArrayList<ClipKeyFrameModel> clipKeyFrameList) {
        this.clipKeyFrameList = clipKeyFrameList;
    }

    /**
     * The reverse of setClipBgParamData: entries 0 and 2 of the current background array take
     * their values from the new clip array. Calling the two setters in the other order gives a
     * different result for those entries.
     */
    public void setClipParamData(EffectPropData[] clipParamData) {
        this.clipParamData = clipParamData;
        if (clipBgParamData != null && clipParamData != null) {
            if (clipBgParamData.length > 0 && clipParamData.length > 0) {
                clipBgParamData[0].mValue = clipParamData[0].mValue;
            }
            if (clipBgParamData.length > 2 && clipParamData.length > 2) {
                clipBgParamData[2].mValue = clipParamData[2].mValue;
            }
        }
    }

    public void setClipTrimLength(int clipTrimLength) {
        this.clipTrimLength = clipTrimLength;
    }

    public void setClipTrimStart(int clipTrimStart) {
        this.clipTrimStart = clipTrimStart;
    }

    public void setColorEffect(boolean isColorEffect) {
        this.isColorEffect = isColorEffect;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A non-null source is copied into the existing instance. Null replaces it with a fresh
     * default, so a reference taken earlier from getCrossInfo no longer belongs to this model.
     */
    public void setCrossInfo(CrossInfo src) {
        if (src != null) {
            this.crossInfo.save(src);
        } else {
            this.crossInfo = new CrossInfo();
        }
    }

    /**
     * Same pattern as setCrossInfo: copy in place when non-null, fresh default when null.
     */
    public void setFilterInfo(FilterInfo src) {
        if (src != null) {
            this.filterInfo.save(src);
        } else {
            this.filterInfo = new FilterInfo();
        }
    }

    /**
     * Same pattern as setFilterInfo, for the second filter checked by hasFilterInfo.
     */
    public void setFxFilterInfo(FilterInfo src) {
        if (src != null) {
            this.fxFilterInfo.save(src);
        } else {
            this.fxFilterInfo = new FilterInfo();
        }
    }

    public void setKeepTone(boolean keepTone) {
        this.keepTone = keepTone;
    }

    public void setKitClipAttribute(KitClipAttribute kitClipAttribute) {
        this.kitClipAttribute = kitClipAttribute;
    }

    public void setKitRealLength(int kitRealLength) {
        this.kitRealLength = kitRealLength;
    }

    public void setMirrorValue(int mirrorValue) {
        this.mirrorValue = mirrorValue;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setNoiseRemoved(boolean noiseRemoved) {
        this.isNoiseRemoved = noiseRemoved;
    }

    public void setPipScene(boolean pipScene) {
        isPipScene = pipScene;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /**
     * This is the value compared by isClipToneChange and copied by save and clone; soundToneReal
     * is kept separately and save does not copy it.
     */
    public void setSoundTone(float soundTone) {
        this.soundTone = soundTone;
    }

    public void setSoundToneReal(float soundToneReal) {
        this.soundToneReal = soundToneReal;
    }

    public void setSrcLength(int srcLength) {
        this.srcLength = srcLength;
    }

    public void setSrcStart(int srcStart) {
        this.srcStart = srcStart;
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    public void setType(ClipType mType) {
        this.mType = mType;
    }

    /**
     * The unique id is what isClipToneChange matches clips by; a null or empty id makes that check
     * return false.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setbReversed(boolean bReversed) {
        this.bReversed = bReversed;
    }

}
