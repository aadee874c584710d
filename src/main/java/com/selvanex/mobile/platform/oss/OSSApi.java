package com.selvanex.mobile.platform.oss;

import com.selvanex.mobile.platform.oss.model.OSSUploadResponse;

import d.d.t;

import g.c.o;

import vi.c.c;

/**
 * OSS Api 定义
 */

public interface OSSApi
{
    /**
     * The token request goes to the base upload path and yields an OSSUploadResponse.
     */
    @o(a = "api/rest/oss/base/upload")
    t<OSSUploadResponse> getOSSToken(
            @g.c.a_2 c requestBody);
}
