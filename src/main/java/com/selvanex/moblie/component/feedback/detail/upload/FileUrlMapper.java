package com.selvanex.moblie.component.feedback.detail.upload;

import org.json.JSONException;
import org.json.JSONObject;

import d.d.d.g_2;

import vi.a.e.b.k;

/**
 * This puts the second upload's URL under "fileUrl" in the JSON that already holds "imgUrl" and
 * passes the same object on.
 */
final class FileUrlMapper<T, R> implements g_2<T, R> {
    final JSONObject json;

    public FileUrlMapper(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    /**
     * This changes and returns the captured object, so a repeated call overwrites "fileUrl".
     */
    public final JSONObject putFileUrl(String str) throws JSONException {
        k.c(str, "url");
        JSONObject put = this.json.put("fileUrl", str);
        return put;
    }

    @Override
    public Object apply(Object obj) throws JSONException {
        JSONObject putFileUrl = putFileUrl((String) obj);
        return putFileUrl;
    }
}
