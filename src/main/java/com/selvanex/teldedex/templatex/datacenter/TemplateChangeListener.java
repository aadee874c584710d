package com.selvanex.teldedex.templatex.datacenter;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Hears of every template-centre response the data center receives.
 */
public interface TemplateChangeListener {
    void onTemplateChanged(BaseResponse response);
}
