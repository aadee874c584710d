/*
 * Keeps the process-wide upload state: a lazily created singleton that, once initialised, holds
 * the application context, a cache database of per-task upload configs, a map of running uploaders
 * and an executor. The static request methods ask the server for an upload token and pass the
 * response to a callback. applyUploadResponse turns that response into a token on the entity,
 * notifies the entity's callback and stores the config through saveUploadConfig. init must run
 * before any method that touches cacheDatabase, because that field is only set there. submitTask
 * registers an uploader under its task id and queues it, and stopTask or the remove listener take
 * it out again.
 */
package com.selvanex.mobile.component.oss;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.mobile.component.oss.b.CacheDatabase;
import com.selvanex.mobile.component.oss.b.CacheStorage;
import com.selvanex.mobile.component.oss.b.a.CacheRecord;
import com.selvanex.mobile.component.oss.callback.UploadListener;
import com.selvanex.mobile.component.oss.util.FileUtils;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.oss.OSSApi;
import com.selvanex.mobile.platform.oss.model.OSSUploadResponse;

import io.reactivex.Observer;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

class OssManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile OssManager instance;
    private String cacheDir;
    protected volatile CacheDatabase cacheDatabase;
    Context mContext;
    /**
     * Set only in init, after the database is opened; OssUploader.upload reads it to refuse
     * uploads before init.
     */
    boolean initialized = false;
    RemoveListener removeListener;
    private TaskExecutor executor;
    /**
     * Keyed by task id, so stopTask can find the uploader of a task that is queued or running.
     */
    private ConcurrentHashMap<String, OssUploadTask> uploaderMap = new ConcurrentHashMap<>();
    UploadListener uploadListener;

    public interface RemoveListener {
        void onRemoved(String str);
    }

    /**
     * Stores the expiry as an absolute time in milliseconds: an expirySeconds of 3600 gives now
     * plus 3,600,000. The given entity is changed in place, so anyone holding that same object
     * sees the new token and configId. The callback receives a copy made after the update. Storing
     * goes through the singleton and needs init to have run.
     */
    public static void applyUploadResponse(String taskId, UploadFileEntity entity, OSSUploadResponse ossUploadResponse) {
        UploadFileEntity.OssUploadToken ossUploadToken = new UploadFileEntity.OssUploadToken(ossUploadResponse.data.ossType, (((long) ossUploadResponse.data.expirySeconds) * 1000) + System.currentTimeMillis(), ossUploadResponse.data.accessKey, ossUploadResponse.data.accessSecret, ossUploadResponse.data.securityToken, ossUploadResponse.data.uploadHost, ossUploadResponse.data.filePath, ossUploadResponse.data.region, ossUploadResponse.data.bucket, ossUploadResponse.data.accessUrl);
        entity.configId = ossUploadResponse.data.configId;
        entity.ossUploadToken = ossUploadToken;
        UploadFileEntity uploadFileEntity = new UploadFileEntity(entity);
        if (entity.uploadCallback != null) {
            entity.uploadCallback.onUploadConfigUpdated(taskId, uploadFileEntity);
        }
        getInstance().saveUploadConfig(taskId, entity);
    }

    public static void requestUploadUrlDefault(String localFilePath, boolean overwrite, boolean privateStore, String countryCode, UploadCallback callback) {
        requestUploadUrl(0, localFilePath, overwrite, privateStore, countryCode, callback);
    }

    /**
     * Only optional fields with non-default values are sent: a configId of 0, a false privateStore
     * and an empty country code are left out of the body. When the callback is non-null it gets
     * the response from onNext, the throwable's message from onError, or a fixed message if
     * building the request throws.
     */
    public static void requestUploadUrl(long configId, String localFilePath, boolean overwrite, boolean privateStore, String countryCode, final UploadCallback callback) {
        try {
            JSONObject json = new JSONObject();
            // Without overwrite, only the extension from FileUtils is sent as the name. With
            // overwrite, the last path segment is used if it matches the pattern below.
            String fileName = FileUtils.getFileExtension(localFilePath);
            if (overwrite) {
                fileName = FileUtils.getLastPathSegment(localFilePath);
                // Names not of the expected form are replaced by an MD5 of the file name plus the extension
                if (!Pattern.compile("^[a-zA-z0-9]+[_\\-]\\.*[a-zA-z0-9]+\\.[a-zA-z0-9]+").matcher(fileName).matches()) {
                    fileName = Md5Utils.md5(FileUtils.getFileName(localFilePath)) + FileUtils.getFileExtension(localFilePath);
                }
            }
            json.put("fileName", fileName);
            if (configId != 0) {
                json.put("configId", configId);
            }
            if (privateStore) {
                json.put("privatelyStore", privateStore);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                json.put("countryCode", countryCode);
            }
            ApiServiceFactory.createService(OSSApi.class, "api/rest/oss/base/upload").getOSSToken(RequestBuilder.buildRequestBody("api/rest/oss/base/upload", json)).subscribe(new Observer() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    if (callback != null) {
                        callback.onResponse(null, th.getMessage());
                    }
                }

                @Override
                public void onNext(Object oSSUploadResponse) {
                    // The Observer is raw, so each item arrives as Object and is cast to the
                    // response type here.
                    OSSUploadResponse response = (OSSUploadResponse) oSSUploadResponse;
                    if (callback != null) {
                        callback.onResponse(response, null);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onResponse(null, "create request error");
            }
        }
    }

    /**
     * The remove listener drops a task from uploaderMap and swallows any failure, so an exception
     * from remove does not reach the caller.
     */
    private OssManager() {
        this.removeListener = new RemoveListener() {
            @Override
            public void onRemoved(String taskId) {
                try {
                    getUploaderMap(OssManager.this).remove(taskId);
                } catch (Exception e) {
                }
            }
        };
        this.executor = new TaskExecutor();
    }

    /**
     * The null check outside the lock skips synchronisation once the instance exists; the second
     * check inside stops two racing threads from each creating one.
     */
    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call with a non-null context takes effect. A null context leaves the manager
     * uninitialised, so a later call can still succeed. The application context is kept instead of
     * the one passed in, so an activity given here is not held.
     */
    public void init(Context context, UploadListener listener) {
        synchronized (this) {
            if (!this.initialized) {
                if (context != null) {
                    this.mContext = context.getApplicationContext();
                    CacheStorage.init(this.mContext);
                    this.uploadListener = listener;
                    this.cacheDatabase = new CacheDatabase();
                    this.cacheDatabase.open();
                    this.initialized = true;
                }
            }
        }
    }

    /**
     * Builds the path once from the root directory plus "/cache/" and creates the directory if it
     * is absent. Later calls return the stored string without touching the file system.
     */
    public String getCacheDir() {
        String str;
        synchronized (this) {
            if (TextUtils.isEmpty(this.cacheDir)) {
                this.cacheDir = LorvovioPathConfig.getRootDir() + "/cache/";
                File directory = new File(this.cacheDir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
            }
            str = this.cacheDir;
        }
        return str;
    }

    /**
     * Works as an upsert by task id: it inserts a new record if none exists, otherwise copies the
     * entity's fields into the existing record and updates it.
     */
    public void saveUploadConfig(String taskId, UploadFileEntity info) {
        CacheRecord cacheRecord = this.cacheDatabase.findRecord(taskId);
        if (cacheRecord == null) {
            this.cacheDatabase.insert(CacheRecord.create(taskId, info));
            return;
        }
        cacheRecord.readFrom(info);
        this.cacheDatabase.update(cacheRecord);
    }

    /**
     * Restores a cached config into the entity only if the file's fingerprint still matches the
     * stored one. A changed file deletes the cached record, leaving the token unset so a new one
     * is requested. With no record the entity is left as it was.
     */
    public void updateUploadConfig(String taskId, UploadFileEntity info) {
        CacheRecord cacheRecord = this.cacheDatabase.findRecord(taskId);
        if (cacheRecord != null) {
            if (FileUtils.getFileFingerprint(info.localFilePath).equals(cacheRecord.fileFingerprint)) {
                cacheRecord.writeTo(info);
            } else {
                removeUpload(taskId);
            }
        }
    }

    /**
     * Registration and queueing run under the same lock as stopTask, so a stop cannot fall between
     * them and miss the uploader.
     */
    public void submitTask(String taskId, UploadFileEntity info, OssUploadTask uploader) {
        synchronized (this) {
            this.uploaderMap.put(taskId, uploader);
            this.executor.execute(new UploadTask(taskId, info, uploader));
        }
    }

    /**
     * Stops the uploader for a task and unregisters it; an unknown id does nothing.
     */
    public void stopTask(String taskId) {
        synchronized (this) {
            OssUploadTask uploader = this.uploaderMap.get(taskId);
            if (uploader != null) {
                uploader.stop();
                this.uploaderMap.remove(taskId);
            }
        }
    }

    public void removeUpload(String taskId) {
        this.cacheDatabase.delete(taskId);
    }

    /**
     * Static accessor through which the remove listener reaches uploaderMap.
     */
    public static ConcurrentHashMap getUploaderMap(OssManager manager) {
        return manager.uploaderMap;
    }
}
