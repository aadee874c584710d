/*
 * Counts, per ad position, how often an ad was closed, and answers whether that position may still
 * show ads under a close limit. The counts live only in a static in-memory map used through the
 * single instance, so they start from zero in each process.
 */
package com.selvanex.moblie.component.limit;

import java.util.HashMap;

public final class CloseAdLimiter {

    public static final CloseAdLimiter owner = new CloseAdLimiter();

    private static HashMap<Integer, Integer> curCloseAdMap = new HashMap<>();

    private CloseAdLimiter() {
    }


    /**
     * 检查关闭广告之后是否可以再次展示广告
     *
     * @param canShowCount 广告最多可关闭多少次，0代表不限制次数
     * @return true - 可以继续展示广告；false - 不可以继续展示广告
     */
    public final boolean canShowAfterClose(int adPos, int canShowCount) {
        if (canShowCount == 0) {
            return true;
        }
        Integer curCount = curCloseAdMap.get(adPos);
        curCount = curCount != null ? curCount : 0;
        // Example: canShowCount 3 with two recorded closes gives 2 >= 3, which is false, so the
        // method returns true. After a third close it returns false.
        return !(curCount >= canShowCount);
    }

    /** Counts one close of the position's ad. */
    public final void recordClose(int adPos) {
        Integer curCount = curCloseAdMap.get(adPos);
        curCloseAdMap.put(adPos, curCount != null ? curCount + 1 : 1);
    }

}
