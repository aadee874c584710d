package com.selvanex.mobile.platform.mcenter;

import com.selvanex.mobile.platform.mcenter.model.PushClientResponse;

import d.d.t;

import g.c.a_2;
import g.c.o;

import vi.c.c;

public interface MCenterApi {

    /**
     * The reply carries only a single boolean in data; see PushClientResponse.
     */
    @o(a = "api/rest/mc/push/reportToken/v2")
    t<PushClientResponse> reportToken(@a_2 c jsonObject);
}
