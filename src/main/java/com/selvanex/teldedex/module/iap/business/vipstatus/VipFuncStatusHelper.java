/*
 * Fetches the pay status of each function from the server and loads it into VipFuncStatusCache.
 * fetchVipFuncStatus builds a request from the country code and the organic flag, then runs the
 * query and the conversion on the io scheduler. It turns each response entry into a
 * VipFuncGoodsStatus keyed by product id, logs the 720p entry, and then replaces the cache. The
 * call returns at once: the cache changes only when the response arrives, and a failed request
 * leaves it as it was.
 */
package com.selvanex.teldedex.module.iap.business.vipstatus;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.iap.model.VipFuncStatusReq;
import com.selvanex.mobile.platform.iap.model.VipFuncStatusResp;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public final class VipFuncStatusHelper {
    private static VipFuncGoodsStatus buildStatus(VipFuncStatusResp.Data data) {
        // The server key is translated to a product id and payType becomes the status type; for
        // example, key "4" with payType 3 yields HD_720p's id with type 3, which the icon helper
        // shows as time-limited.
        return new VipFuncGoodsStatus(toFuncTypeId(data.key), data.payType);
    }

    public static VipFuncGoodsStatus parseStatus(VipFuncStatusResp.Data data) {
        return buildStatus(data);
    }

    public static void fetchVipFuncStatus() {
        // The third argument is 3 for non-organic users and 2 otherwise; the second is always null.
        final VipFuncStatusReq req = new VipFuncStatusReq(
                IapModule.getInstance().getCountryCode(),
                null,
                IapManager3.getInstance().isNonOrganic() ? 3 : 2
        );
        // Starting from a constant defers the network call until subscription, so the request
        // itself runs on the io scheduler rather than on the caller's thread.
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, SingleSource<VipFuncStatusResp>>() {
                    @Override
                    public SingleSource<VipFuncStatusResp> apply(Boolean b) throws Exception {
                        return IapRequestService.queryVipFuncStatus2(req);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<VipFuncStatusResp, Map<String, VipFuncGoodsStatus>>() {
                    @Override
                    public Map<String, VipFuncGoodsStatus> apply(VipFuncStatusResp resp) throws Exception {
                        // Entries whose keys map to the same id overwrite each other, and so does
                        // every unrecognised key, since all of them map to the empty string; the
                        // last entry wins.
                        final Map<String, VipFuncGoodsStatus> map = new HashMap<>(resp.data.size());
                        for (VipFuncStatusResp.Data data : resp.data) {
                            VipFuncGoodsStatus status = parseStatus(data);
                            map.put(status.goodsId, status);
                        }
                        return map;
                    }
                })
                .subscribe(new DisposableSingleObserver<Map<String, VipFuncGoodsStatus>>() {
                    @Override
                    public void onSuccess(Map<String, VipFuncGoodsStatus> value) {
                        // The event is logged even when no 720p entry came back, and in that case
                        // it carries no parameters.
                        HashMap<String, String> map = new HashMap<>();
                        VipFuncGoodsStatus hd720p = value.get(IapProductType.HD_720p.getId());
                        if (hd720p != null) {
                            map.put("goodsId", hd720p.goodsId);
                            map.put("type", String.valueOf(hd720p.type));
                        }
                        Analytics.logEvent("Publish_720p_Unlock_Data", map);
                        // The cache is replaced from an io thread, not the main thread.
                        VipFuncStatusCache.updateCache(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Maps the server's numeric key strings to product ids. "20" to "22" and any other unlisted
     * string give the empty string, and a null string throws from the switch.
     */
    private static String toFuncTypeId(String typeIdStr) {
        IapProductType type = null;
        switch (typeIdStr) {
            case "1":
                type = IapProductType.WATER_MARK;
                break;
            case "2":
                type = IapProductType.AD;
                break;
            case "3":
                type = IapProductType.DURATION_LIMIT;
                break;
            case "4":
                type = IapProductType.HD_720p;
                break;
            case "5":
                type = IapProductType.HD_1080p;
                break;
            case "6":
                type = IapProductType.HD_4k;
                break;
            case "7":
                type = IapProductType.USER_WATER_MARK;
                break;
            case "8":
                type = IapProductType.VIDEO_PARAM_ADJUST;
                break;
            case "9":
                type = IapProductType.ANIM_TITLE;
                break;
            case "10":
                type = IapProductType.CUSTOMIZED_BACKGROUND;
                break;
            case "11":
                type = IapProductType.MAGIC_SOUND;
                break;
            case "12":
                type = IapProductType.TEMPLATE_THEME;
                break;
            case "13":
                type = IapProductType.TEMPLATE_FILTER;
                break;
            case "14":
                type = IapProductType.TEMPLATE_STICKER;
                break;
            case "15":
                type = IapProductType.TEMPLATE_SUBTITLE;
                break;
            case "16":
                type = IapProductType.MOSAIC;
                break;
            case "17":
                type = IapProductType.KEY_FRAME;
                break;
            case "18":
                type = IapProductType.AUDIO_EXTRA;
                break;
            case "19":
                type = IapProductType.VIDEO_TO_AUDIO;
                break;
            case "23":
                type = IapProductType.SPEECH_TO_TEXT;
                break;
            case "24":
                type = IapProductType.TEXT_ANIM;
                break;
        }
        return type != null ? type.getId() : "";
    }
}
