/*
 * Runs one source's compression off the caller's thread and reports through the task's main-looper
 * handler: code 1 before work, 0 with the output file on success, 2 with the IOException on
 * failure.
 */
package com.selvanex.mobile.component.compressor;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Transform runnable
 */
class CompressRunnable implements Runnable {
    /**
     * Task, context and source are set by the creator before run; none is checked for null.
     */
    CompressTask task;
    Context context;
    VipModuleImpl source;

    @Override
    public void run() {
        try {
            CompressTask.getHandler(task).sendMessage(CompressTask.getHandler(task).obtainMessage(1));

            // The source is closed inside this call whether compression succeeds or throws.
            File outFile = CompressTask.compressSourceOf(task, context, source);

            CompressTask.getHandler(task).sendMessage(CompressTask.getHandler(task).obtainMessage(0, outFile));
        } catch (IOException e) {
            CompressTask.getHandler(task).sendMessage(CompressTask.getHandler(task).obtainMessage(2, e));
        }
    }
}
