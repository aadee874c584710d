/*
 * Runs one file upload on a background thread and reports how it ended. The JSON payload is
 * checked for an error code first, then the upload starts with a listener that feeds resultQueue.
 * The worker thread blocks on that queue until the listener or a cancellation posts a value. It
 * then broadcasts a success or failure intent locally and returns a numeric code, which
 * onPostExecute passes to handleResult.
 */
package com.selvanex.teldedex.social;

import android.content.Context;
import android.content.Intent;

import com.selvanex.teldedex.common.BackgroundTask;
import com.selvanex.teldedex.datacenter.SocialService;
import com.selvanex.teldedex.queue.QueueEventListener;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

import unnamed.IntentFactory;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.UploadManager;
import unnamed.UploadParams;

public class UploadTask extends BackgroundTask {
    private Context context;
    private String source;
    /**
     * The upload listener and onCancelled write to this queue, and upload reads it. Holding at
     * most one value per run is what lets take() pair with a single outcome.
     */
    final LinkedBlockingQueue<Integer> resultQueue = new LinkedBlockingQueue<>();

    public UploadTask(Context context, String source) {
        // The task keeps the application context so it never holds a shorter-lived one, such as an
        // Activity, while it blocks.
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public Integer upload(Object... params) {
        // params must hold the file key at index 0 and the JSON string at index 1. Any other type
        // throws ClassCastException here.
        String fileKey = (String) params[0];
        String jsonStr = (String) params[1];
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON ends the task with 65536 before any upload starts.
            return 65536;
        }
        int errorCode = SocialService.getErrorCode(jSONObject.optString("c"), jSONObject.optString("a"));
        if (errorCode != 0) {
            return Integer.valueOf(errorCode);
        }
        // Upload parameters are built only after getErrorCode returned 0.
        UploadParams uploadParams = SocialService.buildUploadParams(fileKey, jSONObject, this.source);
        UploadManager.getInstance().startUpload(this.context, "file_" + fileKey, uploadParams, new QueueEventListener(this.resultQueue));
        // This value is returned if waiting or broadcasting throws before a success was seen.
        int result = 327680;
        try {
            Intent intent;
            // Blocks until the upload listener or onCancelled posts a result.
            if (this.resultQueue.take().intValue() == 1) {
                // The result is set before the intent is built. If parsing "a" throws after this,
                // 131072 is still returned, but nothing is broadcast.
                result = 131072;
                intent = IntentFactory.createSuccessIntent(Integer.parseInt(jSONObject.optString("a")), jSONObject.optString("m"));
            } else {
                intent = IntentFactory.createFailureIntent(Integer.parseInt(jSONObject.optString("a")));
            }
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return upload(params);
    }

    public void handleResult(Integer result) {
    }

    @Override
    public void onCancelled() {
        try {
            // A 2 is not equal to 1, so the blocked upload thread takes the failure branch and
            // broadcasts a failure intent.
            this.resultQueue.put(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        handleResult((Integer) result);
    }
}
