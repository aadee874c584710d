/*
 * Recycles bitmaps one at a time on a worker HandlerThread created on first use. recycleLater
 * appends to a static synchronized queue and posts message 0. Each handled message recycles the
 * oldest queued bitmap, then reschedules itself while bitmaps remain. recycleLater, ensureHandler
 * and recycleFirst each lock on the class.
 */
package com.selvanex.teldedex.common.bitmapfun;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.selvanex.teldedex.common.WorkerThreads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BitmapRecycler {
    private static List<Bitmap> recycleQueue = Collections.synchronizedList(new ArrayList());
    private static HandlerThread handlerThread;
    private static Handler handler;

    public static List getRecycleQueue() {
        return recycleQueue;
    }

    /**
     * Null and already-recycled bitmaps are ignored. A bitmap that finds the queue otherwise empty
     * is posted with no delay; when others are waiting, a 50 ms delay is used.
     */
    public static void recycleLater(Bitmap bmp) {
        synchronized (BitmapRecycler.class) {
            if (bmp != null) {
                if (!(bmp.isRecycled())) {
                    ensureHandler();
                    recycleQueue.add(bmp);
                    int recycleQueueSize = recycleQueue.size();
                    int delayTime = 0;
                    if (recycleQueueSize > 1) {
                        delayTime = 50;
                    }
                    handler.sendEmptyMessageDelayed(0, delayTime);
                }
            }
        }
    }

    public static void drain() {
        recycleFirst();
    }

    public static void ensureHandler() {
        synchronized (BitmapRecycler.class) {
            if (handlerThread == null) {
                handlerThread = WorkerThreads.newHandlerThread();
            }
            if (handler == null) {
                handler = new Handler(handlerThread.getLooper()) {
                    // Recycles one queued bitmap per message and reschedules while the queue is not empty.
                    @Override
                    public void handleMessage(Message msg) {
                        drain();
                        // Drops other pending messages, such as those from several recycleLater
                        // calls, so only the single message rescheduled below remains.
                        removeMessages(0);
                        int recycleCount = BitmapRecycler.getRecycleQueue().size();
                        if (recycleCount > 0) {
                            // With 10 or more bitmaps left, the next pass waits 50 ms, otherwise
                            // 25 ms: a queue of 12 keeps the 50 ms pace until 9 remain.
                            BitmapRecycler.handler.sendEmptyMessageDelayed(0, recycleCount >= 10 ? 50 : 25);
                        }
                        super.handleMessage(msg);
                    }
                };
            }
        }
    }

    private static void recycleFirst() {
        synchronized (BitmapRecycler.class) {
            int recycleQueueCount = recycleQueue.size();
            if (recycleQueueCount != 0) {
                Bitmap bmp = null;
                try {
                    bmp = recycleQueue.remove(0);
                    bmp.recycle();
                } catch (Exception e) {
                    // A failure from remove or recycle ends this pass quietly; if recycle threw,
                    // the bitmap has already left the queue.
                    return;
                }
            }
        }
    }


}
