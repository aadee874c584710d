/*
 * Holds a transition's path, length, type index and flags, plus three timing values. The
 * five-argument constructor sets overlapDuration to duration and splits it into equal left and
 * right halves, and updateEngineInfo can later replace those three. getRealDuration reports
 * overlapDuration, and save copies every field, derived timings included.
 */
package com.selvanex.mobile.engine.model.clip;

public class CrossInfo implements Cloneable {

    /**
     * 转场cp文件的路径
     */
    public String crossPath;
    /**
     * 转场长度
     */
    public int duration;
    /**
     * 转场cp的类型
     */
    public int cfgIndex;
    /**
     * 是否是静态的转场
     */
    public boolean isStatic;
    /**
     * 新的转场功能时长 = duration
     */
    public int overlapDuration;
    /**
     * 新的转场功能时长 = duration / 2
     */
    public int engineLeftDuration;
    /**
     * 新的转场功能时长 = duration / 2
     */
    public int engineRightDuration;

    public static final int TRANSITON_NEED_CLIP_MIN_DURATION = 1000;

    /**
     * 是否由主题设定
     */
    public boolean applyByTheme;

    /**
     * Copies through save; a null argument leaves the defaults of zero, null and false.
     */
    public CrossInfo (CrossInfo crossInfo) {
        save(crossInfo);
    }

    /**
     * All fields are primitives or a String, so the shallow copy shares nothing mutable.
     */
    public CrossInfo shallowClone() throws CloneNotSupportedException {
        return (CrossInfo) super.clone();
    }

    /**
     * Both flags default to false.
     */
    public CrossInfo(String crossPath, int duration, int cfgIndex) {
        this(crossPath, duration, cfgIndex, false, false);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return shallowClone();
    }

    public CrossInfo(String crossPath, int duration, int cfgIndex, boolean isStatic, boolean _applyByTheme) {
        this.crossPath = crossPath;
        this.duration = duration;
        this.overlapDuration = duration;
        // Integer halving: a duration of 1001 gives 500 and 500, one short of overlapDuration.
        this.engineLeftDuration = this.engineRightDuration = duration /2;
        this.cfgIndex = cfgIndex;
        this.isStatic = isStatic;
        this.applyByTheme = _applyByTheme;
    }

    public CrossInfo() {
    }

    public int getRealDuration() {
        return overlapDuration;
    }

    /**
     * Only the four timing fields are compared; path, cfgIndex and flags are ignored.
     */
    public boolean isDurationEqual(CrossInfo info) {
        if (info == null) {
            return false;
        }
        return (this.duration == info.duration && this.overlapDuration == info.overlapDuration
                && this.engineLeftDuration == info.engineLeftDuration && this.engineRightDuration == info.engineRightDuration);
    }

    /**
     * Derived timings are copied rather than recomputed, so values set by updateEngineInfo
     * survive.
     */
    public void save(CrossInfo crossInfo) {
        if (crossInfo == null) {
            return;
        }
        this.crossPath = crossInfo.crossPath;
        this.duration = crossInfo.duration;
        this.cfgIndex = crossInfo.cfgIndex;
        this.isStatic = crossInfo.isStatic;
        this.applyByTheme = crossInfo.applyByTheme;

        this.overlapDuration = crossInfo.overlapDuration;
        this.engineLeftDuration = crossInfo.engineLeftDuration;
        this.engineRightDuration = crossInfo.engineRightDuration;
    }

    /**
     * duration is untouched, so it can differ from overlapDuration afterwards.
     */
    public void updateEngineInfo(int newRealDuration, int newLeftDuration, int newRightDuration) {
        this.overlapDuration = newRealDuration;
        this.engineLeftDuration = newLeftDuration;
        this.engineRightDuration = newRightDuration;
    }
}
