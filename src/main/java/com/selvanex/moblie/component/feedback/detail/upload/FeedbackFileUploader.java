/*
 * Handles a file picked through an activity result and turns it into a feedback chat message. The
 * picked Uri is resolved to a file path; for paths not ending in ".mp4" an item is added to the
 * ChatHistoryManager and the file is uploaded on the io scheduler through UploadObservable. A
 * second upload is chained after the first for a cover-and-file pair or for an image with a video.
 * The collected URLs are then posted through FeedbackApiClient.submitFeedback. The shared item's
 * progress is set to 1 at the start and to 2 after a successful post or 3 on the failure paths,
 * and each change is followed by notifyDataChanged.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.util.Md5Utils;
import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.detail.ChatHistoryManager;
import com.selvanex.moblie.component.feedback.detail.FeedbackDetailItem;
import com.selvanex.moblie.component.feedback.file.FileNameUtil;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FeedbackFileUploader {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared with the chat screen: the callbacks update its items and notify it on the main
     * thread, while the initial reset runs on whichever thread calls the upload method.
     */
    private ChatHistoryManager dataCenter;

    public FeedbackFileUploader(ChatHistoryManager chatHistoryManager) {
        // Kotlin null check: a null manager throws here rather than on the first upload.
        Intrinsics.checkNotNullParameter(chatHistoryManager, "dataCenter");
        this.dataCenter = chatHistoryManager;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final ChatHistoryManager getDataCenter() {
        return this.dataCenter;
    }

    // Resolves the picked file's path and starts its upload; returns whether the result was handled.
    public final boolean onActivityResult(final Activity activity, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "act");
        // Only request code 1111 with RESULT_OK and a data Uri is handled. Everything else returns
        // false so the caller can process it.
        if (requestCode != 1111 || resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return false;
        }
        // Holder for the resolved path; it stays null if the query or the cursor read throws.
        final Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = null;
        Cursor cursor = null;
        try {
            Uri data = intent.getData();
            if (data == null) {
                Intrinsics.throwNpe();
            }
            // Projection with the "_data" column; only the first entry is read below.
            String[] strArr = {"_data", "_data"};
            cursor = activity.getContentResolver().query(data, strArr, null, null, null);
            // A null cursor or an empty one makes these calls throw, which the catch absorbs,
            // leaving the path null.
            cursor.moveToFirst();
            objectRef.element = cursor.getString(cursor.getColumnIndex(strArr[0]));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so a failed read does not leave the cursor open.
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.i("FileUploader", "url  = " + objectRef.element);
        // An unresolved path still returns true: the result counts as handled even though nothing
        // is uploaded.
        if (TextUtils.isEmpty(objectRef.element)) {
            return true;
        }
        String path = objectRef.element;
        if (path == null) {
            Intrinsics.throwNpe();
        }
        // The ".mp4" test is case-sensitive, so "clip.MP4" skips this branch and goes through the
        // image path below.
        if (StringsKt.endsWith(path, ".mp4", false)) {
            Intrinsics.checkNotNullExpressionValue(Glide.with(activity).asBitmap().load(objectRef.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            }), "Glide.with(act).asBitmap…     }\n                })");
        } else {
            ChatHistoryManager chatHistoryManager = this.dataCenter;
            // A null item from the manager means nothing is uploaded, yet the method still returns
            // true.
            FeedbackDetailItem addImageVideoItem = chatHistoryManager.addImageVideoItem(objectRef.element, null);
            if (addImageVideoItem != null) {
                // No video path is passed, so this is an image-only upload that ends as a
                // chatLogType 1 message.
                uploadImageAndSendLog(objectRef.element, null, addImageVideoItem);
            }
        }
        return true;
    }

    /**
     * Each subscription starts a fresh upload of filePath under fileName with the config from
     * FeedbackCore; UploadCallback emits the non-empty result string or an error.
     */
    private final Observable<String> createUploadObservable(String filePath, String fileName) {
        Observable<String> observable = Observable.create(new UploadObservable(FeedbackCore.Companion.getInstance().getConfig(), filePath, fileName));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create {\n    …\n            })\n        }");
        return observable;
    }

    /**
     * Uploads the cover at coverUrl, then the file at filePath, then posts both URLs as one
     * chatLogType 4 message through sendImageFileLog. The second upload starts only after the
     * first emits, and an error from either skips the rest and marks the item failed.
     */
    public final void uploadCoverAndFile(final String coverUrl, final String filePath, final FeedbackDetailItem feedbackDetailItem) {
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(feedbackDetailItem, "uploadChatItem");
        // The item is reset to its uploading look and redrawn before any async work, so the list
        // shows progress 1 at once.
        feedbackDetailItem.getUploadInfo().setState(0);
        feedbackDetailItem.setHasImage(false);
        feedbackDetailItem.getUploadInfo().setProgress(1);
        this.dataCenter.notifyDataChanged();
        // Starting from just(true) with subscribeOn(io) moves both uploads off the calling thread;
        // the flatMaps run in order on io threads.
        Observable.just(true).subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, Observable<String>>() {
            @Override
            public final Observable<String> apply(Boolean bool) {
                Intrinsics.checkNotNullParameter(bool, "it");
                // The cover uploads under its bare name without extension or hashing, unlike
                // uploadImageAndSendLog; when stripExtension returns null the current time in
                // milliseconds is used instead.
                String stripExtension = FileNameUtil.INSTANCE.stripExtension(coverUrl);
                if (stripExtension == null) {
                    stripExtension = String.valueOf(System.currentTimeMillis());
                }
                return FeedbackFileUploader.this.createUploadObservable(coverUrl, stripExtension);
            }
        }).flatMap(new Function<String, Observable<JSONObject>>() {
            @Override
            public final Observable<JSONObject> apply(String url) throws JSONException {
                Intrinsics.checkNotNullParameter(url, "it");
                // Collects the results: imgUrl now, fileUrl after the second upload via
                // FileUrlMapper, which returns this same object.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("imgUrl", url);
                String stripExtension = FileNameUtil.INSTANCE.stripExtension(filePath);
                if (stripExtension == null) {
                    stripExtension = String.valueOf(System.currentTimeMillis());
                }
                return FeedbackFileUploader.this.createUploadObservable(filePath, stripExtension).map(new FileUrlMapper(jSONObject));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JSONObject>() {
            @Override
            public void onComplete() {
            }

            public void handleResult(JSONObject jSONObject) {
                Intrinsics.checkNotNullParameter(jSONObject, "t");
                String optString = jSONObject.optString("imgUrl", "");
                String optString2 = jSONObject.optString("fileUrl", "");
                // Both URLs empty counts as failure, with progress 3 and hasImage true; otherwise
                // the log is posted and that post decides the final state.
                if (TextUtils.isEmpty(optString) && TextUtils.isEmpty(optString2)) {
                    feedbackDetailItem.getUploadInfo().setProgress(3);
                    feedbackDetailItem.setHasImage(true);
                    FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
                } else {
                    FeedbackFileUploader feedbackFileUploader = FeedbackFileUploader.this;
                    FeedbackDetailItem feedbackDetailItem2 = feedbackDetailItem;
                    Intrinsics.checkNotNullExpressionValue(optString, "tmpImgUrl");
                    Intrinsics.checkNotNullExpressionValue(optString2, "tmpFileUrl");
                    feedbackFileUploader.sendImageFileLog(feedbackDetailItem2, optString, optString2);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onError(Throwable th) {
                // Any error from either upload, including an empty result that UploadCallback
                // turned into an error, ends here with the same failure marking.
                Intrinsics.checkNotNullParameter(th, "e");
                th.printStackTrace();
                feedbackDetailItem.getUploadInfo().setProgress(3);
                feedbackDetailItem.setHasImage(true);
                FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
            }

            @Override
            public void onNext(JSONObject jSONObject) {
                handleResult(jSONObject);
            }
        });
    }

    /**
     * videoPath is an optional second file sent as the video. When it is empty, only the image is
     * uploaded.
     */
    public final void uploadImageAndSendLog(final String imgUrl, final String videoPath, final FeedbackDetailItem feedbackDetailItem) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(feedbackDetailItem, "uploadChatItem");
        feedbackDetailItem.getUploadInfo().setState(0);
        feedbackDetailItem.setHasImage(false);
        feedbackDetailItem.getUploadInfo().setProgress(1);
        this.dataCenter.notifyDataChanged();
        // The image uploads first; the video, when given, is uploaded only after the image URL
        // arrives, so a failed image upload skips the video.
        Observable.just(true).subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, Observable<String>>() {
            @Override
            public final Observable<String> apply(Boolean bool) {
                Intrinsics.checkNotNullParameter(bool, "it");
                // Upload name is the md5 of the bare file name plus the original extension.
                FileNameUtil fileNameUtil = FileNameUtil.INSTANCE;
                String stripExtension = fileNameUtil.stripExtension(imgUrl);
                String extension = fileNameUtil.getExtension(imgUrl);
                // A null digest falls back to the bare name, so the upload name is the hash, or
                // the name itself, followed by whatever getExtension returns.
                String md5 = Md5Utils.md5(stripExtension);
                if (md5 == null) {
                    md5 = stripExtension;
                }
                String uploadName = md5 + extension;
                return FeedbackFileUploader.this.createUploadObservable(imgUrl, uploadName);
            }
        }).flatMap(new Function<String, Observable<JSONObject>>() {
            @Override
            public final Observable<JSONObject> apply(String url) throws JSONException {
                Intrinsics.checkNotNullParameter(url, "it");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("imgUrl", url);
                // Without a video the JSON goes on with only imgUrl; handleResult then reads
                // videoUrl as "", and sendVideoLog posts a plain image message.
                if (TextUtils.isEmpty(videoPath)) {
                    return Observable.just(jSONObject);
                }
                FileNameUtil fileNameUtil = FileNameUtil.INSTANCE;
                String stripExtension = fileNameUtil.stripExtension(videoPath);
                String extension = fileNameUtil.getExtension(videoPath);
                String md5 = Md5Utils.md5(stripExtension);
                if (md5 == null) {
                    md5 = stripExtension;
                }
                String uploadName = md5 + extension;
                FeedbackFileUploader feedbackFileUploader = FeedbackFileUploader.this;
                // Not null here, since isEmpty returned false above; the check only satisfies
                // Kotlin's nullability.
                String str9 = videoPath;
                if (str9 == null) {
                    Intrinsics.throwNpe();
                }
                // VideoUrlMapper adds videoUrl to the same JSON that already holds imgUrl.
                return feedbackFileUploader.createUploadObservable(str9, uploadName).map(new VideoUrlMapper(jSONObject));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JSONObject>() {
            @Override
            public void onComplete() {
            }

            public void handleResult(JSONObject jSONObject) {
                Intrinsics.checkNotNullParameter(jSONObject, "t");
                String optString = jSONObject.optString("imgUrl", "");
                String optString2 = jSONObject.optString("videoUrl", "");
                // Same failure rule as the cover flow: both URLs empty marks progress 3 and
                // hasImage true.
                if (TextUtils.isEmpty(optString) && TextUtils.isEmpty(optString2)) {
                    feedbackDetailItem.getUploadInfo().setProgress(3);
                    feedbackDetailItem.setHasImage(true);
                    FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
                } else {
                    FeedbackFileUploader feedbackFileUploader = FeedbackFileUploader.this;
                    FeedbackDetailItem feedbackDetailItem2 = feedbackDetailItem;
                    Intrinsics.checkNotNullExpressionValue(optString, "tmpImgUrl");
                    // sendVideoLog picks the message type from whether videoUrl is empty.
                    feedbackFileUploader.sendVideoLog(feedbackDetailItem2, optString, optString2);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onError(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "e");
                th.printStackTrace();
                // Any upload error, including an empty result from UploadCallback, marks the item
                // failed without posting a log.
                feedbackDetailItem.getUploadInfo().setProgress(3);
                feedbackDetailItem.setHasImage(true);
                FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
            }

            @Override
            public void onNext(JSONObject jSONObject) {
                handleResult(jSONObject);
            }
        });
    }

    /**
     * Static forwarders that take the instance first and call the matching private method with the
     * same arguments.
     */
    public static final Observable access$createUploadObservable(FeedbackFileUploader feedbackFileUploader, String filePath, String fileName) {
        return feedbackFileUploader.createUploadObservable(filePath, fileName);
    }

    public static final void access$sendImageFileLog(FeedbackFileUploader feedbackFileUploader, FeedbackDetailItem feedbackDetailItem, String imageUrl, String fileUrl) {
        feedbackFileUploader.sendImageFileLog(feedbackDetailItem, imageUrl, fileUrl);
    }

    public static final void access$sendVideoLog(FeedbackFileUploader feedbackFileUploader, FeedbackDetailItem feedbackDetailItem, String imageUrl, String videoUrl) {
        feedbackFileUploader.sendVideoLog(feedbackDetailItem, imageUrl, videoUrl);
    }

    /**
     * Posts a chatLogType 4 message whose content is a JSON string holding fileUrl and imageUrl,
     * keyed to the item by its getLastUpdate value as issueReportId. A successful response copies
     * that content, fileUrl as title and imageUrl as subtitle into the item with progress 2; an
     * unsuccessful response or an error sets progress 3 with hasImage true.
     */
    private final void sendImageFileLog(final FeedbackDetailItem feedbackDetailItem, final String imageUrl, final String fileUrl) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("issueReportId", feedbackDetailItem.getLastUpdate());
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("fileUrl", fileUrl);
            jSONObject2.put("imageUrl", imageUrl);
            // The inner JSON goes in as a string, not as a nested object, and the same string
            // becomes the item's content on success.
            final String jSONObject3 = jSONObject2.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject3, "json.toString()");
            jSONObject.put("content", jSONObject3);
            jSONObject.put("chatLogType", 4);
            FeedbackApiClient feedbackApiClient = FeedbackApiClient.INSTANCE;
            // Subscribed on io and observed on the main thread; the raw SingleObserver receives
            // Object, so onSuccess casts it to BaseResponse.
            feedbackApiClient.submitFeedback(jSONObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                @Override
                public void onError(Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "e");
                    th.printStackTrace();
                    feedbackDetailItem.getUploadInfo().setProgress(3);
                    feedbackDetailItem.setHasImage(true);
                    FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                }

                @Override
                public void onSuccess(Object obj) {
                    handleResponse((BaseResponse) obj);
                }

                public void handleResponse(BaseResponse baseResponse) {
                    // hasImage ends false on success and true only on an unsuccessful response.
                    boolean z = false;
                    Intrinsics.checkNotNullParameter(baseResponse, "t");
                    if (baseResponse.success) {
                        feedbackDetailItem.getUploadInfo().setProgress(2);
                        feedbackDetailItem.setContent(jSONObject3);
                        feedbackDetailItem.setTitle(fileUrl);
                        feedbackDetailItem.setSubtitle(imageUrl);
                    } else {
                        feedbackDetailItem.getUploadInfo().setProgress(3);
                        z = true;
                    }
                    feedbackDetailItem.setHasImage(z);
                    FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
                }
            });
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Posts the image alone as chatLogType 1 with the bare URL as content, or image plus video as
     * chatLogType 2 with a JSON string as content. On success the item takes that content, the
     * video URL as title and the image URL as subtitle with progress 2; otherwise progress 3 and
     * hasImage true.
     */
    private final void sendVideoLog(final FeedbackDetailItem feedbackDetailItem, final String imageUrl, final String videoUrl) {
        String content;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("issueReportId", feedbackDetailItem.getLastUpdate());
            // Without a video the log is a plain image message, otherwise a JSON image+video message.
            if (TextUtils.isEmpty(videoUrl)) {
                jSONObject.put("content", imageUrl);
                jSONObject.put("chatLogType", 1);
                content = imageUrl;
            } else {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("videoUrl", videoUrl);
                jSONObject2.put("imageUrl", imageUrl);
                content = jSONObject2.toString();
                Intrinsics.checkNotNullExpressionValue(content, "json.toString()");
                jSONObject.put("content", content);
                jSONObject.put("chatLogType", 2);
            }
            // Final copy so the observer below can store exactly the content that was sent.
            final String sentContent = content;
            FeedbackApiClient feedbackApiClient = FeedbackApiClient.INSTANCE;
            feedbackApiClient.submitFeedback(jSONObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                @Override
                public void onError(Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "e");
                    th.printStackTrace();
                    feedbackDetailItem.getUploadInfo().setProgress(3);
                    feedbackDetailItem.setHasImage(true);
                    FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                }

                @Override
                public void onSuccess(Object obj) {
                    handleResponse((BaseResponse) obj);
                }

                public void handleResponse(BaseResponse baseResponse) {
                    boolean z = false;
                    Intrinsics.checkNotNullParameter(baseResponse, "t");
                    if (baseResponse.success) {
                        feedbackDetailItem.getUploadInfo().setProgress(2);
                        feedbackDetailItem.setContent(sentContent);
                        FeedbackDetailItem feedbackDetailItem2 = feedbackDetailItem;
                        // A null videoUrl becomes an empty title, matching the image-only case
                        // where videoUrl is empty.
                        String title = videoUrl;
                        if (title == null) {
                            title = "";
                        }
                        feedbackDetailItem2.setTitle(title);
                        feedbackDetailItem.setSubtitle(imageUrl);
                    } else {
                        feedbackDetailItem.getUploadInfo().setProgress(3);
                        z = true;
                    }
                    feedbackDetailItem.setHasImage(z);
                    FeedbackFileUploader.this.getDataCenter().notifyDataChanged();
                }
            });
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so no checked exception has to be
        // declared; the cast is erased, the original throwable propagates as it is, and the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
