package com.selvanex.rescue.callback.listener;

import com.selvanex.rescue.model.LogModel;

/**
 * 日志监听: receives each saved log when RescueLogger flushes.
 */
public interface RescueListener {

    void onLog(LogModel log);
}
