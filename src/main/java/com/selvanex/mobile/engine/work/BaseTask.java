/*
 * Base for edit tasks that can run once and later be swapped against a stored storyboard snapshot.
 * On a first execute, a storyboard-using task keeps a copy of the live storyboard taken before
 * executeSync runs. executeDeferred, and any later execute, swap instead: the callback receives a
 * copy of the held snapshot, and the task keeps a copy of what was live. The success flag, the
 * restored flag and the held storyboards set by these calls drive getChangeList and
 * getRefreshEvent. Held storyboards are released through releaseBackup and releaseAll.
 */
package com.selvanex.mobile.engine.work;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseTask {

    /**
     * Receives replacement storyboards during swaps. It must be set through setCallback before
     * executeDeferred or before execute on a restored task, since both call it without a null
     * check. releaseAll clears it.
     */
    private StoryboardStore callback = null;
    /**
     * Result of the latest execute or executeDeferred; read through success().
     */
    private boolean isSuccess = false;

    /** Effects this edit changed and effects it deleted, which the timeline is told about. */
    protected List<EffectDataModel> modifiedEffects = new ArrayList<>();
    protected List<EffectDataModel> deletedEffects = new ArrayList<>();
    /** The transitions this edit set, by clip id. */
    protected HashMap<String, CrossInfo> crossInfoMap = new HashMap<>();

    public List<EffectDataModel> getModifiedEffects() {
        return modifiedEffects;
    }

    public List<EffectDataModel> getDeletedEffects() {
        return deletedEffects;
    }

    public HashMap<String, CrossInfo> getCrossInfoMap() {
        return crossInfoMap;
    }

    public static class ChangeEvent {
        public int index;
        public ModifyType type;

        public ChangeEvent(ModifyType modifyType) {
            this.type = modifyType;
        }
    }


    public StoryboardStore getCallback() {
        return this.callback;
    }

    /**
     * applying is false after execute and true after executeDeferred; restored turns true on the
     * first executeDeferred and nothing here resets it.
     */
    private boolean applying;
    private boolean restored = false;
    /**
     * storyboard is the snapshot the next swap hands to the callback; backupStoryboard is the one
     * it displaced, released by releaseBackup.
     */
    private QStoryboard storyboard = null;
    private QStoryboard backupStoryboard = null;

    public boolean canSwapStoryboard() {
        return true;
    }

    public boolean canRebuild() {
        return true;
    }

    /**
     * A successful swap replaces the whole storyboard, so it reports one effect reload event and
     * one clip reload event with null clips. Other successful runs use the subclass's pending
     * changes, and a failed run gives null.
     */
    public final List<ChangeEvent> getChangeList() {
        // after a restore with swapped storyboards, everything has to be reloaded
        if (success() && isRestored() && canSwapStoryboard() && usesStoryboard()) {
            List<ChangeEvent> effectModifyData = new ArrayList<>();
            effectModifyData.add(new EffectModifyData());
            effectModifyData.add(new ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
            return effectModifyData;
        } else if (success()) {
            return getPendingChanges();
        } else {
            return null;
        }
    }

    public static class ClipChangeEvent extends ChangeEvent {
        public List<ClipModelV2> clips;
        public int mode;

        public ClipChangeEvent(ModifyType modifyType, List<ClipModelV2> list) {
            super(modifyType);
            this.clips = list;
        }
    }


    public boolean isReady() {
        return true;
    }

    /**
     * True only for a task that supports reload and does not use the storyboard; supportsReload
     * defaults to false here, so only a subclass overriding it can return true.
     */
    public final boolean needsRebuild() {
        return supportsReload() && !usesStoryboard();
    }

    public final boolean isApplying() {
        return this.applying;
    }

    public final boolean isRestored() {
        return this.restored;
    }

    public boolean supportsReload() {
        return false;
    }


    public void releaseBackup() {
        if (this.backupStoryboard != null) {
            this.backupStoryboard.unInit();
        }
        this.backupStoryboard = null;
    }

    /**
     * The held storyboard is released only when swapping is allowed. Errors from unInit are
     * ignored, so the references are always cleared and onRelease always runs.
     */
    public void releaseAll() {
        if (canSwapStoryboard() && this.storyboard != null) {
            try {
                this.storyboard.unInit();
            } catch (Throwable ignored) {
            }
        }
        this.storyboard = null;
        this.callback = null;
        onRelease();
    }

    public void onRelease() {
    }

    public final boolean execute(TaskContext taskContext) {
        boolean result;
        this.applying = false;
        if (usesStoryboard()) {
            if (canSwapStoryboard()) {
                // The copy is taken before executeSync runs, so on a first run it holds the
                // storyboard as it was before this task's edit.
                QStoryboard copyStoryboard = copyStoryboard(taskContext.getStoryboard());
                // A restored task does not rerun its edit. It swaps, and it fails when it holds no
                // snapshot.
                if (isRestored()) {
                    if (this.storyboard == null) {
                        this.isSuccess = false;
                        return false;
                    } else if (canSwapStoryboard()) {
                        this.backupStoryboard = this.storyboard;
                        this.callback.replaceStoryboard(copyStoryboard(this.backupStoryboard));
                        this.storyboard = copyStoryboard;
                        result = true;
                    } else {
                        this.storyboard = copyStoryboard;
                        result = executeSync(taskContext);
                    }
                } else {
                    this.storyboard = copyStoryboard;
                    result = executeSync(taskContext);
                }
            } else {
                result = executeSync(taskContext);
            }
        } else {
            result = executeSync(taskContext);
        }
        this.isSuccess = result;
        return result;
    }

    public void setCallback(StoryboardStore storyboardStore) {
        this.callback = storyboardStore;
    }

    /**
     * Without a held snapshot the swap fails. Here the live storyboard itself, not a copy, becomes
     * backupStoryboard. Without swapping, the task runs executeAsync instead.
     */
    public final boolean executeDeferred(TaskContext taskContext) {
        boolean result;
        this.applying = true;
        this.restored = true;
        if (canSwapStoryboard()) {
            if (this.storyboard != null) {
                this.backupStoryboard = taskContext.getStoryboard();
                QStoryboard copyStoryboard = copyStoryboard(taskContext.getStoryboard());
                this.callback.replaceStoryboard(copyStoryboard(this.storyboard));
                this.storyboard = copyStoryboard;
                result = true;
            } else {
                result = false;
            }
        } else {
            result = executeAsync(taskContext);
        }
        this.isSuccess = result;
        return result;
    }

    /**
     * A swapped storyboard-using task always gets TYPE_REBUILD, since the whole storyboard
     * changed; every other case defers to createRefreshEvent.
     */
    public final RefreshEvent getRefreshEvent(TaskContext taskContext) {
        // 回退 返回回退后的数据
        if (!isRestored() || !canSwapStoryboard() || !usesStoryboard()) {
            return createRefreshEvent(taskContext);
        }
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REBUILD;
        return refreshEvent;
    }

    /**
     * Each call creates a new storyboard on the shared engine, initializes it and duplicates the
     * source into it. The caller owns the result and must unInit it, as releaseAll and
     * releaseBackup do for the held ones.
     */
    public QStoryboard copyStoryboard(QStoryboard qStoryboard) {
        QStoryboard duplicated = new QStoryboard();
        duplicated.init(EngineHolder.getEngine(), null);
        qStoryboard.duplicate(duplicated);
        return duplicated;
    }

    public abstract boolean executeAsync(TaskContext taskContext);

    public abstract boolean executeSync(TaskContext taskContext);

    public abstract RefreshEvent createRefreshEvent(TaskContext taskContext);

    public abstract List<ChangeEvent> getPendingChanges();

    public abstract boolean usesStoryboard();

    public final boolean success() {
        return this.isSuccess;
    }


    public static class EffectModifyData extends ChangeEvent {
        public List<EffectDataModel> effects;
        public int groupId;

        /**
         * A reload event with group 0 and null effects, as getChangeList uses after a swap.
         */
        public EffectModifyData() {
            super(ModifyType.MODIFY_TYPE_NEED_RELOAD);
            this.groupId = 0;
        }

        @Deprecated
        public EffectModifyData(ModifyType modifyType, List<EffectDataModel> list) {
            super(modifyType);
            this.groupId = 0;
            this.effects = list;
        }

        public EffectModifyData(ModifyType modifyType, int groupId, List<EffectDataModel> list) {
            super(modifyType);
            this.groupId = groupId;
            this.effects = list;
        }
    }

    public static class CrossChangeEvent extends ChangeEvent {
        public HashMap<String, CrossInfo> crossInfos;

        public CrossChangeEvent(HashMap<String, CrossInfo> hashMap) {
            super(ModifyType.MODIFY_TYPE_UPDATE);
            this.crossInfos = hashMap;
        }
    }


    public enum ModifyType {
        MODIFY_TYPE_ADD,
        MODIFY_TYPE_DEL,
        MODIFY_TYPE_UPDATE,
        MODIFY_TYPE_SORT,
        MODIFY_TYPE_NEED_RELOAD,
        MODIFY_TYPE_ADD_MULTI,
        MODIFY_TYPE_DEL_MULTI,
        MODIFY_TYPE_UPDATE_MULTI,
        MODIFY_TYPE_SPEECH
    }
}
