/*
 * Listener for refresh requests, plus a size adjustment hook. RefreshEvent carries the refresh
 * kind together with the clip index, effect, seek time, autoplay flag and screen size it may
 * concern. BaseTask.getRefreshEvent builds one with TYPE_REBUILD after a storyboard swap.
 */
package com.selvanex.mobile.engine.work;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.entity.VeMSize;

public interface RefreshHandler {
    void onTaskRefresh(RefreshEvent refreshEvent);

    VeMSize adjustSize(VeMSize size);

    enum RefreshType {
        TYPE_REBUILD,
        TYPE_REOPEN,
        TYPE_CLIP_REOPEN,
        TYPE_REFRESH_DISPLAY,
        TYPE_REFRESH_SCREEN_RECT_DISPLAY,
        TYPE_REFRESH_CLIP,
        TYPE_REFRESH_CLIPEFFECT,
        TYPE_REFRESH_EFFECT,
        TYPE_REFRESH_EFFECT_ADD,
        TYPE_REFRESH_EFFECT_ALL,
        TYPE_REFRESH_EFFECT_AND_CLIP_ALL,
        TYPE_LOCK_EFFECT,
        TYPE_UNLOCK_EFFECT
    }

    class RefreshEvent {
        public int clipIndex; // 对应clip
        public QEffect effect;  // 对应特效
        public RefreshType refreshType;
        /**
         * Stays -1 unless a seek time is set; autoPlay defaults to false.
         */
        public int seekTime = -1;
        public boolean autoPlay = false;
        public VeMSize screenRectSize;

        @Override
        public String toString() {
            return "RefreshEvent{refreshType=" + this.refreshType + ", seekTime=" + this.seekTime + ", isAutoPlay=" + this.autoPlay + ", effect=" + this.effect + ", clipIndex=" + this.clipIndex + ", screenRectSize=" + this.screenRectSize + '}';
        }
    }
}
