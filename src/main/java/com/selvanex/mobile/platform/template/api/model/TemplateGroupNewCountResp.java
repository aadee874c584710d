package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of getTemplateGroupNewCount. Only the common envelope is read: no caller reads a payload field.
 */
public class TemplateGroupNewCountResp extends BaseResponse {
}
