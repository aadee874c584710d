package com.selvanex.moblie.component.feedback;

import android.app.Activity;
import android.content.Context;

import com.selvanex.moblie.component.feedback.detail.upload.UploadCallback;
import com.selvanex.moblie.component.feedback.detail.upload.UploadFileItem;

import java.util.HashMap;
import java.util.List;

/**
 * The app's callbacks for the feedback module: files the user may attach, uploads, pages to open
 * and analytics events.
 */
public interface FeedbackItem {
    /** Project files offered in the upload dialog. */
    List<UploadFileItem> getUploadFiles();

    String getExtraInfo();

    void openUrl(Activity activity, String url);

    void openCustomerService(Context context);

    void onEvent(String event, HashMap<String, String> attrParams);

    /** Uploads the file and reports to the callback; uuid names the upload. */
    void uploadFile(String filePath, String uuid, UploadCallback uploadCallback);

    /** Base address of the FAQ answer pages; null keeps the module's own. */
    default String getFaqBaseUrl() {
        return null;
    }
}
