package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Answer of consumable/perform; callers read only the success flag of the base response.
 */
public class ConsumableResp extends BaseResponse {
}
