package com.selvanex.teldedex.editorx.controller.panel;

import android.widget.RelativeLayout;

import com.selvanex.teldedex.editorx.controller.base.EditorView;

/**
 * 布局宿主接口
 * 
 * 功能描述：
 * - 提供顶部和底部布局的访问方法
 * 
 */
public interface LayoutHost extends EditorView {
    
    /**
     * 获取顶部布局
     */
    RelativeLayout getTopLayout();
    
    /**
     * 获取底部布局
     */
    RelativeLayout getBottomLayout();
}
