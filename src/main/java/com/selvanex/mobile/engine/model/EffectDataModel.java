package com.selvanex.mobile.engine.model;

import android.text.TextUtils;

import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.kit.KitEffectAttribute;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.MosaicInfo;
import com.selvanex.mobile.engine.model.effect.PipMixInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The app's copy of one storyboard effect: its template, ranges, position and settings. */
public class EffectDataModel implements Cloneable, Comparable<EffectDataModel> {
    public int groupId;
    public float effectLayerId;
    public int fileType;
    public float alpha = 1.0f;
    public int alphaOverlay = 100;
    public int audioVolume = 100;
    public boolean isApplyByTheme;
    public boolean isHadAudio;
    public ArrayList<EffectKeyFrameRange> keyFrameRanges = new ArrayList<>();
    public KitEffectAttribute kitEffectAttribute = new KitEffectAttribute();
    public EffectAudioInfo mAudioInfo;
    public MosaicInfo mMosaicInfo;
    public PipMixInfo mPipMixInfo = new PipMixInfo();
    public TextAnimInfo mTextAnimInfo = new TextAnimInfo();
    public SubtitleFontModel subtitleFontModel;
    private String uniqueId;
    private String effectPath;
    private VeRange destRange;
    private VeRange rawDestRange;
    private VeRange srcRange;
    private ScaleRotateViewState scaleRotateViewState;
    private long createTime = System.currentTimeMillis();

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public VeRange getDestRange() {
        return destRange;
    }

    public void setDestRange(VeRange destRange) {
        this.destRange = destRange;
    }

    public VeRange getRawDestRange() {
        return rawDestRange;
    }

    public void setRawDestRange(VeRange rawDestRange) {
        this.rawDestRange = rawDestRange;
    }

    public VeRange getSrcRange() {
        return srcRange;
    }

    public void setSrcRange(VeRange srcRange) {
        this.srcRange = srcRange;
    }

    public ScaleRotateViewState getScaleRotateViewState() {
        return scaleRotateViewState;
    }

    public void setScaleRotateViewState(ScaleRotateViewState state) {
        this.scaleRotateViewState = state;
    }

    public ArrayList<EffectKeyFrameRange> getKeyFrameRanges() {
        return keyFrameRanges;
    }

    public void setKeyFrameRanges(ArrayList<EffectKeyFrameRange> keyFrameRanges) {
        this.keyFrameRanges = keyFrameRanges;
    }

    public KitEffectAttribute getKitEffectAttribute() {
        return kitEffectAttribute;
    }

    public void setKitEffectAttribute(KitEffectAttribute attribute) {
        this.kitEffectAttribute = attribute;
    }

    public PipMixInfo getPipMixInfo() {
        return mPipMixInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** Copies every field of the other model into this one (deep for ranges and states). */
    public void save(EffectDataModel o) {
        if (o == null) {
            return;
        }
        groupId = o.groupId;
        effectLayerId = o.effectLayerId;
        fileType = o.fileType;
        alpha = o.alpha;
        alphaOverlay = o.alphaOverlay;
        audioVolume = o.audioVolume;
        isApplyByTheme = o.isApplyByTheme;
        isHadAudio = o.isHadAudio;
        keyFrameRanges = new ArrayList<>();
        if (o.keyFrameRanges != null) {
            for (EffectKeyFrameRange r : o.keyFrameRanges) {
                keyFrameRanges.add(new EffectKeyFrameRange(r));
            }
        }
        kitEffectAttribute = o.kitEffectAttribute;
        mAudioInfo = o.mAudioInfo == null ? null : new EffectAudioInfo(o.mAudioInfo);
        mMosaicInfo = o.mMosaicInfo == null ? null : new MosaicInfo(o.mMosaicInfo);
        mPipMixInfo = o.mPipMixInfo == null ? null : new PipMixInfo(o.mPipMixInfo);
        mTextAnimInfo = o.mTextAnimInfo == null ? null : new TextAnimInfo(o.mTextAnimInfo);
        subtitleFontModel = o.subtitleFontModel == null ? null : new SubtitleFontModel(o.subtitleFontModel);
        uniqueId = o.uniqueId;
        effectPath = o.effectPath;
        destRange = o.destRange == null ? null : new VeRange(o.destRange);
        rawDestRange = o.rawDestRange == null ? null : new VeRange(o.rawDestRange);
        srcRange = o.srcRange == null ? null : new VeRange(o.srcRange);
        scaleRotateViewState = o.scaleRotateViewState == null ? null : o.scaleRotateViewState.deepClone();
        createTime = o.createTime;
    }

    public EffectDataModel deepClone() {
        EffectDataModel copy = new EffectDataModel();
        copy.save(this);
        return copy;
    }

    @Override
    public EffectDataModel clone() throws CloneNotSupportedException {
        return deepClone();
    }

    public EffectDataModel cloneModel() throws CloneNotSupportedException {
        return deepClone();
    }

    public EffectDataModel copy() {
        return deepClone();
    }

    public static List<EffectDataModel> cloneEffectDataLists(List<EffectDataModel> list) {
        if (list == null) {
            return null;
        }
        List<EffectDataModel> copy = new ArrayList<>(list.size());
        for (EffectDataModel m : list) {
            copy.add(m == null ? null : m.deepClone());
        }
        return copy;
    }

    /** Whether the latest list differs from the original in effects, paths, ranges or volume. */
    public static boolean isRecordListChange(List<EffectDataModel> original, List<EffectDataModel> latest) {
        int a = original == null ? 0 : original.size();
        int b = latest == null ? 0 : latest.size();
        if (a != b) {
            return true;
        }
        for (int i = 0; i < a; i++) {
            EffectDataModel x = original.get(i);
            EffectDataModel y = latest.get(i);
            if (x == null || y == null) {
                if (x != y) {
                    return true;
                }
                continue;
            }
            if (!TextUtils.equals(x.uniqueId, y.uniqueId) || !TextUtils.equals(x.effectPath, y.effectPath)
                    || !Objects.equals(x.destRange, y.destRange) || x.audioVolume != y.audioVolume) {
                return true;
            }
        }
        return false;
    }

    /** Effects order by where they start on the timeline. */
    @Override
    public int compareTo(EffectDataModel other) {
        int start = getDestRange() == null ? 0 : getDestRange().getmPosition();
        int otherStart = other.getDestRange() == null ? 0 : other.getDestRange().getmPosition();
        return Integer.compare(start, otherStart);
    }
}
