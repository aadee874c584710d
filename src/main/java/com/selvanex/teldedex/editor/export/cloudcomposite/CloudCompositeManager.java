/*
 * Submits a user's media to a cloud composition service against a template described by a JSON
 * event-content string, then downloads the produced video while reporting progress and analytics.
 * composeMedia and composeFiles turn gallery models or file paths into Media entries and hand them
 * to submitComposite. submitComposite builds a CompositeRequest, adding fallback template fields
 * from TemplateInfo2 when the user is not VIP, and submits it with a CompositeTaskListener. That
 * listener maps job states to progress values 1 to 25, downloads the result and maps download
 * progress onto 25 to 100 before delivering a CloudExportResult. init registers the MediaUploader
 * and an event reporter with CloudComposite and initialises the uploader component, which jobs
 * rely on for their uploads.
 */
package com.selvanex.teldedex.editor.export.cloudcomposite;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.HashUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.module.iap.VipState;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.component.cloudcomposite.CloudComposite;
import com.selvanex.mobile.component.cloudcomposite.core.CompositeConfig;
import com.selvanex.mobile.component.cloudcomposite.core.CompositeRequest;
import com.selvanex.mobile.component.cloudcomposite.core.CompositeRequest.Media;
import com.selvanex.mobile.component.cloudcomposite.types.CompositeJob;
import com.selvanex.mobile.component.cloudcomposite.types.CompositeListener;
import com.selvanex.mobile.component.cloudcomposite.types.MediaType;
import com.selvanex.mobile.component.cloudcomposite.types.MediaUploader.MediaCallback;
import com.selvanex.mobile.component.cloudcomposite.types.QueryListener;
import com.selvanex.mobile.component.oss.OssUploader;
import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.mobile.component.oss.callback.ErrorCallback;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryResponse;
import com.selvanex.mobile.platform.download.DownloadError;
import com.selvanex.mobile.platform.download.DownloadListener;
import com.selvanex.mobile.platform.download.DownloadRequest;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance. The static templateId is overwritten by every submit, so upload reports
 * carry the id of the most recently submitted template, not necessarily the id of the job that
 * produced them. Download reports carry the id of their own job.
 */
public final class CloudCompositeManager {
    private static Context mContext;
    public static final CloudCompositeManager INSTANCE = new CloudCompositeManager();
    /**
     * Starts empty and is replaced in submitComposite; reportUploadResult reads it, while the
     * compose and download reports use the id held by each listener.
     */
    private static String templateId = "";

    /**
     * 云模版合成监听器
     */
    public static final class CompositeTaskListener implements CompositeListener {
        /**
         * May be null; every use below checks it first, so a null callback silently drops results
         * and errors.
         */
        final CompositeCallback callback;
        /**
         * The id captured at submit time for this job, so the compose and download reports name
         * the job's own template.
         */
        final String templateId;

        public CompositeTaskListener(String templateId, CompositeCallback callback) {
            this.templateId = templateId;
            this.callback = callback;
        }

        /**
         * TIMEOUT gives onError(-1, "TimeOut") and the failure states give onError(-1, "Failure").
         * STOP and COMPOSITE report nothing, and any other state, null included, becomes a
         * progress value via stateToProgress: UPLOAD gives 10 and SUCCESS gives 25.
         */
        @Override
        public void onStateChanged(CompositeJob compositeJob, CompositeListener.State state) {
            Log.i("CloudCompositeManager", "[onNext] taskId: " + (compositeJob != null ? compositeJob.getFileId() : null) + " state: " + state);
            CompositeCallback compositeCallback;
            if (state == CompositeListener.State.TIMEOUT) {
                compositeCallback = callback;
                if (compositeCallback != null) {
                    compositeCallback.onError(-1, "TimeOut");
                    return;
                }
                return;
            }
            if (state == CompositeListener.State.FAILURE || state == CompositeListener.State.FAILURE_FORCEMAKE) {
                compositeCallback = callback;
                if (compositeCallback != null) {
                    compositeCallback.onError(-1, "Failure");
                }
            } else if (!(state == CompositeListener.State.STOP || state == CompositeListener.State.COMPOSITE)) {
                compositeCallback = callback;
                if (compositeCallback != null) {
                    compositeCallback.onProgress(CloudCompositeManager.INSTANCE.stateToProgress(state));
                }
            }
        }

