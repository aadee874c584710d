package com.selvanex.mobile.engine.model.effect;

import com.selvanex.mobile.engine.entity.VeRange;

/** A subtitle found in a project: where it is (storyboard, cover, back cover), its text and range. */
public class EngineSubtitleInfoModel implements Cloneable {
    public enum GroupType {
        StoryBoard,
        Cover,
        BackCover
    }

    public int groupId;
    public int mIndex;
    public int mClipIndex;
    public String mTemplatePath;
    public String mText;
    public VeRange mTimeVeRange;
    public int previewPos = -1;
    public ScaleRotateViewState state;
    private GroupType groupType = GroupType.StoryBoard;

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public boolean isCover() {
        return groupType == GroupType.Cover || groupType == GroupType.BackCover;
    }

    public int getStartPos() {
        return mTimeVeRange == null ? 0 : mTimeVeRange.getmPosition();
    }

    public int getEffectLen() {
        return mTimeVeRange == null ? 0 : mTimeVeRange.getmTimeLength();
    }

    /** A copy with its own time range and view state. */
    @Override
    public EngineSubtitleInfoModel clone() throws CloneNotSupportedException {
        EngineSubtitleInfoModel copy = (EngineSubtitleInfoModel) super.clone();
        copy.mTimeVeRange = mTimeVeRange == null ? null : new VeRange(mTimeVeRange);
        copy.state = state == null ? null : state.deepClone();
        return copy;
    }
}
