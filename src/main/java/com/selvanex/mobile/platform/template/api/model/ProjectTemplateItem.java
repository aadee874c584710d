package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonName;

/**
 * Generic wrapper. Because of erasure, data's real type is known only from the parameterized type.
 */
public class ProjectTemplateItem<T> extends BaseResponse {

    @JsonName("data")
    public T data;
}
