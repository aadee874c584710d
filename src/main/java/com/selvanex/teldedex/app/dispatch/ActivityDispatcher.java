package com.selvanex.teldedex.app.dispatch;

import androidx.fragment.app.FragmentActivity;

/**
 * Activity 分发器接口
 */
public interface ActivityDispatcher {

    /**
     * 分发启动 Activity
     *
     * @param activity 要分发的 Activity
     * @return true 表示已处理；false 表示未处理
     */
    boolean dispatch(FragmentActivity activity);
}
