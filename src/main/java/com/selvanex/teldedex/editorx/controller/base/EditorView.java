package com.selvanex.teldedex.editorx.controller.base;

import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.component.utils.mvp.MvpView;

/**
 * 编辑器视图接口
 * 
 * 功能描述：
 * - 定义编辑器视图的基础接口
 * - 提供根布局和Activity的访问方法
 * 
 */
public interface EditorView extends MvpView {
    
    /**
     * 获取根布局
     * 
     * @return 编辑器的根布局容器
     */
    RelativeLayout getRootLayout();
    
    /**
     * 获取所属Activity
     * 
     * @return 编辑器所属的Activity实例
     */
    FragmentActivity getActivity();
    
}
