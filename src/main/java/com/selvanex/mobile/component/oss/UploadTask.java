/*
 * Runnable queued by OssManager.submitTask that runs one upload. Before uploading it may fetch a
 * fresh token, blocking its worker thread on a lock condition for up to three seconds. It then
 * gives the entity, refreshed or not, to the uploader and starts it. A task with action 1 stops
 * its uploader instead of uploading. The static accessors let the anonymous callback reach the
 * private lock, condition, flag and entity.
 */
package com.selvanex.mobile.component.oss;

import android.text.TextUtils;

import com.selvanex.mobile.platform.oss.model.OSSUploadResponse;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class UploadTask implements Comparable, Runnable {
    String taskId;
    private int action;
    /**
     * The same entity object passed to submitTask; applyUploadResponse updates its token in place,
     * so the uploader sees a refresh.
     */
    private volatile UploadFileEntity config;
    private OssUploadTask uploader;
    /**
     * True until the wait for a refreshed token ends; a callback that arrives later finds it false
     * and does nothing.
     */
    private AtomicBoolean running = new AtomicBoolean(true);
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition done = this.lock.newCondition();

    public UploadTask(String taskId, UploadFileEntity uploadFileEntity, OssUploadTask ossUploadTask) {
        this.taskId = taskId;
        this.action = 0;
        this.config = uploadFileEntity;
        this.uploader = ossUploadTask;
    }

    public static AtomicBoolean getRunning(UploadTask uploadTask) {
        return uploadTask.running;
    }

    public static UploadFileEntity getConfig(UploadTask uploadTask) {
        return uploadTask.config;
    }

    public static ReentrantLock getLock(UploadTask uploadTask) {
        return uploadTask.lock;
    }

    public static Condition getDoneCondition(UploadTask uploadTask) {
        return uploadTask.done;
    }

    @Override
    public int compareTo(Object o) {
        return compareAction((UploadTask) o);
    }

    /**
     * A higher action sorts first: action 1 compared with 0 gives -1. A null other task places
     * this task before it.
     */
    public final int compareAction(UploadTask uploadTask) {
        if (uploadTask == null) {
            return -1;
        }
        if (this.action > uploadTask.action) {
            return -1;
        }
        return this.action < uploadTask.action ? 1 : 0;
    }

    @Override
    public void run() {
        if (this.action == 1) {
            OssManager.getInstance().stopTask(this.taskId);
            return;
        }
        // Refresh the upload token and wait up to 3 seconds for the new one
        if (!this.config.autoRetry && this.config.ossUploadToken.expirySeconds <= System.currentTimeMillis() + 300000) {
            // expirySeconds holds an absolute time in milliseconds (see applyUploadResponse). A
            // refresh therefore runs only when autoRetry is off and that time lies at most 300000
            // ms, five minutes, after now.
            try {
                // Holding the lock across the request means a callback on another thread blocks in
                // lock() until await releases it, so its signal cannot come before the wait
                // starts.
                this.lock.lockInterruptibly();
                OssManager.requestUploadUrl(this.config.configId, this.config.localFilePath, this.config.overwrite, this.config.multipart, this.config.countryCode, new UploadCallback() {
                    @Override
                    public void onResponse(OSSUploadResponse response, String message) {
                        if (UploadTask.getRunning(UploadTask.this).get()) {
                            // A response is applied only when its accessUrl equals the current
                            // token's; a different or empty URL leaves the old token. The waiting
                            // thread is signalled either way.
                            if (response != null && response.data != null
                                    && !TextUtils.isEmpty(response.data.accessUrl)
                                    && !TextUtils.isEmpty(UploadTask.getConfig(UploadTask.this).ossUploadToken.accessUrl)
                                    && response.data.accessUrl.equals(UploadTask.getConfig(UploadTask.this).ossUploadToken.accessUrl)) {
                                OssManager.applyUploadResponse(UploadTask.this.taskId, UploadTask.getConfig(UploadTask.this), response);
                            }
                            try {
                                UploadTask.getLock(UploadTask.this).lock();
                                UploadTask.getDoneCondition(UploadTask.this).signal();
                            } finally {
                                UploadTask.getLock(UploadTask.this).unlock();
                            }
                        }
                    }
                });
                // On timeout the upload goes ahead with the token it already has.
                this.done.await(3000, TimeUnit.MILLISECONDS);
                this.running.set(false);
            } catch (Exception unused) {
                this.running.set(false);
            } finally {
                // lockInterruptibly can throw before the lock is taken, so the unlock is guarded
                // by this check.
                if (this.lock.isHeldByCurrentThread()) {
                    this.lock.unlock();
                }
            }
        }
        this.uploader.setFileEntity(this.config);
        this.uploader.upload();
    }
}
