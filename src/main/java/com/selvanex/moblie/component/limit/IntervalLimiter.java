/*
 * Remembers in memory when each ad position last showed an ad, and decides whether enough seconds
 * have passed to show again. Nothing is persisted.
 */
package com.selvanex.moblie.component.limit;

import java.util.HashMap;

public final class IntervalLimiter {

    public static final IntervalLimiter view = new IntervalLimiter();

    private static final HashMap<Integer, Long> displayIntervalMap = new HashMap<>();

    private IntervalLimiter() {
    }

    /**
     * 统计各个页面广告最后显示时间戳
     */
    public final void recordDisplayTime(int adPos) {
        displayIntervalMap.put(adPos, System.currentTimeMillis());
    }

    /**
     * 检查两次广告展示间隔是否超过设置的秒数
     *
     * @return true - 超过了时间间隔，可以再次展示广告；false - 还没超过间隔，暂不能展示广告
     */
    public final boolean canDisplayByInterval(int adPos, int displayInterval) {
        if (displayInterval == 0) {
            return true;
        }

        Long lastDisplayTime = displayIntervalMap.get(adPos);
        if (lastDisplayTime == null) {
            return true;
        }
        // The interval is in seconds and the elapsed time in milliseconds. With an interval of 30
        // and a display 10 s ago, 10000 < 30000, so the result is false. An interval of 0 or an
        // unseen position always passes.
        return !(System.currentTimeMillis() - lastDisplayTime < displayInterval * 1000);
    }

}
