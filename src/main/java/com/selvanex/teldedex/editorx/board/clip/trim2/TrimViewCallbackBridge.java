/*
 * Called from ClipTrimPanel.selectTab after each successful tab switch; binding pauses any
 * attached player and clears the playing state.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

/**
 * TrimViewCallback 实现。
 * 将 ClipTrimPanel 当前的修剪时间线组件绑定到播放控制器。
 */
class TrimViewCallbackBridge implements ClipTrimPanel.TrimViewCallback {
    private final ClipTrimEditBoard board;

    public TrimViewCallbackBridge(ClipTrimEditBoard board) {
        this.board = board;
    }

    @Override
    public void onTrimViewCreated(TrimTimelineView view) {
        board.bindTrimView(view);
    }
}
