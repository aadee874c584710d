/*
 * Generic wrapper that maps the data key to T. Parse it with a TypeToken that carries T; otherwise
 * Gson fills data with its plain map or list form.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ProjectTemplateItem<T> extends BaseResponse {

    @SerializedName("data")
    public T data;
}
