/*
 * Describes one local file to upload: its path, config id, flags, country code, an OssUploadToken
 * with credentials and target, and two callbacks. Instances come from the Builder or from the copy
 * constructor. The Builder shown sets only overwrite, path, country code and the ErrorCallback, so
 * every other value keeps its default. The copy constructor copies the plain fields and builds a
 * new token object but leaves both callbacks null. validateFile checks the path against the file
 * system.
 */
package com.selvanex.mobile.component.oss;

import com.selvanex.mobile.component.oss.callback.ErrorCallback;
import com.selvanex.mobile.component.oss.callback.UploadCallback;
import com.selvanex.mobile.component.oss.util.FileUtils;

public class UploadFileEntity {
    public String countryCode;
    public long configId;
    public boolean autoRetry;
    public String localFilePath;
    public boolean multipart;
    public boolean overwrite;
    /**
     * volatile, so a token replaced on one thread is seen by other threads without locking.
     */
    public volatile OssUploadToken ossUploadToken;
    /**
     * Set through Builder.setUploadListener.
     */
    public ErrorCallback ossConfig;
    /**
     * The Builder has no setter for this, so entities it builds leave it null.
     */
    public UploadCallback uploadCallback;

    public UploadFileEntity(UploadFileEntity uploadFileEntity) {
        // A null source leaves every field at its default.
        if (uploadFileEntity == null) {
            return;
        }
        this.localFilePath = uploadFileEntity.localFilePath;
        this.configId = uploadFileEntity.configId;
        this.autoRetry = uploadFileEntity.autoRetry;
        this.overwrite = uploadFileEntity.overwrite;
        this.multipart = uploadFileEntity.multipart;
        // The callbacks ossConfig and uploadCallback are not copied, so the copy starts with both
        // null.
        this.countryCode = uploadFileEntity.countryCode;

        // A new token object is made, so changing the copy's token fields leaves the source's
        // token untouched; a null source token leaves the copy's token null.
        if (uploadFileEntity.ossUploadToken != null) {
            // The token copy constructor carries useHttps, so the copy's token holds the same
            // value as the source.
            this.ossUploadToken = new OssUploadToken(uploadFileEntity.ossUploadToken);
        }
    }

    private UploadFileEntity(Builder builder) {
        // Values are read through the Builder's static accessors.
        this.localFilePath = Builder.getLocalFilePath(builder);
        this.configId = Builder.getConfigId(builder);
        this.autoRetry = Builder.isAutoRetry(builder);
        this.overwrite = Builder.isOverwrite(builder);
        this.multipart = Builder.isMultipart(builder);
        this.countryCode = Builder.getCountryCode(builder);
        this.ossUploadToken = Builder.getOssUploadToken(builder);
        this.ossConfig = Builder.getOssConfig(builder);
        this.uploadCallback = Builder.getUploadCallback(builder);
    }

    // 检查本地文件是否有效，文件不存在时返回 2001
    public int validateFile() {
        // An exception from the existence check is printed, and the method then falls through to
        // return 0.
        try {
            if (!FileUtils.isFileExisted(this.localFilePath)) {
                return 2001;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "UploadFileEntity{localFilePath='" + this.localFilePath + "', configId=" + this.configId + ", ossUploadToken=" + this.ossUploadToken + '}';
    }

    /**
     * Fields start at false, 0 or null; autoRetry, multipart, configId, ossUploadToken and
     * uploadCallback have no setter here, so built entities carry those defaults.
     */
    public static final class Builder {
        private boolean overwrite;
        private String localFilePath;
        private boolean autoRetry;
        private boolean multipart;
        private long configId;
        private OssUploadToken ossUploadToken;
        private ErrorCallback ossConfig;
        private UploadCallback uploadCallback;
        private String countryCode;

        /**
         * Stores the given ErrorCallback as the entity's ossConfig.
         */
        public Builder setUploadListener(ErrorCallback ossConfig) {
            this.ossConfig = ossConfig;
            return this;
        }

        public static String getLocalFilePath(Builder builder) {
            return builder.localFilePath;
        }

        public static long getConfigId(Builder builder) {
            return builder.configId;
        }

        public static boolean isAutoRetry(Builder builder) {
            return builder.autoRetry;
        }

        public static boolean isOverwrite(Builder builder) {
            return builder.overwrite;
        }

        public static boolean isMultipart(Builder builder) {
            return builder.multipart;
        }

        public static String getCountryCode(Builder builder) {
            return builder.countryCode;
        }

        public static OssUploadToken getOssUploadToken(Builder builder) {
            return builder.ossUploadToken;
        }

        public static ErrorCallback getOssConfig(Builder builder) {
            return builder.ossConfig;
        }

        public static UploadCallback getUploadCallback(Builder builder) {
            return builder.uploadCallback;
        }

        /**
         * Each call makes a new entity from the builder's current values, so one builder can
         * produce several entities.
         */
        public UploadFileEntity build() {
            return new UploadFileEntity(this);
        }

        public Builder setOverwrite(boolean isOverwrite) {
            this.overwrite = isOverwrite;
            return this;
        }

        public Builder setLocalFilePath(String path) {
            this.localFilePath = path;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }
    }

    /**
     * Credentials and destination for one upload: storage type, keys and security token, host,
     * region, bucket, file path and access URL.
     */
    public static class OssUploadToken {
        public String accessSecret;
        public String ossType;
        public String uploadHost;
        public String securityToken;
        public String region;
        public String accessUrl;
        public String bucket;
        public long expirySeconds;
        public String accessKey;
        public String filePath;
        /**
         * Starts true for every token; a copy takes the source's value.
         */
        public boolean useHttps = true;

        /**
         * Private, and used by the entity copy constructor; a null source leaves the strings null,
         * expirySeconds at 0 and useHttps true.
         */
        private OssUploadToken(OssUploadToken ossUploadToken) {
            if (ossUploadToken == null) {
                return;
            }
            this.ossType = ossUploadToken.ossType;
            this.expirySeconds = ossUploadToken.expirySeconds;
            this.accessKey = ossUploadToken.accessKey;
            this.accessSecret = ossUploadToken.accessSecret;
            this.securityToken = ossUploadToken.securityToken;
            this.uploadHost = ossUploadToken.uploadHost;
            this.filePath = ossUploadToken.filePath;
            this.region = ossUploadToken.region;
            this.bucket = ossUploadToken.bucket;
            this.accessUrl = ossUploadToken.accessUrl;
            this.useHttps = ossUploadToken.useHttps;
        }

        /**
         * useHttps is not a parameter here and stays true.
         */
        public OssUploadToken(String ossType, long expirySeconds, String accessKey, String accessSecret, String securityToken, String uploadHost, String filePath, String region, String bucket, String accessUrl) {
            this.ossType = ossType;
            this.expirySeconds = expirySeconds;
            this.accessKey = accessKey;
            this.accessSecret = accessSecret;
            this.securityToken = securityToken;
            this.uploadHost = uploadHost;
            this.filePath = filePath;
            this.region = region;
            this.bucket = bucket;
            this.accessUrl = accessUrl;
        }

        @Override
        public String toString() {
            return "OSSUploadToken{ossType='" + this.ossType + "', expirySeconds=" + this.expirySeconds + ", accessKey='" + this.accessKey + "', accessSecret='" + this.accessSecret + "', securityToken='" + this.securityToken + "', uploadHost='" + this.uploadHost + "', filePath='" + this.filePath + "', region='" + this.region + "', bucket='" + this.bucket + "', accessUrl='" + this.accessUrl + "', isUseHttps=" + this.useHttps + '}';
        }
    }
}
