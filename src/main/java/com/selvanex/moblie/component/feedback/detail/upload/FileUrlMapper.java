/*
 * Puts the string an upload emits into a shared JSONObject under "fileUrl" and returns that same
 * object, so the cover URL already in it and the file URL travel together.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class FileUrlMapper<T, R> implements Function<T, R> {
    final JSONObject json;

    public FileUrlMapper(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    public final JSONObject putFileUrl(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "url");
        return this.json.put("fileUrl", str);
    }

    @Override
    public Object apply(Object obj) throws JSONException {
        return putFileUrl((String) obj);
    }
}
