package com.selvanex.teldedex.editor.common.model;

import android.text.TextUtils;

/**
 * A clip's transition: its template path and the index of the clip it belongs to.
 */
public class EffectInfo {
    public String mEffectPath;
    public int mChildIndex;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EffectInfo)) {
            return false;
        }
        EffectInfo other = (EffectInfo) o;
        return mChildIndex == other.mChildIndex && TextUtils.equals(mEffectPath, other.mEffectPath);
    }

    @Override
    public int hashCode() {
        return 31 * mChildIndex + (mEffectPath != null ? mEffectPath.hashCode() : 0);
    }
}
