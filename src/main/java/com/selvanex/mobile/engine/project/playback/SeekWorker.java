/*
 * Coalesces seek requests onto a thread pool. seekTo records the newest target and submits one
 * shared Runnable only if that Runnable is not already waiting in the executor queue, so a burst
 * of requests collapses into one run that reads the latest pendingSeekTime. A run performs either
 * a plain seekTo on the player or, in precise mode, a keyframe or exact seek, then stores the
 * target in lastSeekTime for the next exact seek. queuedTasks counts submissions until they
 * finish, and isWorking combines that count with the in-progress flag and the queue contents.
 */
package com.selvanex.mobile.engine.project.playback;

import android.util.Log;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class SeekWorker {
    private volatile MediaPlayer2 player;
    //true = key frame seek
    private volatile boolean useKeyframe = false;
    //true = precise seek
    private boolean exactSeek = false;
    private volatile boolean isSeeking;
    /**
     * Holds -1 until the first seekTo call.
     */
    private volatile int pendingSeekTime = -1;
    /**
     * requestCount and doneCount only feed the log line at the end of refresh.
     */
    private volatile int requestCount = 0;
    private volatile int doneCount = 0;
    private ThreadPoolExecutor executor;
    // seek tasks handed to the executor that have not finished yet
    private final AtomicInteger queuedTasks = new AtomicInteger();

    /**
     * A single shared instance, which is what lets seekTo spot an already-queued run with
     * contains.
     */
    private Runnable seekTask = new Runnable() {
        @Override
        public void run() {
            try {
                runSeek(SeekWorker.this);
            } finally {
                // Decrementing in finally keeps the count accurate even if the seek throws, so
                // isWorking does not stay true forever.
                queuedTasks.decrementAndGet();
            }
        }
    };
    /**
     * Passed to seekPrecise as the previous target. It stays -1 until one run has completed.
     */
    private volatile int lastSeekTime = -1;

    public SeekWorker(MediaPlayer2 player, ThreadPoolExecutor executor, boolean isPrecise) {
        this.executor = executor;
        this.player = player;
        exactSeek = isPrecise;
    }

    public static void runSeek(SeekWorker worker) {

        worker.refresh();

    }

    private void refresh() {
        if (player == null) {
            return;
        }
        isSeeking = true;
        int nTrickPlaySeekTime;
        // Snapshot of the target. A request that arrives after this read finds the task no longer
        // in the queue, so seekTo submits a new run that picks it up.
        synchronized (this) {
            nTrickPlaySeekTime = pendingSeekTime;
        }
        Log.i("PlayerSeekThread", " nTrickPlaySeekTime:" + nTrickPlaySeekTime);
        long startTime = System.currentTimeMillis();
        boolean isPreciseSeek = exactSeek;
        // The player calls are held under this object's monitor, so two pool threads running the
        // shared task never drive the player at the same time.
        synchronized (this) {
            int seekResultTime;
            if (isPreciseSeek) {
                if (player != null) {

                    if (useKeyframe) {
                        // fall back to the previous key frame when no next one is found
                        boolean seekResult = player.seekWithMode(nTrickPlaySeekTime, MediaPlayer2.SeekMode.NEXT_KEYFRAME);
                        if (!seekResult) {
                            seekResult = player.seekWithMode(nTrickPlaySeekTime, MediaPlayer2.SeekMode.PREV_KEYFRAME);
                        }
                        seekResultTime = player.getCurrentTime();
                        Log.i("PlayerSeekThread", "seekResult2:" + seekResult + ";seekResultTime=" + seekResultTime + ";time consume:" + (System.currentTimeMillis() - startTime));

                    } else {
                        boolean seekResult = player.seekPrecise(nTrickPlaySeekTime, lastSeekTime);
                        seekResultTime = player.getCurrentTime();
                        Log.i("PlayerSeekThread", "seekResult3:" + seekResult + ";seekResultTime=" + seekResultTime + ";nTrickPlaySeekTime=" + nTrickPlaySeekTime + ";time consume:" + (System.currentTimeMillis() - startTime));
                    }
                }
            } else {
                if (player != null) {
                    boolean seekResult = player.seekTo(nTrickPlaySeekTime);
                    Log.i("PlayerSeekThread", " SeekBar seekResult1:" + seekResult + ";seekResultTime=" + nTrickPlaySeekTime + ";time consume:" + (System.currentTimeMillis() - startTime));
                }
            }
        }
        // Recorded whatever the seek result was, and only after the player calls have returned.
        lastSeekTime = nTrickPlaySeekTime;
        doneCount++;
        Log.e("supertest", "in:" + requestCount + " /out:" + doneCount);
        isSeeking = false;
    }

    public boolean isWorking() {
        // True while a run is in progress, while a submitted task has not yet finished, or while
        // anything is still waiting in the executor queue.
        return isSeeking || queuedTasks.get() > 0 || !executor.getQueue().isEmpty();
    }

    public void seekTo(int destPos) {
        pendingSeekTime = destPos;
        requestCount++;
        // If the shared task is still waiting, only pendingSeekTime changes. For example,
        // seekTo(100), seekTo(200) and seekTo(300) before the pool starts the task produce a
        // single run that seeks to 300.
        if (!executor.getQueue().contains(seekTask)) {
            queuedTasks.incrementAndGet();
            executor.execute(seekTask);
        }
    }
}
