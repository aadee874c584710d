/*
 * Static logging entry point: every method forwards to the RescueManager singleton, so callers
 * need no instance and listeners, level and stored logs are all handled by that one manager.
 */
package com.selvanex.rescue;

import com.selvanex.rescue.callback.listener.RescueListener;
import com.selvanex.rescue.model.LogModel;

/**
 * 日志工具类
 */
public class RescueLogger {

    /**
     * The DAOs read this field directly to gate their debug output; isEnabled() does not consult
     * it and asks RescueManager instead.
     */
    public static boolean enabled = false;

    public static boolean isEnabled(){
        return RescueManager.getInstance().isEnabled();
    }

    public static void saveLog(LogModel logModel){
        RescueManager.getInstance().saveLog(logModel);
    }

    /**
     * 添加日志监听
     */
    public static void addListener(RescueListener listener){
        RescueManager.getInstance().addListener(listener);
    }

    /**
     * 移除日志监听
     */
    public static void removeListener(RescueListener listener){
        RescueManager.getInstance().removeListener(listener);
    }

    /**
     * 添加日志
     * @param priority 日志等级
     * @param tag tag
     * @param message 内容
     */
    public static void log(int priority, String tag, String message){
        RescueManager.getInstance().log(priority, tag, message);
    }

    public static void flush() {
        RescueManager.getInstance().flush();
    }

    public static void setLevel(int level){
        RescueManager.getInstance().setLevel(level);
    }

}
