/*
 * Puts the uploaded video's result string into a shared JSONObject under "videoUrl" and returns
 * that same object, which already carries "imgUrl", so one emission holds both URLs for
 * sendVideoLog.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class VideoUrlMapper<T, R> implements Function<T, R> {
    final JSONObject json;

    public VideoUrlMapper(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    public final JSONObject putVideoUrl(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "url");
        return this.json.put("videoUrl", str);
    }

    @Override
    public Object apply(Object obj) throws JSONException {
        return putVideoUrl((String) obj);
    }
}