        /**
         * A query result means composition succeeded, so the success report is recorded before the
         * download starts; download errors are reported later through onError.
         */
        @Override
        public void onQueryResult(CompositeJob compositeJob, final CloudCompositeQueryResponse response) {
            Log.i("CloudCompositeManager", "[onSuccess] taskId: " + (compositeJob != null ? compositeJob.getFileId() : null));
            // Throws NullPointerException if the stored id is null, before anything is reported.
            Intrinsics.checkNotNullExpressionValue(templateId, "id");
            CloudCompositeManager.INSTANCE.reportComposeResult(true, templateId);
            // Both URLs are null when the response or its data is missing; fileUrl is passed to
            // the download request unchanged.
            String fileUrl = response != null && response.data != null ? response.data.fileUrl : null;
            final String coverUrl = response != null && response.data != null ? response.data.coverImageUrl : null;
            // The millisecond timestamp keeps names from repeated exports apart within the
            // CloudComp folder under the app's root directory.
            final String fileName = "VM_Video_" + System.currentTimeMillis() + ".mp4";
            final String dirPath = LorvovioPathConfig.getInstance().rootDir + "CloudComp" + File.separator;
            final String downloadUrl = fileUrl;
            // Uses the monotonic clock so the cost reported on success is unaffected by wall-clock
            // changes.
            final long downloadStartTime = SystemClock.elapsedRealtime();
            ApiServiceFactory.getInstance().download(new DownloadRequest(fileUrl, dirPath, fileName), new DownloadListener() {
                @Override
                public void onProgress(final long downloaded, final long total) {
                    final float fraction = ((float) downloaded) / ((float) total);
                    CompositeCallback compositeCallback = CompositeTaskListener.this.callback;
                    if (compositeCallback != null) {
                        // Scales download progress onto the range after the SUCCESS state's 25.
                        // For example, half downloaded gives 0.5 * 100 * 0.75 = 37.5, truncated to
                        // 37, plus 25 gives 62, and a full download gives 100.
                        compositeCallback.onProgress((int) (fraction * 100.0f * 0.75f) + 25);
                    }
                }

                @Override
                public void onSuccess() {
                    // The result carries the local file path, the remote file URL, the cover URL
                    // and this job's template id.
                    CloudExportResult cloudExportResult = new CloudExportResult(dirPath + fileName, downloadUrl, coverUrl, CompositeTaskListener.this.templateId);
                    CompositeCallback compositeCallback = CompositeTaskListener.this.callback;
                    if (compositeCallback != null) {
                        compositeCallback.onResult(cloudExportResult);
                    }
                    // Runs after the callback and records the time from the query result to
                    // download completion.
                    CloudCompositeManager.INSTANCE.reportDownloadResult(downloadUrl, SystemClock.elapsedRealtime() - downloadStartTime, CompositeTaskListener.this.templateId);
                }

                // A failed download ends the job with code -1 and records no analytics event.
                @Override
                public void onFailure(DownloadError error) {
                    CompositeCallback compositeCallback = CompositeTaskListener.this.callback;
                    if (compositeCallback != null) {
                        compositeCallback.onError(-1, "download error");
                    }
                }
            });
        }

        /**
         * The composition service reports a failure here. The failed compose is recorded, and the
         * service's own code and message are passed through unchanged.
         */
        @Override
        public void onUpdate(CompositeJob compositeJob, String errorMsg, int errorCode, CompositeListener.State state, boolean forceMake) {
            Log.e("CloudCompositeManager", "[onFailure] taskId: " + (compositeJob != null ? compositeJob.getFileId() : null) + ' ' + errorMsg + ' ' + errorCode + ' ' + state);
            Intrinsics.checkNotNullExpressionValue(templateId, "id");
            CloudCompositeManager.INSTANCE.reportComposeResult(false, templateId);
            CompositeCallback compositeCallback = callback;
            if (compositeCallback != null) {
                compositeCallback.onError(errorCode, errorMsg);
            }
        }
    }

    /**
     * 云模版合成回调
     */
    public interface CompositeCallback {
        void onError(int errorCode, String message);

        void onProgress(int progress);

        void onResult(CloudExportResult cloudExportResult);
    }

    /**
     * 媒体上传监听器
     */
    public static final class MediaUploader implements com.selvanex.mobile.component.cloudcomposite.types.MediaUploader {

        /**
         * Adapts the uploader's listener to the composition library's MediaCallback, keeping the
         * source Uri and start time so the success path can report the remote URL and the cost.
         */
        public static final class UploadCallback implements ErrorCallback {
            final MediaCallback callback;
            final Uri uri;
            final long startTime;

