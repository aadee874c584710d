package com.selvanex.teldedex.apicore.request;

import d.d.t;

import g.c.f_2;
import g.c.o;
import g.c.u;
import g.c.x;

import java.util.HashMap;

import vi.c.c;

public interface ApiService {
    @o
    t<String> postBody(@x String url, @g.c.a_2 c body);

    @f_2
    t<String> getWithParams(@x String url, @u(a = true) HashMap<String, String> params);
}
