package com.selvanex.teldedex.editorx.controller.panel;

import com.selvanex.teldedex.editorx.controller.base.EditorView;

/**
 * 工具栏面板接口
 */
public interface ToolbarPanel extends EditorView {
}
