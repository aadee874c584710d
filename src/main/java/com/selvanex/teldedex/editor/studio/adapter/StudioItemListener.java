package com.selvanex.teldedex.editor.studio.adapter;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

/**
 * 草稿列表点击相关事件接口
 *
 */
public interface StudioItemListener {
    /**
     * 单个草稿点击事件
     *
     * @param info 当前item对应的草稿
     */
    void onItemClick(DBProject info);

    /**
     * 单个草稿长按事件
     *
     * @param info 当前item对应的草稿
     */
    void onItemLongClick(DBProject info);

    /**
     * 单个草稿更多操作按钮点击事件
     *
     * @param info 当前item对应的草稿
     */
    void onItemMoreClick(DBProject info);

    /**
     * 勾选单个草稿事件
     *
     * @param info       当前item对应的草稿
     * @param isReversed 切换后的勾选状态
     */
    void onItemCheckChanged(DBProject info, boolean isReversed);
}
