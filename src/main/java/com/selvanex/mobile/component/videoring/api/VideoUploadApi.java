package com.selvanex.mobile.component.videoring.api;

import android.content.Context;

import com.selvanex.mobile.component.videoring.util.Logger2;
import com.selvanex.mobile.component.videoring.util.SignUtil;
import com.selvanex.mobile.component.videoring.util.TokenUtil;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import d.d.d.g_2;
import d.d.t;
import d.d.w;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vi.c.ab;
import vi.c.ac;

public class VideoUploadApi {

    /**
     * Errors are returned through t.a rather than thrown to the caller. This includes a missing
     * video file and any exception while building the parts.
     */
    public static t<BaseResponse> upload2(final Context context, UploadRequest uploadRequest) {
        return t.d(uploadRequest)
                .b(d.d.k.a_2.b())
                .c(new g_2() {

                    public w<BaseResponse> upload(UploadRequest uploadRequest) throws Exception {
                        try {
                            // One timestamp feeds both the token and the signed ts field, so the
                            // two always agree.
                            long ts = System.currentTimeMillis();

                            File file = new File(uploadRequest.videoPath);
                            if (!file.exists()) {
                                return t.a(new Throwable("File Not Exist path=" + uploadRequest.videoPath));
                            }

                            ac.a_2 builder = new ac.a_2()
                                    .a(ac.e);

                            String token = TokenUtil.generateToken(uploadRequest.phone, ts);

                            // The signature covers only appid, tid, token, ts and v_name. The
                            // image and video parts are not part of it.
                            Map<String, Object> signArgs = new HashMap<>();
                            builder.a("appid", "YOUR_APP_ID");
                            builder.a("tid", uploadRequest.tid);
                            builder.a("token", token);
                            builder.a("ts", String.valueOf(ts));
                            builder.a("v_name", uploadRequest.videoName);

                            signArgs.put("appid", "YOUR_APP_ID");
                            signArgs.put("tid", uploadRequest.tid);
                            signArgs.put("token", token);
                            signArgs.put("ts", String.valueOf(ts));
                            signArgs.put("v_name", file.getName());

                            String sign = SignUtil.signPost(signArgs);
                            builder.a("sign", sign);

                            // The thumbnail part is optional, and a missing image file is skipped
                            // without error. A null imagePath makes the File constructor throw,
                            // which ends in the catch below.
                            File file2 = new File(uploadRequest.imagePath);
                            if (file2.exists()) {
                                vi.c.c imgBody = vi.c.c.a(ab.b("multipart/form-data"), file2);
                                builder.a("v_img", file2.getName(), imgBody);
                            }

                            vi.c.c body = vi.c.c.a(ab.b("multipart/form-data"), file);
                            builder.a("v_file", file.getName(), body);

                            // Only the part list is passed on, and a newly built client sends it
                            // through KDVideoRingApi.upload.
                            List<ac.b_2> parts = builder.a().c();

                            return uploadParts(parts);
                        } catch(Exception e) {
                            Logger2.e("MivoViaHttpCore", "upload->e=" + e.getMessage(), e);
                            return t.a(e);
                        }
                    }

                    // Untyped entry point for the mapping step; it casts and forwards to upload.
                    @Override
                    public Object apply(Object o) throws Exception {
                        return upload((UploadRequest) o);

                    }
                });
    }

    private static t<BaseResponse> doUpload(List<ac.b_2> parts) {
        final ApiClientFactory factory = new ApiClientFactory();
        return factory.createRetrofit().a(KDVideoRingApi.class)
                .upload(parts)
                .b(d.d.k.a_2.b());
    }

    public static t uploadParts(List<ac.b_2> parts) {
        return doUpload(parts);
    }
}
