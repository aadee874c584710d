/*
 * Keeps two LinkedDeques of BaseTask. primary receives new tasks; recycle moves primary's newest
 * task to secondary, and reclaim moves secondary's newest task back. Adding any task other than a
 * BackupOperation releases and empties secondary. Each task that leaves through trimming, clear or
 * key removal has releaseAll called on it, and keyedCount lets countUnkeyed derive the unkeyed
 * share of primary.
 */
package com.selvanex.mobile.engine.work;

import android.text.TextUtils;

import com.selvanex.mobile.engine.geometry.EngineLogger;

import java.util.List;

class WorkDequeManager {

    private LinkedDeque<BaseTask> primary = new LinkedDeque<>();
    private LinkedDeque<BaseTask> secondary = new LinkedDeque<>();
    /**
     * Raised by each keyed insertion, lowered by releaseByKey and releaseAllByKey, and reset to
     * zero by clear.
     */
    private volatile int keyedCount = 0;

    public WorkDequeManager() {
    }

    public void addItem(BaseTask engineTask,String key) {
        insertInto(engineTask, primary,key);
        // Only a BackupOperation leaves secondary intact. Any other new task releases each
        // secondary task, oldest first, before the clear.
        if (!(engineTask instanceof BackupOperation)) {
            int size = secondary.size();
            if(size > 0){
                for(int i = 0;i < size;i++){
                    releaseFirst(secondary);
                }
            }
            secondary.clear();
        }
    }

    private void insertInto(BaseTask engineTask, LinkedDeque<BaseTask> deque,String key) {
        // Trimming runs before the add, so a deque holding 50 tasks is cut to 49 and then grows
        // back to 50.
        trimDeque(deque);
        if (TextUtils.isEmpty(key)) {
            deque.addLast(engineTask);
        } else {
            keyedCount++;
            deque.addKeyedLast(engineTask, key);
        }
    }

    // Releases the oldest tasks while the deque holds more than 49, stopping at a BackupOperation.
    private void trimDeque(LinkedDeque<BaseTask> deque) {
        int size = deque.size();
        // Example: with 52 tasks and no BackupOperation at the head, the three oldest are
        // released, leaving 49. A BackupOperation at the head stops the loop, and the deque stays
        // larger.
        while (size > 49) {
            BaseTask task = deque.getFirst();
            if (task instanceof BackupOperation) {
                break;
            }
            releaseFirst(deque);
            EngineLogger.d("_WorkDequeManager", "fixedDeque.pollFirst()");
            size--;
        }
    }

    private void releaseFirst(LinkedDeque<BaseTask> deque){
        BaseTask task = deque.pollFirst();
        // pollFirst returns null on an empty deque, so releaseAll runs only for a real task.
        if(task != null){
            task.releaseAll();
        }
    }

    /**
     * keyedCount counts keyed insertions, is lowered by the ByKey releases and is reset by clear.
     */
    public int countUnkeyed() {
        return primary.size() - keyedCount;
    }

    public int secondarySize() {
        return secondary.size();
    }

    public void reclaim() {
        reclaimFromSecondary();
    }

    public void recycle() {
        recycleFromPrimary();
    }

    public BaseTask recycleFromPrimary() {
        if (primary.size() > 0) {
            BaseTask task = primary.pollLast();
            // Moved tasks are reinserted without a key, so a keyed task that reaches secondary is
            // no longer found by getByKey after it returns to primary.
            insertInto(task, secondary,null);
            return task;
        }
        return null;
    }

    public BaseTask reclaimFromSecondary() {
        if (secondary.size() > 0) {
            BaseTask task = secondary.pollLast();
            insertInto(task, primary,null);
            return task;
        }
        return null;
    }

    public void clear() {
        // Each task is released before the nodes are dropped, secondary first and then primary.
        // keyedCount is reset because primary is now empty.
        int size = secondary.size();
        if(size > 0){
            for(int i = 0;i < size;i++){
                releaseFirst(secondary);
            }
        }
        secondary.clear();
        size = primary.size();
        if(size > 0){
            for(int i = 0;i < size;i++){
                releaseFirst(primary);
            }
        }
        primary.clear();
        keyedCount = 0;
    }

    public BaseTask getByKey(String key) {
        return primary.getByKey(key);
    }

    public void releaseByKey(String key) {
        // Takes the newest task with this key; a null or empty key throws NoSuchElementException
        // from LinkedDeque.
        BaseTask task = primary.removeByKey(key);
        if (task != null) {
            if (keyedCount > 0) {
                keyedCount--;
            }
            task.releaseAll();
        }
        // Runs even when nothing matched, but it only acts when primary holds more than 49 tasks.
        trimDeque(primary);
    }

    public void releaseAllByKey(String key) {
        List<BaseTask> taskList = primary.removeAllByKey(key);
        if (taskList.size() > 0) {
            // keyedCount is lowered by the number of removed tasks and never goes below zero.
            keyedCount = Math.max(0, keyedCount - taskList.size());
            // Tasks are released in the order they were removed, newest first.
            for (BaseTask task : taskList) {
                task.releaseAll();
            }
        }
    }

}
