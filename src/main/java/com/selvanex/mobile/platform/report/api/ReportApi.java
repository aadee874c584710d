package com.selvanex.mobile.platform.report.api;

import com.selvanex.mobile.platform.report.api.model.ChangeLinkResponse;
import com.selvanex.mobile.platform.report.api.model.ReportChannelResponse;
import com.selvanex.mobile.platform.report.api.model.ReportCrashResponse;
import com.selvanex.mobile.platform.report.api.model.ReportErrorResponse;
import com.selvanex.mobile.platform.report.api.model.ReportSourceResponse;
import com.selvanex.mobile.platform.report.api.model.ReportThirdtResponse;
import com.selvanex.mobile.platform.report.api.model.ReportUACResponse;
import com.selvanex.mobile.platform.report.api.model.ReportVCMResponse;

import d.d.t;

import g.c.o;

import vi.c.c;

public interface ReportApi {
    @o(a = "/api/rest/report/change/deeplink")
    t<ChangeLinkResponse> changeDeepLink(@g.c.a_2 c requestBody);

    /**
     * channel and vcmdeepLink return models whose Data holds the same three String fields under
     * the same keys.
     */
    @o(a = "api/rest/report/channel")
    t<ReportChannelResponse> channel(@g.c.a_2 c requestBody);

    @o(a = "api/rest/report/crash")
    t<ReportCrashResponse> crash(@g.c.a_2 c requestBody);

    @o(a = "api/rest/report/app/error")
    t<ReportErrorResponse> error(@g.c.a_2 c requestBody);

    @o(a = "api/rest/report/sourcereport")
    t<ReportSourceResponse> sourcereport(@g.c.a_2 c requestBody);

    @o(a = "api/rest/report/link/record")
    t<ReportThirdtResponse> thirdLinkRecord(@g.c.a_2 c requestBody);

    @o(a = "api/rest/report/v3/uacs2s")
    t<ReportUACResponse> uacs2s(@g.c.a_2 c requestBody);

    @o(a = "api/rest/report/vcmdeeplink")
    t<ReportVCMResponse> vcmdeepLink(@g.c.a_2 c requestBody);
}
