package com.selvanex.teldedex.editorx.board.clip.trim2;

import com.selvanex.teldedex.editorx.board.clip.ClipPanelCallback;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

/**
 * 修剪面板回调接口。
 * 修剪面板通过此接口通知修剪板显示拖动提示、定位播放器及重置微调。
 */
interface TrimPlaybackListener extends ClipPanelCallback {
    /**
     * Asks the board to show the hint that prompts the user to press and drag the trim handles.
     */
    void showTrimPressDrag();
    void seekTo(int position, PlayerCallback.SeekSource source);
    void resetFineTune();
    /** Applies the panel's trim ranges to the clip, the board staying open. */
    void applyTrimRanges();
}
