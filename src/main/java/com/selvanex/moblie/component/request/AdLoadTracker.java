/*
 * Sits between the aggregation platform and the app. Each status passes through onAdStatus, which
 * turns request-start and request-end states into "Middle_Ad_request" and "Middle_Ad_result"
 * statistics for the Board sink. It then forwards the status to the listener registered for the
 * position's display type. A start opens a LoadRecord for the position in loadMap, and a matching
 * end removes it and reports the outcome, platform and cost in seconds.
 */
package com.selvanex.moblie.component.request;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdStatusListener;
import com.selvanex.moblie.component.ad.message.AdMessage;
import com.selvanex.moblie.component.ad.message.AdMessageParser;
import com.selvanex.moblie.component.ad.message.AdPlatformNames;
import com.selvanex.moblie.component.ad.request.Board;

import java.util.HashMap;

/**
 * 用于转发聚合平台广告状态，并且统计请求情况
 */
public final class AdLoadTracker implements AdStatusListener {

    /**
     * Holds the state of one pending request for a position. Its start time is read back to
     * compute the cost.
     */
    public static final class LoadRecord {

        private int position;
        private int displayType;
        private int adFlag;
        private long startTime;

        public final long getStartTime() {
            return startTime;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public final void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public final void setAdFlag(int adFlag) {
            this.adFlag = adFlag;
        }
    }

    private String logTag = "AdLoadTracker";
    /**
     * Holds at most one pending request per position. Later starts for that position are ignored
     * until an end removes the record.
     */
    private HashMap<Integer, LoadRecord> loadMap = new HashMap<>();
    /**
     * Keyed by display type, not by position, so one listener receives the statuses of every
     * position that maps to its type.
     */
    private HashMap<Integer, AdStatusListener> adListeners = new HashMap<>();
    /**
     * May stay null. Every report is then skipped, while forwarding to listeners still works.
     */
    private Board statsListener;

    /** The sink of the request and result statistics. */
    public final void setStatsListener(Board statsListener) {
        this.statsListener = statsListener;
    }

    /**
     * 直接统计一次请求结果事件（result为1，耗时为0）
     */
    public final void reportCachedResult(final int position, final int displayType) {
        // Does not touch loadMap, so a pending request for the same position is still closed and
        // reported later by its own end state.
        HashMap<String, String> report = new HashMap<>();

        report.put("display_type", String.valueOf(displayType));
        report.put("placement", String.valueOf(position));
        report.put("result", String.valueOf(1));
        report.put("cost", String.valueOf(0));

        if (statsListener != null) {
            statsListener.report("Middle_Ad_result", report);
        }
    }

    /**
     * 从聚合平台收到广告的状态消息，用于统计，统计之后按展示类型转发给上层
     *
     * @param adState     广告状态
     * @param adPosition  广告位置
     * @param adIndex     广告标志位
     * @param description 广告消息
     */
    @Override
    public void onAdStatus(int adState, int adPosition, int adIndex, String description) {
        // State 10 opens a request, 11 ends it as a success, 12 ends it as a failure, and 3 also
        // ends it as a success. Any other state is only forwarded.
        switch (adState) {
            case 10:
                startLoad(adPosition, adIndex);
                break;
            case 11:
            case 12:
                reportLoadEnd(adPosition, adIndex, adState == 11, description);
                break;
            case 3:
                reportLoadEnd(adPosition, adIndex, true, description);
                break;
        }

        // Forwarding happens for every state, including ones the switch ignores, and only after
        // the statistics have been sent.
        int displayType = AdConfig.getDisplayType(adPosition);
        AdStatusListener listener = adListeners.get(displayType);
        if (listener != null) {
            listener.onAdStatus(adState, adPosition, adIndex, description);
        }
    }

    // 统计广告加载结束的结果
    private void reportLoadEnd(int position, int adFlag, boolean success, String description) {
        // Removing the record first means a second end state for the same request finds nothing
        // and reports nothing. An end with no recorded start is dropped too.
        LoadRecord record = loadMap.remove(position);
        if (record == null) {
            return;
        }

        int displayType = AdConfig.getDisplayType(position);
        AdLogger.debug(logTag, "=== end load ===> position = " + position + ", adFlag = " + adFlag);
        HashMap<String, String> result = new HashMap<>();
        result.put("display_type", String.valueOf(displayType));
        result.put("placement", String.valueOf(position));
        // Example: a failure whose description is "No_Need_Request" maps to 1, any other failure
        // maps to 2, and any success maps to 0.
        result.put("result", String.valueOf(
                RequestResultMapper.INSTANCE.getResultCode(success, description)));

        AdMessage adMessage = AdMessageParser.INSTANCE.parse(adFlag, success, description);
        result.put("platform",
                AdPlatformNames.INSTANCE.getPlatformName(adMessage.getType()));
        result.put("result_platform", adMessage.getPlatform());
        // errMsg is left out when the parsed message says the ad came from cache.
        if (!adMessage.isFromCache()) {
            result.put("errMsg", adMessage.getMessage());
        }

        long end = System.currentTimeMillis();
        // Integer division truncates to whole seconds: a 2500 ms request reports a cost of 2.
        result.put("cost", String.valueOf((end - record.getStartTime()) / 1000));
        if (statsListener != null) {
            statsListener.report("Middle_Ad_result", result);
        }
    }

    /**
     * 设置上层通过回调监听广告状态的Listener，用于在中间统计之后，继续转发给上层调用者
     */
    public final void setAdListener(int displayType, AdStatusListener listener) {
        // Passing null unregisters the display type.
        if (listener == null) {
            adListeners.remove(displayType);
        } else {
            adListeners.put(displayType, listener);
        }
    }

    /**
     * 开始广告加载
     */
    private final void startLoad(final int position, final int adFlag) {
        // A duplicate start for a pending position keeps the original start time, so the cost
        // spans from the first start.
        if (loadMap.containsKey(position)) {
            return;
        }
        int displayType = AdConfig.getDisplayType(position);
        LoadRecord loadRecord = new LoadRecord();
        loadRecord.setStartTime(System.currentTimeMillis());
        loadRecord.setPosition(position);
        loadRecord.setDisplayType(displayType);
        loadRecord.setAdFlag(adFlag);
        loadMap.put(position, loadRecord);

        AdLogger.debug(logTag, "=== start load ===> position = " + position + ", adFlag = " + adFlag);

        HashMap<String, String> report = new HashMap<>();
        report.put("display_type", String.valueOf(displayType));
        report.put("placement", String.valueOf(position));
        if (statsListener != null) {
            statsListener.report("Middle_Ad_request", report);
        }
    }

}
