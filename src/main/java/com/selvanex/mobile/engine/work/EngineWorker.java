/*
 * Runs engine operations one at a time on a single-thread pool and keeps the undo history in
 * mainStack plus per-tag stacks in backupMap. The public entry points only queue work. On the
 * worker thread, runOperate executes the operation through executeOperate and reports undo and
 * redo counts to the PlaybackListener. It then runs a SizeChangeOperation when needed, asks the
 * RefreshHandler to refresh, posts the result to listeners on the main looper and blocks until
 * that post has run. Finally it saves a storyboard copy through StoryboardStore. releaseAll
 * empties and shuts down the pool, then drops its callbacks.
 */
package com.selvanex.mobile.engine.work;

import teldedex.engine.storyboard.QStoryboard;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.EngineLogger;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.work.operate.ExtraOperation;
import com.selvanex.mobile.engine.work.operate.size.SizeChangeOperation;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class EngineWorker implements EngineController {
    private EngineProject.ProjectModel project;
    private RefreshHandler playerCallback;
    private PlaybackListener stateCallback;
    private StoryboardStore storyboardStore;
    private WorkThreadPool workPool = new WorkThreadPool();
    /**
     * Stacks keyed by tag. Undo and redo with a non-empty tag use the matching stack, and
     * refreshCounts adds its undo count to mainStack's.
     */
    private ConcurrentHashMap<String, WorkDequeManager> backupMap = new ConcurrentHashMap<>();
    private String currentTag = "";
    /**
     * Main-looper handler, so listener callbacks run on the UI thread. releaseAll sets it to null,
     * after which notifyListeners posts nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private CopyOnWriteArrayList<TaskCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Reused by describeOperate, which empties it first; only runOperate calls that method, on the
     * single pool thread.
     */
    private StringBuilder logBuilder = new StringBuilder();
    private final ReentrantLock undoLock = new ReentrantLock();
    private final Condition undoCondition = undoLock.newCondition();
    /**
     * Handshake between the worker and main threads. The posted notification sets this flag and
     * signals undoCondition, awaitUndo waits on it, and runOperate clears it at the end of each
     * operation.
     */
    private AtomicBoolean undoDone = new AtomicBoolean(false);
    private final ReentrantLock idleLock = new ReentrantLock();
    private final Condition idleCondition = idleLock.newCondition();
    /**
     * Set by the reset job and checked by awaitIdle. releaseAll clears it before shutting the pool
     * down, so an earlier reset does not count.
     */
    private AtomicBoolean workIdle = new AtomicBoolean(false);
    private VeMSize sizeNow = new VeMSize();
    private VeMSize sizeBefore = new VeMSize();
    /**
     * sizeNow holds the last stored stream size and sizeBefore the size returned by
     * RefreshHandler.adjustSize. sizeOutput is only passed on to SizeChangeOperation.
     */
    private VeMSize sizeOutput = new VeMSize();
    private WorkDequeManager mainStack = new WorkDequeManager();
    private TaskContext engine;

    private String describeOperate(BaseTask task, EngineWorker.OperateType type) {
        this.logBuilder.delete(0, this.logBuilder.length());
        this.logBuilder.append(task.getClass().getSimpleName());
        this.logBuilder.append(",type=");
        this.logBuilder.append(type);
        return this.logBuilder.toString();
    }

    /**
     * Listeners run in registration order on the main thread. Only after all of them have returned
     * is undoDone set and the worker released from awaitUndo.
     */
    private void notifyListeners(final BaseTask task) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (TaskCallback callback : EngineWorker.this.listeners) {
                        callback.onTaskDone(task);
                    }

                    EngineWorker.this.undoDone.set(true);
                    EngineWorker.this.signalUndoWaiters();
                }
            });
        }

    }

    /**
     * Seeds the sizes that runOperate compares against. While SizeUtils.isEmpty reports sizeBefore
     * or sizeNow as empty, runOperate neither updates nor compares them, so sizeChanged stays true
     * and a SizeChangeOperation runs after each qualifying operation.
     */
    public void setSizes(int nowWidth, int nowHeight, int beforeWidth, int beforeHeight, int outputWidth, int outputHeight) {
        this.sizeNow.width = nowWidth;
        this.sizeNow.height = nowHeight;
        this.sizeBefore.width = beforeWidth;
        this.sizeBefore.height = beforeHeight;
        this.sizeOutput.width = outputWidth;
        this.sizeOutput.height = outputHeight;
    }

    /**
     * Queues an operation as a forward step on mainStack with no tag. Wrapping it with the task
     * gives the queued job class-based equality. After releaseAll the pool is null and the call
     * does nothing.
     */
    public void submit(final BaseTask task) {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask(task) {
                @Override
                public void run() {
                    EngineWorker.this.handleOperate("", EngineWorker.this.mainStack, task, EngineWorker.OperateType.normal, false);
                }
            });
        }

    }

    public void addListener(TaskCallback callback) {
        if (callback != null) {
            this.listeners.add(callback);
        }
    }

    @Override
    public void setStateCallback(PlaybackListener stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void setPlayerCallback(RefreshHandler playerCallback) {
        this.playerCallback = playerCallback;
    }

    /**
     * Body of every operation on the worker thread. Execution, size handling, refresh, saving and
     * backup release each sit in their own try block, so a failure in one does not skip the
     * listener notification or the undoDone reset.
     */
    private void runOperate(String tag, WorkDequeManager stack, final BaseTask task, final EngineWorker.OperateType type, String backupKey, boolean fallback) {
        // Backup registrations, and operations that do not use the storyboard, never add an undo
        // step.
        boolean countAsUndo = !(task instanceof BackupOperation) && task.usesStoryboard();
        // Counts are reported before execution as if the operation will succeed, and reported
        // again with countAsUndo false on failure. Example: with 3 undo and 2 redo entries on
        // mainStack, a normal undoable step reports (4, 0) first and (3, 2) if it fails.
        this.refreshCounts(tag, fallback, countAsUndo, type, task.usesStoryboard());
        long startTime = System.currentTimeMillis();
        EngineLogger.d("EngineWorker", "------------------EngineWork-------------------");
        boolean success = false;

        String costLog;
        try {
            EngineLogger.d("EngineWorker", this.describeOperate(task, type) + " start");
            success = this.executeOperate(stack, task, type, backupKey);
            Log.d("EngineWorker", "-handleOperate-success=" + success);
            // A successful untagged forward step empties every tagged stack, while the keys in
            // backupMap stay.
            if (type == EngineWorker.OperateType.normal && TextUtils.isEmpty(tag) && success) {
                this.clearBackupMap();
            }

            // fallback is set only by undo when it takes its step from mainStack. Success then
            // reports an empty tag through onUrlReady.
            if (success && fallback) {
                this.setCurrentTag("", false);
            }

            if (!success) {
                this.refreshCounts(tag, fallback, false, type, task.usesStoryboard());
            }
        } catch (Throwable e) {
            Log.e("EngineWorker", "------------------EngineWork-------Exception------", e);
            e.printStackTrace();
        }

        long engineDoneTime = System.currentTimeMillis();
        costLog = task.getClass().getSimpleName() + "-" + type + " success=" + success + ":engine cost " + (engineDoneTime - startTime) + "ms";
        boolean sizeChanged = true;

        try {
            TaskContext context = this.engine;
            // Size handling needs a successful non-Extra operation, an engine and a player
            // callback.
            if (!(task instanceof ExtraOperation) && task.success() && context != null && this.playerCallback != null) {
                VeMSize streamSize = StoryboardUtil.getStoredStreamSize(context.getStoryboard());
                VeMSize adjustedSize = this.playerCallback.adjustSize(streamSize);
                VeMSize oldBefore;
                VeMSize oldNow;
                if (!SizeUtils.isEmpty(this.sizeBefore) && !SizeUtils.isEmpty(this.sizeNow)) {
                    oldBefore = new VeMSize(this.sizeBefore.width, this.sizeBefore.height);
                    oldNow = new VeMSize(this.sizeNow.width, this.sizeNow.height);
                    // Stored sizes are replaced here, so the next operation compares against this
                    // one's sizes.
                    this.sizeBefore = adjustedSize;
                    this.sizeNow = streamSize;
                    sizeChanged = SizeUtils.isChanged(oldBefore, adjustedSize) || SizeUtils.isChanged(oldNow, this.sizeNow);
                } else {
                    oldBefore = this.sizeBefore != null ? new VeMSize(this.sizeBefore.width, this.sizeBefore.height) : new VeMSize(0, 0);
                    oldNow = this.sizeNow != null ? new VeMSize(this.sizeNow.width, this.sizeNow.height) : new VeMSize(0, 0);
                }

                // Skipped when the operation both can swap the storyboard and reports isRestored.
                if (sizeChanged && (!task.canSwapStoryboard() || !task.isRestored())) {
                    SizeChangeOperation sizeOperation = new SizeChangeOperation(this.project, streamSize, oldNow, adjustedSize, oldBefore, this.sizeOutput);
                    // Size change entries are appended to the task's change list only when the
                    // synchronous run returns true and both lists exist.
                    if (sizeOperation.executeSync(this.engine) && task.getChangeList() != null && sizeOperation.getChangeList() != null) {
                        task.getChangeList().addAll(sizeOperation.getChangeList());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            TaskContext context = this.engine;
            if (!(task instanceof ExtraOperation) && task.success() && context != null && this.playerCallback != null) {
                RefreshHandler.RefreshEvent event = task.getRefreshEvent(context);
                this.playerCallback.onTaskRefresh(event);
                Log.d("EngineWorker", "-handleOperate-onRefreshPlayer eventtype=" + event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        long playerDoneTime = System.currentTimeMillis();
        costLog = costLog + ",player cost " + (playerDoneTime - engineDoneTime) + "ms,";
        // A BackupOperation notifies listeners only once isRestored() is true; every other
        // operation always notifies.
        if (!(task instanceof BackupOperation) || task.isRestored()) {
            this.notifyListeners(task);
            Log.d("EngineWorker", "-handleOperate-onCallbackMainThread=" + success);
            // Blocks the pool thread until the main thread has run the listeners, so the next
            // queued job cannot start before they have seen this result.
            this.awaitUndo();
        }

        long notifyDoneTime = System.currentTimeMillis();
        costLog = costLog + ",notify cost " + (notifyDoneTime - playerDoneTime) + "ms,";

        try {
            // A copy is saved only after a successful non-Extra operation that notified listeners
            // and either uses the storyboard or reports canRebuild() false.
            if (!(task instanceof ExtraOperation) && (!(task instanceof BackupOperation) || task.isRestored()) && task.success() && this.engine != null && (task.usesStoryboard() || !task.canRebuild())) {
                QStoryboard storyboard = new QStoryboard();
                if (this.engine.getStoryboard() != null) {
                    // A zero result hands the copy to the store; any other result releases it with
                    // unInit.
                    if (this.engine.getStoryboard().duplicate(storyboard) == 0) {
                        this.storyboardStore.updateStreamResolutionWithTheme(storyboard, task.isReady());
                    } else {
                        storyboard.unInit();
                    }

                    costLog = costLog + ", duplicate save storyboard cost " + (System.currentTimeMillis() - notifyDoneTime) + "ms,";
                }
            }
        } catch (Throwable e) {
            ;
        }

        try {
            // A successful operation that can swap the storyboard and is restored releases its
            // backup here, after the copy above has been saved.
            if (task.success() && task.canSwapStoryboard() && task.isRestored()) {
                task.releaseBackup();
            }
        } catch (Throwable e) {
            ;
        }

        EngineLogger.d("EngineWorker", costLog);
        this.undoDone.set(false);
    }

    private void handleOperate(String tag, WorkDequeManager stack, BaseTask task, EngineWorker.OperateType type, boolean fallback) {
        this.runOperate(tag, stack, task, type, (String) null, fallback);
    }

    /**
     * Reports undo and redo counts to the PlaybackListener. Undo counts add the tagged stack to
     * mainStack, while redo counts come from the tagged stack alone when it exists. Example: with
     * main at 2 undo and the tag stack at 1 undo and 3 redo, a redo with that tag reports (3, 3).
     */
    private void refreshCounts(String tag, boolean fallback, boolean countAsUndo, EngineWorker.OperateType type, boolean undoable) {
        int undoCount = this.mainStack.countUnkeyed();
        int redoCount = this.mainStack.secondarySize();
        WorkDequeManager backupStack;
        switch (type) {
            case normal:
            case redo:
                if (!TextUtils.isEmpty(tag)) {
                    backupStack = this.backupMap.get(tag);
                    if (backupStack != null) {
                        undoCount += backupStack.countUnkeyed();
                        redoCount = backupStack.secondarySize();
                    }
                }

                // A normal step that adds an undo entry reports one more undo and zero redo.
                if (type == EngineWorker.OperateType.normal && undoable) {
                    undoCount += countAsUndo ? 1 : 0;
                    if (countAsUndo) {
                        redoCount = 0;
                    }
                }
                break;
            case undo:
                if (!TextUtils.isEmpty(tag)) {
                    backupStack = this.backupMap.get(tag);
                    if (backupStack != null) {
                        undoCount += backupStack.countUnkeyed();
                        // When an undo fell back to mainStack with an undo-counting step, redo
                        // keeps mainStack's count instead of the tag stack's.
                        if (!fallback || !countAsUndo) {
                            redoCount = backupStack.secondarySize();
                        }
                    }
                }
        }

        PlaybackListener stateCallback = this.stateCallback;
        if (stateCallback != null) {
            stateCallback.onRangeChanged(undoCount, redoCount);
        }

    }

    /**
     * Runs the operation and updates the stack. Successful normal storyboard steps are pushed with
     * the backup key, and a failed redo calls recycle. A successful BackupOperation undo releases
     * every entry under its key and re-reports counts as an untagged step, while a failed ordinary
     * undo calls reclaim. A null stack returns false without running anything.
     */
    private boolean executeOperate(WorkDequeManager stack, BaseTask task, EngineWorker.OperateType type, String backupKey) {
        if (stack == null) {
            return false;
        } else {
            // Each operation gets the storyboard store as its callback before running. Undo runs
            // through executeDeferred instead of execute.
            task.setCallback(this.storyboardStore);
            boolean success = false;
            switch (type) {
                case normal:
                case redo:
                    success = task.execute(this.engine);
                    if (task.usesStoryboard() && type == EngineWorker.OperateType.normal && success) {
                        stack.addItem(task, backupKey);
                    }

                    if (!success && type == EngineWorker.OperateType.redo) {
                        stack.recycle();
                    }
                    break;
                case undo:
                    success = task.executeDeferred(this.engine);
                    if (task instanceof BackupOperation) {
                        if (success) {
                            stack.releaseAllByKey(backupKey);
                            this.refreshCounts("", false, false, EngineWorker.OperateType.normal, false);
                        }
                    } else if (!success) {
                        stack.reclaim();
                    }
            }

            StringBuilder log = new StringBuilder();
            log.append("Engine work down,type = ");
            log.append(type);
            log.append(success ? "success" : "failed");
            log.append(",supportUndo=");
            log.append(task.usesStoryboard() && success);
            log.append(",undoSize=");
            log.append(stack.countUnkeyed());
            log.append(",redoSize=");
            log.append(stack.secondarySize());
            EngineLogger.d("EngineWorker", log.toString());
            return success;
        }
    }

    /**
     * Empties each tagged stack but keeps the keys; reset removes the keys afterwards.
     */
    private void clearBackupMap() {
        for (String key : this.backupMap.keySet()) {
            WorkDequeManager stack = this.backupMap.get(key);
            if (stack != null) {
                stack.clear();
            }
        }

    }

    /**
     * Waits only if the notification has not already set undoDone, so a post that ran before the
     * lock was taken causes no wait. An interrupt is printed and the worker carries on.
     */
    private void awaitUndo() {
        try {
            this.undoLock.lock();

            try {
                if (!this.undoDone.get()) {
                    this.undoCondition.await();
                }
            } finally {
                this.undoLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Called on the main thread after the listeners. Taking undoLock keeps the signal from falling
     * between awaitUndo's check and its await.
     */
    private void signalUndoWaiters() {
        try {
            this.undoLock.lock();

            try {
                this.undoCondition.signalAll();
            } finally {
                this.undoLock.unlock();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at once if the idle flag is already set or the pool has no active thread.
     */
    private void awaitIdle() {
        try {
            this.idleLock.lock();

            try {
                if (!this.workIdle.get() && this.workPool.getActiveCount() > 0) {
                    this.idleCondition.await();
                }
            } finally {
                this.idleLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private void signalIdleWaiters() {
        try {
            this.idleLock.lock();

            try {
                this.idleCondition.signalAll();
            } finally {
                this.idleLock.unlock();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The tag is kept only when it is non-empty and keep is true; otherwise an empty tag is stored
     * and reported through onUrlReady.
     */
    private void setCurrentTag(String tag, boolean keep) {
        if (TextUtils.isEmpty(tag) || !keep) {
            tag = "";
        }

        this.currentTag = tag;
        PlaybackListener stateCallback = this.stateCallback;
        if (stateCallback != null) {
            stateCallback.onUrlReady(tag);
        }

    }

    /**
     * The job carries no operation, so it never equals another queued job. It clears all stacks
     * and the tag map, then sets the idle flag and wakes awaitIdle.
     */
    @Override
    public void reset() {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask() {
                @Override
                public void run() {
                    EngineWorker.this.mainStack.clear();
                    EngineWorker.this.clearBackupMap();
                    EngineWorker.this.backupMap.clear();
                    EngineWorker.this.workIdle.set(true);
                    EngineWorker.this.signalIdleWaiters();
                }
            });
        }

    }

    public void clearListeners() {
        this.listeners.clear();
    }

    /**
     * Runs a BackupOperation as a normal step on mainStack, passing the key so that executeOperate
     * stores it through addItem. It never counts as an undo step.
     */
    @Override
    public void registerBackup(final String backupKey) {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask() {
                @Override
                public void run() {
                    Log.e("EngineWorker", "registerBackup:" + backupKey);
                    BackupOperation operation = new BackupOperation(backupKey);
                    EngineWorker.this.runOperate("", EngineWorker.this.mainStack, operation, EngineWorker.OperateType.normal, backupKey, false);
                }
            });
        }

    }

    /**
     * Looks up the entry stored under the key; an empty key or a missing entry does nothing.
     * Otherwise the entry runs as an undo with that key, so success releases every entry under it.
     */
    @Override
    public void undoToBackup(final String backupKey) {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask() {
                @Override
                public void run() {
                    Log.e("EngineWorker", "back2Backup:" + backupKey);
                    WorkDequeManager stack = EngineWorker.this.mainStack;
                    BaseTask task;
                    if (!TextUtils.isEmpty(backupKey)) {
                        task = stack.getByKey(backupKey);
                    } else {
                        task = null;
                    }

                    if (task != null) {
                        EngineWorker.this.runOperate("", stack, task, EngineWorker.OperateType.undo, backupKey, false);
                    }

                }
            });
        }

    }

    /**
     * Only calls releaseByKey on mainStack. No counts are reported and no listener is notified.
     */
    @Override
    public void unregisterBackup(final String backupKey) {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask() {
                @Override
                public void run() {
                    Log.e("EngineWorker", "unregisterBackup:" + backupKey);
                    if (EngineWorker.this.mainStack != null) {
                        EngineWorker.this.mainStack.releaseByKey(backupKey);
                    }

                }
            });
        }

    }

    /**
     * A tag with no stack does nothing. When no tag is given, or the tag stack yields no task, the
     * step comes from mainStack with fallback true, so success also reports an empty tag. An empty
     * mainStack only re-reports counts.
     */
    @Override
    public void undo(final String tag) {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask() {
                @Override
                public void run() {
                    WorkDequeManager stack = EngineWorker.this.mainStack;
                    BaseTask task;
                    if (!TextUtils.isEmpty(tag)) {
                        stack = EngineWorker.this.backupMap.get(tag);
                        if (stack == null) {
                            return;
                        }

                        task = stack.recycleFromPrimary();
                    } else {
                        task = null;
                    }

                    if (task == null) {
                        // 标签栈为空时回退到主栈
                        BaseTask mainTask = EngineWorker.this.mainStack.recycleFromPrimary();
                        if (mainTask == null) {
                            EngineWorker.this.refreshCounts(tag, false, false, EngineWorker.OperateType.normal, true);
                            return;
                        }

                        EngineWorker.this.handleOperate(tag, EngineWorker.this.mainStack, mainTask, EngineWorker.OperateType.undo, true);
                    } else {
                        EngineWorker.this.handleOperate(tag, stack, task, EngineWorker.OperateType.undo, false);
                    }
                }
            });
        }

    }

    /**
     * Takes a step from the tagged stack, or from mainStack without a tag, and reruns it as a
     * redo. There is no fallback: a missing tag stack does nothing and an empty one only
     * re-reports counts.
     */
    @Override
    public void redo(final String tag) {
        WorkThreadPool pool = this.workPool;
        if (pool != null) {
            pool.execute(new EngineTask() {
                @Override
                public void run() {
                    WorkDequeManager stack = EngineWorker.this.mainStack;
                    if (!TextUtils.isEmpty(tag)) {
                        stack = EngineWorker.this.backupMap.get(tag);
                    }

                    if (stack != null) {
                        BaseTask task = stack.reclaimFromSecondary();
                        if (task == null) {
                            EngineWorker.this.refreshCounts(tag, false, false, EngineWorker.OperateType.normal, true);
                            return;
                        }

                        EngineWorker.this.handleOperate(tag, stack, task, EngineWorker.OperateType.redo, false);
                    }

                }
            });
        }

    }

    /**
     * Pending jobs are dropped and the pool is shut down before reset() is called. awaitIdle then
     * blocks only while the flag is unset and the pool still reports an active thread. Afterwards,
     * every method that checks the pool does nothing, and the callbacks, handler, store and engine
     * are set to null.
     */
    public void releaseAll() {
        this.workIdle.set(false);

        try {
            this.workPool.clearQueue();
            this.workPool.shutdown();
        } catch (Throwable e) {
            ;
        }

        this.reset();
        this.awaitIdle();
        this.workPool = null;
        this.playerCallback = null;
        this.stateCallback = null;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        this.handler = null;
        this.storyboardStore = null;
        this.engine = null;
    }

    /**
     * The engine may be null. Size handling, refresh and saving check it, while executeOperate
     * passes it to the operation as is.
     */
    public EngineWorker(TaskContext engine) {
        this.engine = engine;
    }

    /**
     * Becomes every operation's callback in executeOperate and receives the saved storyboard
     * copies. Set it before work is submitted.
     */
    public void setStoryboardStore(StoryboardStore storyboardStore) {
        this.storyboardStore = storyboardStore;
    }

    public void setProject(EngineProject.ProjectModel project) {
        this.project = project;
    }

    /**
     * normal adds a step, undo runs executeDeferred on a popped step, and redo reruns a step taken
     * through reclaimFromSecondary.
     */
    public enum OperateType {
        normal,
        undo,
        redo
    }
}
