package com.selvanex.teldedex.editorx.controller.panel;

import com.selvanex.teldedex.editorx.controller.base.EditorView;

/**
 * 面板控制器接口
 */
public interface PanelController extends EditorView {
}
