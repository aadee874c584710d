package com.selvanex.teldedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.banner.IBannerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** A page's banners: kept per page type, given in their order when the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class BannerServiceTest {

    private static BannerInfo banner(int page, int order, String title) {
        BannerInfo info = new BannerInfo();
        info.pageType = page;
        info.orderNum = order;
        info.strContentTitle = title;
        return info;
    }

    @Test
    public void withNoServerAPageGetsItsKeptBannersInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        IBannerService service = ARouter.getInstance().navigation(IBannerService.class);
        service.saveBanner(context, Arrays.asList(banner(11, 2, "Second"), banner(5, 1, "Other page"), banner(11, 1, "First")));

        List<BannerInfo> page = service.queryBannerInfo(context, 11).blockingFirst();
        assertEquals(2, page.size());
        assertEquals("First", page.get(0).strContentTitle);
        assertEquals("Second", page.get(1).strContentTitle);
        assertEquals("Other page", service.getBannerInfo(context, 5).get(0).strContentTitle);
        assertTrue(service.queryBannerInfo(context, 7).blockingFirst().isEmpty());
    }
}
