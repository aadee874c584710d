/*
 * Turns task callbacks into integer events on a shared blocking queue, so a consumer thread can
 * take from it and wait for the task's outcome. Progress reports put nothing on the queue.
 */
package com.selvanex.teldedex.queue;

import java.util.concurrent.LinkedBlockingQueue;

import unnamed.TaskListener;

/**
 * Reports the outcome of a task to a waiting consumer: 1 on completion, 2 on error.
 */
public class QueueEventListener implements TaskListener {
    private LinkedBlockingQueue<Integer> eventQueue;

    public QueueEventListener(LinkedBlockingQueue<Integer> queue) {
        eventQueue = queue;
    }

    @Override
    public void onProgress(String source, int progress) {

    }

    @Override
    public void onComplete(String source, String target) {
        try {
            // put waits if a bounded queue is full. If the thread is interrupted, the stack trace
            // is printed and this event never reaches the queue.
            eventQueue.put(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String source, String target, int errorCode, String message) {
        try {
            eventQueue.put(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
