/*
 * Presenter for the template home page that loads template groups and banners and reports them to
 * a TemplateListView. loadTemplatePackages turns each mixed-template package into a
 * TemplateItemFragment with its label arguments. refreshBanners either shows a fixed banner in
 * younger mode, or registers a one-shot listener and sends a remote request; once the result event
 * arrives, it reads banners from IBannerService on the main thread. A local broadcast receiver
 * re-runs refreshBanners when younger mode is opened or closed, and detachView removes it. Every
 * view callback returns early once the view is detached.
 */
package com.selvanex.teldedex.app.home8.template.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.MediaSourceManager;
import com.selvanex.teldedex.app.home8.template.ui.TemplateItemFragment;
import com.selvanex.teldedex.app.home8.template.contract.TemplateListView;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.ui.banner.LoopViewPager;
import com.selvanex.teldedex.events.EventHandlers.EventListener;
import com.selvanex.teldedex.events.EventManager;
import com.selvanex.teldedex.events.RemoteEvents;
import com.selvanex.teldedex.router.app.AppServiceProxy;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.banner.IBannerService;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateController extends BasePresenter<TemplateListView> {

    /**
     * Passed to RemoteEvents.request in refreshBanners, so setContext should be called before
     * banners are refreshed from the network.
     */
    private Context context;

    private BroadcastReceiver youngerModeReceiver;

    /**
     * Any receiver left from an earlier call is unregistered first, so repeated calls keep a
     * single registration and the view is not refreshed twice per broadcast.
     */
    public void registerYoungerModeReceiver() {
        final TemplateController controller = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_younger_mode_open");
        intentFilter.addAction("action_younger_mode_close");
        // A local broadcast manager keeps these broadcasts inside the app process.
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication());
        if (youngerModeReceiver != null) {
            manager.unregisterReceiver(youngerModeReceiver);
        }
        youngerModeReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        AppLog.log("onReceive : " + intent.getAction());
                        // Only the open action selects younger mode; the close action, the only
                        // other action the filter admits, triggers a network banner refresh.
                        boolean isYoungerModeOpen = "action_younger_mode_open".equals(intent.getAction());
                        controller.refreshBanners(isYoungerModeOpen);
                    }
                };
        manager.registerReceiver(youngerModeReceiver, intentFilter);
    }

    /**
     * Also unregisters the younger-mode receiver, so the detached view is no longer refreshed.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (youngerModeReceiver != null) {
            LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).unregisterReceiver(youngerModeReceiver);
            youngerModeReceiver = null;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Builds one fragment per package in list order, and passes the fragments with the packages
     * and their data source to the view.
     */
    public void loadTemplatePackages(final String eventID, final String eventName) {
        final TemplateController controller = this;
        TemplateMgr.loadPackageList(TemplateType.TEMPLATE_MIX, new DataCallback<List<QETemplatePackage>>() {
            @Override // com.selvanex.teldedex.templatex.datacenter.DataCallback
            public void onSuccess(DataCallback.DataSource dataSource, List<QETemplatePackage> qeTemplatePackages) {
                AppLog.log("TemplateFragment : onResult qeTemplatePackages = " + (qeTemplatePackages == null ? "null" : Integer.valueOf(qeTemplatePackages.size())));
                if (controller.getMvpView() == null) {
                    return;
                }
                List<TemplateItemFragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < qeTemplatePackages.size(); i++) {
                    QETemplatePackage templatePackage = qeTemplatePackages.get(i);
                    TemplateItemFragment fragmentNormal = new TemplateItemFragment();
                    Bundle bundle = new Bundle();
                    // Each package's id, title and group code become the labelkey, labelName and
                    // groupCode arguments, and isFromCreatePage is always false.
                    bundle.putInt("labelkey", templatePackage.get_id().intValue());
                    bundle.putString("labelName", templatePackage.getTitle());
                    bundle.putString("groupCode", templatePackage.getGroupCode());
                    // templateId is set to eventName, and only when both eventID and eventName are
                    // non-empty; eventID itself is not stored in the arguments.
                    if (!TextUtils.isEmpty(eventID) && !TextUtils.isEmpty(eventName)) {
                        bundle.putString("templateId", eventName);
                    }

                    bundle.putBoolean("isFromCreatePage", false);
                    fragmentNormal.setArguments(bundle);
                    fragmentList.add(fragmentNormal);
                }
                controller.getMvpView().onTemplateGroupListSuccess(dataSource, qeTemplatePackages, fragmentList);
            }

            @Override // com.selvanex.teldedex.templatex.datacenter.DataCallback
            public void onError(int code, String message) {
                AppLog.log("TemplateFragment : onError code = " + code + " ，message = " + message);
                if (controller.getMvpView() == null) {
                    return;
                }
                controller.getMvpView().onTemplateGroupListError(code, message);
            }
        });
    }

    /**
     * Younger mode short-circuits to the fixed banner with no request. Otherwise the listener must
     * be registered before RemoteEvents.request is sent, so that the result event has a receiver.
     */
    public void refreshBanners(final boolean isYoungerMode) {
        if (isYoungerMode) {
            this.showDefaultBanner();
            return;
        }
        final TemplateController controller = this;
        EventListener listener = new EventListener() {
            @Override // com.selvanex.teldedex.events.EventHandlers.EventListener
            public void onEvent(Context context, String name, final int result, Bundle bundle) {
                // The listener unregisters the page key on its first event, so each request
                // produces at most one view update; another refresh registers again.
                EventManager.getInstance().unregister("activity.banner.page");
                boolean success = false;
                // Only the result 131072 counts as success; any other value is passed to
                // onBannerListError.
                if (result == 131072) {
                    success = true;
                }
                final boolean finalSuccess = success;
                // View work is scheduled on the main thread, where the view is checked again
                // before use.
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        if (controller.getMvpView() == null) {
                            return;
                        }
                        AppLog.print("TemplateController : bResultSuc = " + finalSuccess + " , nResult = " + result);
                        if (!finalSuccess) {
                            controller.getMvpView().onBannerListError(result);
                            return;
                        }
                        // queryBanners can return null when the service is missing or holds no
                        // banners, and that null goes to onBannerListSuccess as is.
                        List<LoopViewPager.BannerItem> banners = controller.queryBanners();
                        controller.getMvpView().onBannerListSuccess(banners);
                    }
                });
            }
        };
        EventManager.getInstance().register("activity.banner.page", listener);
        String countryCode = AppStateModel.getInstance().getCountryCode();
        // The media-source flag is 3 when MediaSourceManager reports a source, and 2 otherwise.
        String hasMediaSource = "2";
        if (MediaSourceManager.hasMediaSource()) {
            hasMediaSource = "3";
        }
        RemoteEvents.request(context, 0, countryCode, "105,104,11,10401,107,10402,18001,18002,18003,18004,18005,18006,6001,111,122,101,980", hasMediaSource, AppServiceProxy.getCurMediaSource());
    }

    /**
     * 在主线程显示固定的默认banner。
     */
    private void showDefaultBanner() {
        final TemplateController controller = this;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                List<LoopViewPager.BannerItem> list = new ArrayList<>();
                LoopViewPager.BannerItem item = new LoopViewPager.BannerItem();
                item.id = "younger id";
                item.contentUrl = "https://media.example/vcm/20190520/17474040/2019052017474040.jpg";
                item.todoType = 902;
                item.contentTitle = "";
                item.todoContent = "{\"url\": \"https://media.example/faq/index.html?__webview_options__=st=NO*sbi=NO&time=20190213\", \"existParam\": \"\", \"getAppMode\": \"\", \"getTheatreConfig\": \"\", \"useHybrid\": \"1\"}";
                item.desc = "";
                list.add(item);
                if (controller.getMvpView() == null) {
                    return;
                }
                controller.getMvpView().onBannerListUpdate(list);
            }
        };
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    /**
     * Looks up IBannerService through ARouter and maps each BannerInfo for type 101 to a
     * BannerItem, turning the numeric id into a string. Returns null, not an empty list, when the
     * service is missing or returns no info.
     */
    private List<LoopViewPager.BannerItem> queryBanners() {
        IBannerService iBannerService = ARouter.getInstance().navigation(IBannerService.class);
        if (iBannerService == null) {
            return null;
        }
        List<BannerInfo> bannerInfo = iBannerService.getBannerInfo(VideoMasterBaseApplication.getBaseApplication(), 101);
        if (bannerInfo == null || bannerInfo.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (BannerInfo info : bannerInfo) {
            LoopViewPager.BannerItem item = new LoopViewPager.BannerItem();
            item.id = "" + info.id;
            item.contentUrl = info.strContentUrl;
            item.todoType = info.todoType;
            item.contentTitle = info.strContentTitle;
            item.todoContent = info.strTodoContent;
            item.desc = info.strDesc;
            arrayList.add(item);
        }
        return arrayList;
    }
}
