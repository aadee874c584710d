package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Answer of the TemplateApi endpoint that returns it; nothing reads more than the base fields.
 */
public class TemplateInfoListV3Response extends BaseResponse {
}
