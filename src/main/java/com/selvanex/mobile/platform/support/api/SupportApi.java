package com.selvanex.mobile.platform.support.api;

import com.selvanex.mobile.platform.support.api.model.AppConfigResponse;
import com.selvanex.mobile.platform.support.api.model.AppDialogResponse;
import com.selvanex.mobile.platform.support.api.model.AppInfoResponse;
import com.selvanex.mobile.platform.support.api.model.BannerConfig;
import com.selvanex.mobile.platform.support.api.model.HDConfigResponse;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;
import com.selvanex.mobile.platform.support.api.model.brand.AppBrand;

import d.d.aa;
import d.d.t;

import g.c.o;

import vi.c.c;

/**
 * Support config endpoints, and every path here starts with a slash. queryElement returns aa while
 * the others return t, so their callers chain different operators.
 */
public interface SupportApi {
    @o(a = "/api/rest/support/appConfig/queryBanner")
    t<BannerConfig> appBanner(@g.c.a_2 c requestBody);

    /**
     * The same path literal is repeated twice in SupportApiProxy.fetchAppBrand, so change all
     * three together.
     */
    @o(a = "/api/rest/support/appConfig/queryBrand")
    t<AppBrand> appBrand(@g.c.a_2 c requestBody);

    @o(a = "/api/rest/support/efficacy/queryEfficacy")
    t<AppConfigResponse> appConfig(@g.c.a_2 c requestBody);

    @o(a = "/api/rest/support/appConfig/queryDialog")
    t<AppDialogResponse> queryAppDialog(@g.c.a_2 c requestBody);

    @o(a = "/api/rest/support/versionInfo/queryAppInfo")
    t<AppInfoResponse> queryAppInfo(@g.c.a_2 c requestBody);

    @o(a = "/api/rest/support/app_page_info/query_element")
    aa<PageElementResp> queryElement(@g.c.a_2 c requestBody);

    @o(a = "/api/rest/support/appConfig/queryHdConfig")
    t<HDConfigResponse> queryHdConfig(@g.c.a_2 c requestBody);
}