            public UploadCallback(MediaCallback callback, Uri uri, long startTime) {
                this.callback = callback;
                this.uri = uri;
                this.startTime = startTime;
            }

            /**
             * The MediaCallback takes the message before the code, the reverse of this method's
             * parameters.
             */
            @Override
            public void onUploadFailed(String key, int errorCode, String errorMsg) {
                Log.e("CloudCompositeManager", "[onUploadFailed] key: " + key + " errorCode: " + errorCode + " errorMsg: " + errorMsg);
                MediaCallback mediaCallback = callback;
                if (mediaCallback != null) {
                    mediaCallback.onFailure(errorMsg, errorCode);
                }
            }

            /**
             * The original local Uri is paired with the uploaded URL so the composition library
             * can match it to its Media entry; the cost report follows the callback.
             */
            @Override
            public void onUploadSuccess(String key, String url) {
                Log.i("CloudCompositeManager", "[onUploadSuccess] key: " + key + " url: " + url);
                MediaCallback mediaCallback = callback;
                if (mediaCallback != null) {
                    mediaCallback.onSuccess(uri, url);
                }
                CloudCompositeManager.INSTANCE.reportUploadResult(SystemClock.elapsedRealtime() - startTime);
            }

            /**
             * Progress is only logged and never forwarded to the MediaCallback.
             */
            @Override
            public void onUploadProgress(String key, int progress) {
                Log.i("CloudCompositeManager", "[onUploadProgress] key: " + key + " progress: " + progress);
            }
        }

        /**
         * The upload key hashes the file path joined with the current time in milliseconds, so
         * uploading the same file twice yields different keys.
         */
        @Override
        public void upload(Uri uri, MediaType sourceType, MediaCallback callback) {
            long startTime = SystemClock.elapsedRealtime();
            UploadFileEntity uploadFileEntity = new UploadFileEntity.Builder().setUploadListener(new UploadCallback(callback, uri, startTime)).setLocalFilePath(uri != null ? uri.getPath() : null).build();
            OssUploader.upload(HashUtils.hash(Intrinsics.stringPlus(uri != null ? uri.getPath() : null, System.currentTimeMillis())), uploadFileEntity);
        }
    }

    /**
     * 空事件上报器
     */
    public static final class NoOpReporter implements QueryListener {
        /**
         * Discards every event the composition library reports.
         */
        @Override
        public void report(String eventId, Map<String, String> map) {
        }
    }

    private CloudCompositeManager() {
    }

