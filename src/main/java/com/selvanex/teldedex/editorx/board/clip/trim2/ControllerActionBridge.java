/*
 * Set as clipController's callback in the board's constructor and cleared in release; each play
 * click becomes TrimPlaybackController.togglePlayback through the board.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import com.selvanex.teldedex.editorx.controller.progress.BottomController;

/**
 * 底部控制器回调实现。
 * 将回调转发给修剪板，切换播放/暂停。
 */
class ControllerActionBridge implements BottomController.RecordCallback {
    private final ClipTrimEditBoard board;

    public ControllerActionBridge(ClipTrimEditBoard board) {
        this.board = board;
    }

    @Override
    public void onPlayClick() {
        board.togglePlayback();
    }
}
