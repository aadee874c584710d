package com.selvanex.mobile.platform.api;

import d.d.t;

import g.c.a_2;
import g.c.f_2;
import g.c.o;
import g.c.u;
import g.c.x;

import java.util.Map;

import vi.c.c;

/**
 * Neither method fixes a path; each call supplies its own url.
 */
public interface MediProxyApi {
    @f_2
    t<String> get(@x String url, @u Map<String, Object> params);

    @o
    t<String> post(@x String url, @a_2 c body);
}
