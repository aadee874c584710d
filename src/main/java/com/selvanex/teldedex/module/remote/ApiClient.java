package com.selvanex.teldedex.module.remote;

import d.d.aa;

import g.b.a.h;
import g.m;
import g.n;

class ApiClient {
    private static n client;

    /**
     * The client is built on the first call and reused on every later call.
     */
    private static n getClient() {
        if (client == null) {
            client = new n.a_2()
                    .a("https://service.example")
                    .a(g.a.a.a_2.a())
                    .a(h.a())
                    .a();
        }
        return client;
    }

    public static aa<m<Void>> fetch(String url) {
        ApiService service = getClient().a(ApiService.class);
        if (service != null) {
            return service.request(url)
                    .i(d.d.k.a_2.b())
                    .h(d.d.a.b.a_2.a());
        } else {
            // Failure is delivered through the returned stream rather than thrown.
            return aa.L(new Throwable("no base url"));
        }
    }
}
