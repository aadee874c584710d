package com.selvanex.teldedex.editorx.controller.panel;

import com.selvanex.teldedex.editorx.controller.base.EditorView;

/**
 * 时间轴面板接口
 */
public interface TimelinePanel extends EditorView {
}
