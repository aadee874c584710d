/*
 * Holds a filter's path, level and theme flag. Copies are made field by field with save or a
 * shallow clone, and keyEquals matches on path and level only.
 */
package com.selvanex.mobile.engine.model.clip;

import android.text.TextUtils;

public class FilterInfo implements Cloneable {

    /**
     * 滤镜对应的 cp 文件路径
     */
    public String filterPath;

    /**
     * 滤镜等级
     */
    public int filterLevel;

    /**
     * 是否由主题设定
     */
    public boolean applyByTheme;

    /**
     * A null argument leaves a null path, level zero and false.
     */
    public FilterInfo(FilterInfo filterInfo) {
        save(filterInfo);
    }

    public FilterInfo shallowClone() throws CloneNotSupportedException {
        return (FilterInfo) super.clone();
    }

    /**
     * applyByTheme stays false.
     */
    public FilterInfo(String filterPath, int filterLevel) {
        this.filterPath = filterPath;
        this.filterLevel = filterLevel;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return shallowClone();
    }

    public FilterInfo() {
    }

    public void save(FilterInfo filterInfo) {
        if (filterInfo == null) {
            return;
        }

        this.filterPath = filterInfo.filterPath;
        this.filterLevel = filterInfo.filterLevel;
        this.applyByTheme = filterInfo.applyByTheme;
    }

    /**
     * The argument must be non-null, as its path is read directly; applyByTheme is not compared.
     */
    public boolean keyEquals(FilterInfo filterInfo) {
        if (!TextUtils.equals(this.filterPath, filterInfo.filterPath)) {
            return false;
        }

        if (this.filterLevel != filterInfo.filterLevel) {
            return false;
        }

        return true;
    }
}
