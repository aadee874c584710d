package com.selvanex.teldedex.plugin.downloader.http;

import com.selvanex.teldedex.plugin.downloader.constants.DownloadConstants;

import g.b.a.h;
import g.n;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import vi.c.aa;
import vi.c.ad;
import vi.c.d_2;

public class RetrofitHolder {
    private static String baseUrl;

    /**
     * The base URL must be set before Holder is first touched, because its static field is built
     * then. A later call with a different URL still returns that first instance.
     */
    public static n createRetrofit(String str) {
        baseUrl = str;
        return Holder.getRetrofit();
    }

    public static n getDefaultRetrofit() {
        return createRetrofit(DownloadConstants.BASE_URL);
    }

    public static class Holder {
        // Built once, on first access, with the base URL set at that moment.
        private static final n retrofit = buildRetrofit();

        private static n buildRetrofit() {
            ad.a_2 clientBuilder = new ad().n();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.b(10L, timeUnit);
            clientBuilder.a(10L, timeUnit);
            return new n.a_2().a(baseUrl).a(clientBuilder.b(new aa() {
                @Override
                public d_2 intercept(aa.a_2 chain) throws IOException {
                    return chain.a(chain.i()).f().a();
                }
            }).a()).a(g.a.a.a_2.a()).a(h.a()).a();
        }

        public static n getRetrofit() {
            return retrofit;
        }
    }
}
