/*
 * Uploads a recorded video as a multipart form on the IO scheduler. The request is wrapped in an
 * Observable, and a flatMap step checks that the video exists, builds the signed text fields, the
 * optional cover image and the video part, then hands the parts to a freshly built Retrofit
 * client.
 */
package com.selvanex.mobile.component.videoring.api;

import android.content.Context;

import com.selvanex.mobile.component.videoring.util.Logger;
import com.selvanex.mobile.component.videoring.util.SignUtil;
import com.selvanex.mobile.component.videoring.util.TokenUtil;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoUploadApi {

    /**
     * Errors are returned through Observable.error rather than thrown to the caller. This includes a missing
     * video file and any exception while building the parts.
     */
    public static Observable<BaseResponse> upload(final Context context, UploadRequest uploadRequest) {
        return Observable.just(uploadRequest)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {

                    // Parts go out in a fixed order: appid, tid, token, ts, v_name, sign, the
                    // optional v_img, and finally v_file.
                    public ObservableSource<BaseResponse> upload(UploadRequest uploadRequest) throws Exception {
                        try {
                            // One timestamp feeds the token, the ts field and the signature, so
                            // all three agree.
                            long ts = System.currentTimeMillis();

                            // A null videoPath makes the File constructor throw, which the catch
                            // below turns into an error result.
                            File file = new File(uploadRequest.videoPath);
                            if (!file.exists()) {
                                return Observable.error(new Throwable("File Not Exist path=" + uploadRequest.videoPath));
                            }

                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM);

                            String token = TokenUtil.createToken(uploadRequest.phone, ts);

                            Map<String, Object> signArgs = new HashMap<>();
                            builder.addFormDataPart("appid", "YOUR_APP_ID");
                            builder.addFormDataPart("tid", uploadRequest.tid);
                            builder.addFormDataPart("token", token);
                            builder.addFormDataPart("ts", String.valueOf(ts));
                            builder.addFormDataPart("v_name", uploadRequest.videoName);

                            // The signature covers exactly the five text fields sent above; sign
                            // itself and both file parts are outside it.
                            signArgs.put("appid", "YOUR_APP_ID");
                            signArgs.put("tid", uploadRequest.tid);
                            signArgs.put("token", token);
                            signArgs.put("ts", String.valueOf(ts));
                            signArgs.put("v_name", uploadRequest.videoName);

                            String sign = SignUtil.sign(signArgs);
                            builder.addFormDataPart("sign", sign);

                            // The cover image is optional: a missing file is skipped, but a null
                            // imagePath throws and fails the whole upload through the catch.
                            File file2 = new File(uploadRequest.imagePath);
                            if (file2.exists()) {
                                RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                                builder.addFormDataPart("v_img", file2.getName(), imgBody);
                            }

                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("v_file", file.getName(), body);

                            List<MultipartBody.Part> parts = builder.build().parts();

                            return uploadParts(parts);
                        } catch(Exception e) {
                            Logger.e("MivoViaHttpCore", "upload->e=" + e.getMessage(), e);
                            return Observable.error(e);
                        }
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return upload((UploadRequest) o);

                    }
                });
    }

    /**
     * Each upload builds a new ApiClientFactory and Retrofit client, so a change to the debug flag
     * or configured host takes effect at the next upload.
     */
    private static Observable<BaseResponse> doUpload(List<MultipartBody.Part> parts) {
        final ApiClientFactory factory = new ApiClientFactory();
        return factory.createRetrofit().create(KDVideoRingApi.class)
                .upload(parts)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Entry for callers that already hold built parts; it skips the file checks and signing done
     * in upload().
     */
    public static Observable<BaseResponse> uploadParts(List<MultipartBody.Part> parts) {
        return doUpload(parts);
    }
}