    /**
     * Maps pre-download job phases onto 1 to 25, leaving 25 to 100 for the download. The four
     * failure and stop states give -1, and null or any unlisted state gives 0.
     */
    private final int stateToProgress(CompositeListener.State state) {
        if (state != null) {
            switch (state) {
                case IDEL:
                    return 1;
                case COMPRESS:
                    return 5;
                case UPLOAD:
                    return 10;
                case COMPOSITE:
                    return 15;
                case QUERY:
                    return 20;
                case SUCCESS:
                    return 25;
                case FAILURE_FORCEMAKE:
                case FAILURE:
                case STOP:
                case TIMEOUT:
                    return -1;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * The context is checked for null before the library and uploader are initialised.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CloudComposite.initialize(context, new MediaUploader(), new NoOpReporter());
        com.selvanex.mobile.component.oss.OssUploader.init(context, null);
        mContext = context;
    }

    /**
     * Reads templateExtend.dataType from the event content. "0" gives 0; "1", a missing key, an
     * empty input or unparseable templateExtend give 2; and any other value, such as "3", gives 1.
     */
    public final int getSourceMode(String eventContent) {
        JSONObject optJSONObject;
        String optString;
        Intrinsics.checkNotNullParameter(eventContent, "eventContent");
        if (TextUtils.isEmpty(eventContent)) {
            return 2;
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(eventContent);
        } catch (JSONException e) {
            // Malformed top-level JSON escapes as an undeclared JSONException instead of returning
            // a default.
            throw sneakyThrow(e);
        }
        try {
            // optString returns an empty string when templateExtend is absent, and parsing that
            // throws, so the catch below returns 2.
            optJSONObject = new JSONObject(jSONObject.optString("templateExtend"));
            if (!optJSONObject.has("dataType")) {
                return 2;
            }
            optString = optJSONObject.optString("dataType");
        } catch (Exception e) {
            Log.e("CloudCompositeManager", "[getSourceMode]", e);
            return 2;
        }
        if (optString.equals("0")) {
            return 0;
        }
        if (optString.equals("1")) {
            return 2;
        }
        return 1;
    }

    /**
     * Reads templateExtend.templateDuration as an int. It returns 0 for empty input, a missing
     * key, a non-numeric value or unparseable templateExtend, and rethrows malformed top-level
     * JSON.
     */
    public final int getTemplateDuration(String eventContent) {
        int i = 0;
        Intrinsics.checkNotNullParameter(eventContent, "eventContent");
        if (TextUtils.isEmpty(eventContent)) {
            return 0;
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(eventContent);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        try {
            JSONObject optJSONObject = new JSONObject(jSONObject.optString("templateExtend"));
            if (!optJSONObject.has("templateDuration")) {
                return 0;
            }
            return optJSONObject.optInt("templateDuration", 0);
        } catch (Exception e) {
            Log.e("CloudCompositeManager", "[templateDuration]", e);
            return i;
        }
    }

    /**
     * Unlike the two methods above, a malformed top-level string is caught here too and gives 0,
     * as do empty input and a missing materialMin.
     */
    public final int getMaterialMin(String eventContent) {
        Intrinsics.checkNotNullParameter(eventContent, "eventContent");
        if (TextUtils.isEmpty(eventContent)) {
            return 0;
        }
        try {
            return new JSONObject(new JSONObject(eventContent).optString("templateExtend")).optInt("materialMin", 0);
        } catch (Exception e) {
            Log.e("CloudCompositeManager", "[getMaterialMin]", e);
            return 0;
        }
    }

    /**
     * Behaves like getMaterialMin but reads materialMax; every failure gives 0.
     */
    public final int getMaterialMax(String eventContent) {
        Intrinsics.checkNotNullParameter(eventContent, "eventContent");
        if (TextUtils.isEmpty(eventContent)) {
            return 0;
        }
        try {
            return new JSONObject(new JSONObject(eventContent).optString("templateExtend")).optInt("materialMax", 0);
        } catch (Exception e) {
            Log.e("CloudCompositeManager", "[getMaterialMax]", e);
            return 0;
        }
    }

    /**
     * The first model's source type decides whether the job is configured as an image or a video
     * job. The VIP state decides whether fallback template info is attached.
     */
    public final void composeMedia(String str, CompositeCallback compositeCallback, List<? extends MediaModel> list) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "eventContent");
        Intrinsics.checkNotNullParameter(list, "medias");
        // An empty list submits nothing and invokes no callback.
        if (!list.isEmpty()) {
            MediaModel mediaModel = list.get(0);
            boolean nonVip = true;
            List<Media> buildMediaFromModels = buildMediaFromModels(list);
            VipState assetsService = IapStateAccess.getVipState();
            Intrinsics.checkNotNullExpressionValue(assetsService, "WarehouseServiceMgr.getAssetsService()");
            if (assetsService.isVip()) {
                nonVip = false;
            }
            submitComposite(str, compositeCallback,
                    buildMediaFromModels, nonVip, sourceTypeOf(mediaModel.getSourceType()));
        }
    }

    /**
     * Both arrays must be non-empty, and sourceType must have at least as many entries as medias,
     * because buildMediaFromPaths reads sourceType by the same index.
     */
    public final void composeFiles(String str, CompositeCallback compositeCallback, String[] medias, int[] sourceType, boolean nonVip) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "eventContent");
        Intrinsics.checkNotNullParameter(medias, "medias");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        if (!(medias.length == 0) && sourceType.length != 0) {
            // Only sourceType[0] chooses the job-level media type, even when later entries differ.
            submitComposite(str, compositeCallback, buildMediaFromPaths(medias, sourceType), nonVip, sourceTypeOf(sourceType[0]));
        }
    }

    /**
     * Pairs medias[i] with sourceTypes[i] and turns each path into a file Uri.
     */
    private final List<Media> buildMediaFromPaths(String[] medias, int[] sourceTypes) {
        List<Media> arrayList = new ArrayList();
        int length = medias.length;
        for (int i = 0; i < length; i++) {
            arrayList.add(new Media(sourceTypeOf(sourceTypes[i]), Uri.fromFile(new File(medias[i]))));
        }
        return arrayList;
    }

    /**
     * Each model keeps its own source type; its file path becomes a file Uri.
     */
    private final List<Media> buildMediaFromModels(List<? extends MediaModel> list) {
        List<Media> arrayList = new ArrayList();
        for (MediaModel mediaModel : list) {
            arrayList.add(new Media(sourceTypeOf(mediaModel.getSourceType()), Uri.fromFile(new File(mediaModel.getFilePath()))));
        }
        return arrayList;
    }

    /**
     * Only 0 means video; any other code, such as 1 or 2, is treated as an image.
     */
    private final MediaType sourceTypeOf(int sourceType) {
        return sourceType == 0 ? MediaType.VIDEO : MediaType.IMAGE;
    }

    /**
     * A template counts as video only when fileType is exactly "100". Empty input gives false, and
     * malformed JSON throws.
     */
    private final boolean isVideoTemplate(String eventContent) throws JSONException {
        if (TextUtils.isEmpty(eventContent)) {
            return false;
        }
        return TextUtils.equals(new JSONObject(eventContent).optString("fileType"), "100");
    }

    /**
     * Empty event content submits nothing and leaves the callback uncalled. Otherwise the template
     * id, rule and URL come from the JSON, while country and language come from app state.
     */
    private final void submitComposite(String str, CompositeCallback compositeCallback, List<? extends Media> list, boolean nonVip, MediaType mediaType) throws JSONException {
        Log.i("CloudCompositeManager", "[composite] " + str + " size: " + list.size());
        if (!TextUtils.isEmpty(str)) {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("id");
            Intrinsics.checkNotNullExpressionValue(optString, "id");
            // Overwrites the shared id before the request is built.
            templateId = optString;
            String str2 = optString;
            CompositeRequest request;
            // Non-VIP requests use the longer constructor: the extra flag is true and the fallback
            // template id, URL and titles come from a freshly built TemplateInfo2.
            if (nonVip) {
                TemplateInfo2 businessInfo = new TemplateInfo2();
                // The request's media type follows the template's fileType, while the mediaType
                // parameter, taken from the first source, only affects the config below.
                MediaType mediaType2 = isVideoTemplate(str) ? MediaType.VIDEO : MediaType.IMAGE;
                AppStateModel instance = AppStateModel.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "AppStateModel.getInstance()");
                request = new CompositeRequest(false, mediaType2, instance.getCountryCode(), ClickGuard.getLanguage(), jSONObject.optString("templateRule"), str2, jSONObject.optString("url"), (List) list, true, businessInfo.getId(), businessInfo.getUrl(), businessInfo.getTitles());
            } else {
                MediaType mediaType3 = isVideoTemplate(str) ? MediaType.VIDEO : MediaType.IMAGE;
                AppStateModel instance2 = AppStateModel.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance2, "AppStateModel.getInstance()");
                request = new CompositeRequest(false, mediaType3, instance2.getCountryCode(), ClickGuard.getLanguage(), jSONObject.optString("templateRule"), str2, jSONObject.optString("url"), (List) list);
            }
            // The third config argument is 1024 when the first source is an image and -1
            // otherwise; the other config values are fixed.
            CloudComposite.submit(new CompositeConfig(5000, 5, mediaType == MediaType.IMAGE ? 1024 : -1, request), new CompositeTaskListener(str2, compositeCallback));
        }
    }

    private final void reportUploadResult(long duration) {
        HashMap hashMap = new HashMap();
        // The cost is the elapsed milliseconds since the upload started, sent as a string.
        hashMap.put("cost", String.valueOf(duration));
        hashMap.put("ttid", templateId);
        Analytics.recordEvent("Template_Clould_Upload_Result", hashMap);
    }

    private final void reportDownloadResult(String url, long duration, String ttid) {
        HashMap hashMap = new HashMap();
        hashMap.put("cost", String.valueOf(duration));
        // String.valueOf turns a null URL into the text "null" rather than storing a null value.
        hashMap.put("url", String.valueOf(url));
        hashMap.put("ttid", ttid);
        Analytics.recordEvent("Template_Clould_Download_Result", hashMap);
    }

    private final void reportComposeResult(boolean isSuccess, String ttid) {
        HashMap hashMap = new HashMap();
        // The result field holds one of two fixed labels, one for success and one for failure.
        hashMap.put("result", isSuccess ? "成功" : "失败");
        hashMap.put("ttid", ttid);
        Analytics.recordEvent("Template_Clould_Compose_Result", hashMap);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", which tells the
        // compiler that the branch ends.
        throw (T) thrown;
    }
}
