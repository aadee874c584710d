package com.selvanex.mobile.platform.cloudcomposite;

import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeMakeResponse;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryListResponse;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryResponse;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import d.d.t;

import g.c.o;

import vi.c.c;

/**
 * Each endpoint takes one body; CloudCompositeService passes the same path to createService and
 * buildBody, so change them together.
 */
public interface CloudCompositeApi {

    @o(a = "api/rest/cfc/file/make")
    t<CloudCompositeMakeResponse> make(@g.c.a_2 c body);

    @o(a = "api/rest/cfc/file/queryResult")
    t<CloudCompositeQueryResponse> queryResult(@g.c.a_2 c body);

    @o(a = "api/rest/cfc/file/delete")
    t<BaseResponse> delete(@g.c.a_2 c body);

    /**
     * Typed as the bare Data item, not a BaseResponse wrapper like the rest.
     */
    @o(a = "api/rest/cfc/file/queryDetail")
    t<CloudCompositeQueryListResponse.Data> queryDetail(@g.c.a_2 c body);

    @o(a = "api/rest/cfc/file/queryList")
    t<CloudCompositeQueryListResponse> queryList(@g.c.a_2 c body);

    @o(a = "api/rest/cfc/file/updateTitle")
    t<BaseResponse> updateTitle(@g.c.a_2 c body);
}
