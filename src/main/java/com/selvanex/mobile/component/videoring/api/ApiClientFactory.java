package com.selvanex.mobile.component.videoring.api;

import com.selvanex.mobile.component.videoring.VideoRingLauncher;
import com.selvanex.mobile.platform.httpcore.HttpCore;
import com.selvanex.mobile.platform.util.HttpLog;

import g.b.a.h;
import g.n;

import java.io.IOException;

import vi.c.aa;
import vi.c.ad;
import vi.c.d_2;

public class ApiClientFactory {

    private void initHeader(vi.c.b_2.a_2 builder) {
        if (HttpCore.DEBUG)
            HttpLog.debug("MivoViaHttpCore", "->initHeader");
        builder.b("Content-Type", "multipart/form-data");
    }

    /**
     * Each call builds a new client. The logging interceptor is added only when
     * VideoRingLauncher.DEBUG is set, and start copies that flag from the config.
     */
    public n createRetrofit() {
        if (HttpCore.DEBUG)
            HttpLog.debug("MivoViaHttpCore", "->initRetrofit");

        ad.a_2 okhttpBuilder = new ad.a_2();
        if (VideoRingLauncher.DEBUG) {
            HttpLog.debug("MivoViaHttpCore", "->init HttpLoggingInterceptor");

            vi.c.a.a_2 logging = new vi.c.a.a_2();
            logging.a(vi.c.a.a_2.a_3.BODY);
            okhttpBuilder.a(logging);
        }

        final ApiClientFactory factory = this;
        okhttpBuilder.a(new aa() {
            @Override
            public d_2 intercept(aa.a_2 chain) throws IOException {
                vi.c.b_2 request = chain.i();
                if (HttpCore.DEBUG)
                    HttpLog.debug("MivoViaHttpCore", "->headerInterceptor");
                // Only POST requests get the Content-Type header from initHeader. Other methods
                // pass through unchanged.
                if ("POST".equals(request.a())) {
                    vi.c.b_2.a_2 builder = chain.i().d()
                            .a(request.a(), request.c());
                    applyHeaders(factory, builder);
                    request = builder.a();
                }

                return chain.a(request);
            }
        });

        n.a_2 retrofit = new n.a_2();
        retrofit.a(okhttpBuilder.a());
        retrofit.a(g.a.a.a_2.a()).a(h.a());
        retrofit.a("https://upload.example/");
        return retrofit.a();
    }

    private static void applyHeaders(ApiClientFactory factory, vi.c.b_2.a_2 requestor) {
        factory.initHeader(requestor);
    }
}
