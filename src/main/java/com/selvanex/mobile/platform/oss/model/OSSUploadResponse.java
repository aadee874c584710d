package com.selvanex.mobile.platform.oss.model;

import com.google.gson.annotations.SerializedName;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of api/rest/oss/base/upload: the storage and the temporary credentials an upload uses.
 */
public class OSSUploadResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("configId")
        public long configId;

        @SerializedName("ossType")
        public String ossType;

        @SerializedName("expirySeconds")
        public int expirySeconds;

        @SerializedName("accessKey")
        public String accessKey;

        @SerializedName("accessSecret")
        public String accessSecret;

        @SerializedName("securityToken")
        public String securityToken;

        @SerializedName("uploadHost")
        public String uploadHost;

        @SerializedName("filePath")
        public String filePath;

        @SerializedName("region")
        public String region;

        @SerializedName("bucket")
        public String bucket;

        @SerializedName("accessUrl")
        public String accessUrl;
    }
}
