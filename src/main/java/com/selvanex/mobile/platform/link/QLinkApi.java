package com.selvanex.mobile.platform.link;

import com.selvanex.mobile.platform.link.model.ShortLinkResponse;

import d.d.t;

import g.c.a_2;
import g.c.f_2;
import g.c.o;
import g.c.s;
import g.c.u;

import java.util.Map;

import vi.c.c;

public interface QLinkApi {
    /**
     * The {sid} placeholder must keep the same name as the parameter's b = "sid" value.
     */
    @f_2(a = "/app/{sid}")
    t<ShortLinkResponse> short2Long(@s(b = "sid") String sid, @u Map<String, Object> queryMap);

    @o(a = "/app/url")
    t<ShortLinkResponse> long2Short(@a_2 c jsonObject);
}
