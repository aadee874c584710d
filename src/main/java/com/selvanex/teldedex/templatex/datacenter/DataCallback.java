package com.selvanex.teldedex.templatex.datacenter;

public interface DataCallback<T> {
    /**
     * enum DataSource
     * description:The data source is from cache and from http
     */
    enum DataSource {
        Cache, Http
    }

    void onSuccess(DataSource dataSource, T data);

    /**
     * TemplateMergeImpl forwards upstream codes, or uses -1 and -999 itself.
     */
    void onError(int code, String errorInfo);
}
