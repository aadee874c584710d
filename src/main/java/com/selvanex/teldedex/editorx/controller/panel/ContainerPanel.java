package com.selvanex.teldedex.editorx.controller.panel;

import android.view.ViewGroup;

import com.selvanex.teldedex.editorx.controller.base.EditorView;

/**
 * 容器面板接口
 * 
 * 功能描述：
 * - 提供容器视图组的访问方法
 * - 支持容器高度的设置
 * 
 */
public interface ContainerPanel extends EditorView {
    
    /**
     * 获取容器视图组
     */
    ViewGroup getContainer();
    
    /**
     * 设置容器高度
     */
    void setContainerHeight(int mBottomContainerHeight);
}
