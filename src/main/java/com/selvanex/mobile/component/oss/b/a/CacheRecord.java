package com.selvanex.mobile.component.oss.b.a;

import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.mobile.component.oss.util.FileUtils;

import org.json.JSONObject;

/**
 * The cached upload settings of one task: the file's fingerprint, its configId and its token.
 */
public class CacheRecord {
    public String taskId;
    public String fileFingerprint;
    public long configId;
    private JSONObject token;

    public static CacheRecord create(String taskId, UploadFileEntity info) {
        CacheRecord record = new CacheRecord();
        record.taskId = taskId;
        record.readFrom(info);
        return record;
    }

    public void readFrom(UploadFileEntity info) {
        this.fileFingerprint = FileUtils.getFileFingerprint(info.localFilePath);
        this.configId = info.configId;
        UploadFileEntity.OssUploadToken t = info.ossUploadToken;
        if (t == null) {
            this.token = null;
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("ossType", t.ossType).put("expirySeconds", t.expirySeconds).put("accessKey", t.accessKey)
                    .put("accessSecret", t.accessSecret).put("securityToken", t.securityToken)
                    .put("uploadHost", t.uploadHost).put("filePath", t.filePath).put("region", t.region)
                    .put("bucket", t.bucket).put("accessUrl", t.accessUrl);
            this.token = json;
        } catch (Exception e) {
            this.token = null;
        }
    }

    public void writeTo(UploadFileEntity info) {
        info.configId = this.configId;
        if (this.token != null) {
            JSONObject t = this.token;
            info.ossUploadToken = new UploadFileEntity.OssUploadToken(t.optString("ossType", null), t.optLong("expirySeconds"),
                    t.optString("accessKey", null), t.optString("accessSecret", null), t.optString("securityToken", null),
                    t.optString("uploadHost", null), t.optString("filePath", null), t.optString("region", null),
                    t.optString("bucket", null), t.optString("accessUrl", null));
        }
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("taskId", this.taskId).put("fileFingerprint", this.fileFingerprint).put("configId", this.configId);
            if (this.token != null) {
                json.put("token", this.token);
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static CacheRecord fromJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            CacheRecord record = new CacheRecord();
            record.taskId = json.optString("taskId", null);
            record.fileFingerprint = json.optString("fileFingerprint", null);
            record.configId = json.optLong("configId");
            record.token = json.optJSONObject("token");
            return record;
        } catch (Exception e) {
            return null;
        }
    }
}
