package com.selvanex.teldedex.app.home8.template.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.app.home8.template.contract.TemplateListView;
import com.selvanex.teldedex.app.home8.template.ui.TemplateItemFragment;
import com.selvanex.teldedex.common.ui.banner.LoopViewPager;
import com.selvanex.teldedex.events.EventManager;
import com.selvanex.teldedex.events.RemoteEvents;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.banner.IBannerService;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The template page's banners: page 101's kept banners in their order once the banner server answers; an error without it. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBannersTest {
    private final List<String> shown = new ArrayList<>();

    private static BannerInfo banner(int page, int order, String title) {
        BannerInfo info = new BannerInfo();
        info.pageType = page;
        info.orderNum = order;
        info.strContentTitle = title;
        return info;
    }

    private TemplateController controller(Context context) {
        TemplateController controller = new TemplateController();
        controller.attachView(new TemplateListView() {
            public void onTemplateGroupListSuccess(DataCallback.DataSource source, List<QETemplatePackage> packages, List<TemplateItemFragment> fragments) {
            }

            public void onBannerListSuccess(List<LoopViewPager.BannerItem> list) {
                for (LoopViewPager.BannerItem item : list) {
                    shown.add(item.contentTitle);
                }
            }

            public void onBannerListUpdate(List<LoopViewPager.BannerItem> list) {
            }

            public void onBannerListError(int code) {
                shown.add("error " + code);
            }

            public void onTemplateGroupListError(int code, String msg) {
            }
        });
        controller.setContext(context);
        return controller;
    }

    @Test
    public void theTemplatePageShowsPage101sKeptBannersOnceTheServerAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        ARouter.getInstance().navigation(IBannerService.class).saveBanner(context,
                Arrays.asList(banner(101, 2, "Second"), banner(5, 1, "Other page"), banner(101, 1, "First")));
        controller(context).refreshBanners(false);
        // The banner server's answer, as its request posts it.
        EventManager.getInstance().post(context, RemoteEvents.EVENT_BANNER_PAGE, RemoteEvents.RESULT_OK, new Bundle());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("First", "Second"), shown);

        shown.clear();
        controller(context).refreshBanners(false);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("error " + RemoteEvents.RESULT_UNAVAILABLE), shown);
    }
}
