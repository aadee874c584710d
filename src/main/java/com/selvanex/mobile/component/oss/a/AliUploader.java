package com.selvanex.mobile.component.oss.a;

import com.selvanex.mobile.component.oss.OssUploadTask;
import com.selvanex.mobile.component.oss.UploadFileEntity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the file with one HTTP PUT to the token's upload host and file path, using the token's
 * security token. Outcomes go to the entity's callback; a stopped task reports nothing.
 */
public class AliUploader extends OssUploadTask {
    private volatile Call call;

    public AliUploader(String taskId) {
        super(taskId);
    }

    @Override
    public void upload() {
        UploadFileEntity.OssUploadToken token = uploadFileEntity.ossUploadToken;
        File file = new File(uploadFileEntity.localFilePath);
        String host = token.uploadHost;
        if (host == null || host.isEmpty()) {
            errorCallback.onUploadFailed(taskId, 5009, "create upload failure");
            return;
        }
        if (!host.startsWith("http")) {
            host = (token.useHttps ? "https://" : "http://") + host;
        }
        String url = host.endsWith("/") ? host + token.filePath : host + "/" + token.filePath;
        try {
            Request.Builder builder = new Request.Builder().url(url)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
            if (token.securityToken != null) {
                builder.header("x-oss-security-token", token.securityToken);
            }
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
            this.call = client.newCall(builder.build());
        } catch (Exception e) {
            errorCallback.onUploadFailed(taskId, 5009, "create upload failure");
            return;
        }
        this.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!stopped) {
                    errorCallback.onUploadFailed(taskId, 5002, e.getMessage() == null ? "error" : e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                response.close();
                if (stopped) {
                    return;
                }
                if (response.isSuccessful()) {
                    errorCallback.onUploadProgress(taskId, 100);
                    errorCallback.onUploadSuccess(taskId, uploadFileEntity.ossUploadToken.accessUrl);
                } else {
                    errorCallback.onUploadFailed(taskId, 5000, "http code:" + response.code());
                }
            }
        });
    }

    @Override
    public void stop() {
        stopped = true;
        if (this.call != null) {
            this.call.cancel();
        }
    }
}
