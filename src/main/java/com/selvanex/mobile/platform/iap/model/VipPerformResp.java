package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Answer of vip/perform; it carries only the fields of the base response.
 */
public class VipPerformResp extends BaseResponse {
}
