package com.selvanex.teldedex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvanex.teldedex.app.api.AppApiClient;
import com.selvanex.teldedex.channel.ChannelHelper;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.banner.BannerResult;
import com.selvanex.teldedex.router.banner.IBannerService;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.utils.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The app's banners (IBannerService): each page's banners from the server, kept per page type so
 * that a page shows the last ones it had when the server cannot be reached.
 */
public class BannerServiceImpl implements IBannerService {
    public static final String PATH = "/AppRouter/BannerService";
    private static final String PREFS = "banner_cache";

    @Override
    public void init(Context context) {
    }

    /**
     * The banners of the page type, in their order; the server's list is kept, and when the
     * server has none or fails the kept ones are given.
     */
    @Override
    public Observable<List<BannerInfo>> queryBannerInfo(final Context context, final int templateVersion) {
        return AppApiClient.fetchBanners("0", ClickGuard.getLanguage(), AppStateModel.getInstance().getCountryCode(),
                String.valueOf(templateVersion), ChannelHelper.getAppKey(context), UserServiceProxy.getUserId())
                .map(results -> {
                    List<BannerInfo> banners = toBannerInfos(results);
                    if (banners.isEmpty()) {
                        return getBannerInfo(context, templateVersion);
                    }
                    saveBanner(context, banners);
                    return banners;
                })
                .onErrorReturn(error -> getBannerInfo(context, templateVersion))
                .toObservable();
    }

    /** The kept banners of the page type, in their order; empty when none are kept. */
    @Override
    public List<BannerInfo> getBannerInfo(Context context, int type) {
        String json = prefs(context).getString(String.valueOf(type), null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<BannerInfo> banners = new Gson().fromJson(json, new TypeToken<List<BannerInfo>>() {
            }.getType());
            return banners == null ? new ArrayList<>() : sortByOrder(banners);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Keeps the banners, each page type's replacing the ones kept for that page. */
    @Override
    public void saveBanner(Context context, List<BannerInfo> bannerInfos) {
        if (bannerInfos == null) {
            return;
        }
        Map<Integer, List<BannerInfo>> byPage = new LinkedHashMap<>();
        for (BannerInfo info : bannerInfos) {
            if (info == null) {
                continue;
            }
            List<BannerInfo> page = byPage.get(info.pageType);
            if (page == null) {
                page = new ArrayList<>();
                byPage.put(info.pageType, page);
            }
            page.add(info);
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        Gson gson = new Gson();
        for (Map.Entry<Integer, List<BannerInfo>> entry : byPage.entrySet()) {
            editor.putString(String.valueOf(entry.getKey()), gson.toJson(entry.getValue()));
        }
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static List<BannerInfo> toBannerInfos(List<BannerResult> results) {
        List<BannerInfo> banners = new ArrayList<>();
        if (results == null) {
            return banners;
        }
        for (BannerResult result : results) {
            if (result == null) {
                continue;
            }
            BannerInfo info = new BannerInfo();
            info.id = result.id;
            info.pageType = result.pageType;
            info.orderNum = result.orderNum;
            info.contentType = result.contentType;
            info.strContentTitle = result.contentTitle;
            info.strDesc = result.desc;
            if (result.event != null) {
                info.strContentUrl = result.event.contentUrl;
                if (result.event.todoEvent != null) {
                    info.todoType = result.event.todoEvent.todoCode;
                    info.strTodoContent = result.event.todoEvent.todoContent;
                }
            }
            banners.add(info);
        }
        return sortByOrder(banners);
    }

    private static List<BannerInfo> sortByOrder(List<BannerInfo> banners) {
        Collections.sort(banners, Comparator.comparingInt(info -> info.orderNum));
        return banners;
    }
}
