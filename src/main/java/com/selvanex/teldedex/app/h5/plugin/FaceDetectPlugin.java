/*
 * Answers the detectFaceInPhoto H5 call by checking whether a base64-encoded image contains a
 * face. handleAction reads the image string from the call params. An RxJava chain on the io
 * scheduler then decodes it to a Bitmap, writes it to a .PNG-named file under the cache path and
 * runs face detection on that file. The boolean outcome is switched back to the main thread and
 * sent to the page as a "status" field, and a failure inside the chain gives status false.
 */
package com.selvanex.teldedex.app.h5.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.sdk.face.detector.FaceDetectUtils;
import com.selvanex.teldedex.sdk.effect.util.ThumbnailUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;

/**
 * HTML5相关
 */

@H5Action("detectFaceInPhoto")
public class FaceDetectPlugin implements H5Plugin {
    public static final String TAG = "e";

    /**
     * Key of the image string inside the call params.
     */
    private String dataKey = "base64";

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onInterceptAction(H5CallContext h5CallContext) throws JSONException {
        // Never intercepts; detectFaceInPhoto is served by handleAction.
        return false;
    }

    @Override
    public void handleEvent(H5EventArgs h5EventArgs) {
    }

    /**
     * Returns null for an empty string or on any exception. When the bytes are not an image,
     * BitmapFactory's null result passes straight through.
     */
    private Bitmap decodeBase64(String imageBase64Str) {
        if (TextUtils.isEmpty(imageBase64Str)) {
            return null;
        }
        // Only the text between the first and second comma is decoded, e.g.
        // "data:image/png;base64,XYZ" gives "XYZ". Input with no comma throws
        // ArrayIndexOutOfBoundsException, which is caught below and yields null.
        try {
            // 去掉"data:image/...;base64,"前缀
            byte[] buffer = Base64.decode(imageBase64Str.split(",")[1], Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "base64ToBitmap exception msg = " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the written path, or null if no cache path is configured, if saving reports false,
     * or if it throws.
     */
    private String saveBitmap(Bitmap bitmap) {
        String filePath = createImagePath();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            if (ThumbnailUtils2.saveBitmapToFile(bitmap, filePath)) {
                return filePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "saveBitmap exception msg = " + e.getMessage());
        }
        return null;
    }

    /**
     * Appends the current millisecond time and ".PNG" straight onto the cache path with no
     * separator, e.g. cache path "/c/" at time 12345 gives "/c/12345.PNG"; returns null when the
     * cache path is empty.
     */
    private String createImagePath() {
        StringBuilder builder = new StringBuilder();
        String filePath = LorvovioPathConfig.getInstance().getCachePath();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        builder.append(filePath);
        builder.append(System.currentTimeMillis());
        builder.append(".PNG");
        return builder.toString();
    }

    /**
     * Any exception from the detector counts as no face.
     */
    private boolean detectFaceByImage(String filePath) {
        try {
            return FaceDetectUtils.hasFaceInImage(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "detectFaceResByImage exception msg = " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean handleAction(final H5CallContext callContext) throws JSONException {
        String action = callContext.getAction();
        AppLog.log("h5Event HybridFaceCheckPlugin getAction = " + action);
        if ("detectFaceInPhoto".equalsIgnoreCase(action)) {//人脸检测
            JSONObject jsonParam = callContext.getParams();
            // getString throws JSONException when the key is missing, and that exception leaves
            // this method. If the activity is finishing, no reply is sent at all.
            if (null != jsonParam && !TextUtils.isEmpty(jsonParam.getString(dataKey)) && !callContext.getActivity().isFinishing()) {
                final String base64Data = jsonParam.getString(dataKey);
                if (TextUtils.isEmpty(base64Data)) {
                    return true;
                }
                final FaceDetectPlugin plugin = this;
                // observeOn moves both map steps onto the io scheduler, so decoding, file writing
                // and detection run off the caller's thread.
                Observable.just(base64Data).observeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String base64Str) throws Exception {
                                return plugin.decodeBase64(base64Data);
                            }
                        }).map(new Function<Bitmap, Boolean>() {
                    @Override
                    public Boolean apply(Bitmap bitmap) throws Exception {
                        // A failed decode or save ends the chain with false rather than an error,
                        // so the page still gets a reply.
                        if (null == bitmap) {
                            return false;
                        }
                        String filePath = plugin.saveBitmap(bitmap);
                        if (TextUtils.isEmpty(filePath)) {
                            return false;
                        }
                        return plugin.detectFaceByImage(filePath);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    public void sendStatus(Boolean status) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("status", status);
                            callContext.respond(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean checkResult) {
                        sendStatus(checkResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error thrown in the chain gets the same reply shape as a negative
                        // result.
                        JSONObject result = new JSONObject();
                        try {
                            result.put("status", false);
                            callContext.respond(result);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
        // Every call is reported as handled, including when no reply is sent.
        return true;
    }

}
