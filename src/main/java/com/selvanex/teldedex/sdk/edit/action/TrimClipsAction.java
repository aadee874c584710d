/*
 * Splits one clip into several pieces. The storyboard clip at trackIndex is trimmed to the first
 * piece of remainingClips, and the other pieces are inserted right after it. A
 * ThemeTransitionOperation then runs and its cross map is merged in. When hasTrackUpdate is set, a
 * ThemeEffectIndexer created at the start runs last and supplies the deleted and modified effects.
 * Only executeSync does work, and the refresh asks for a reopen.
 */
package com.selvanex.teldedex.sdk.edit.action;

import android.util.Log;

import com.selvanex.teldedex.sdk.effect.clip.ThemeEffectIndexer;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪切一组Clips => 1裁切片段+2插入剩下的Clip
 */
public class TrimClipsAction extends ClipAddTask {
	private int trackIndex;
	private List<ClipModelV2> clips;
	private List<ClipModelV2> remainingClips;
	private int totalCount;
	private boolean hasTrackUpdate = true;
	private boolean needsReload = true;

	public int getTrackIndex() {
		return this.trackIndex;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	@Override
	public boolean executeAsync(TaskContext ctx) {
		return false;
	}

	public void setNeedsReload(boolean needsReload) {
		this.needsReload = needsReload;
	}

	@Override
	public boolean executeSync(TaskContext ctx) {
		ThemeEffectIndexer indexer = null;
		if (this.hasTrackUpdate) {
			// Built before the trim and insert, from the clip lists given at construction.
			indexer = new ThemeEffectIndexer(ctx, this.clips, this.remainingClips, this.trackIndex);
		}
		// The first piece is taken out of the list, so only the rest are passed to the insert
		// below.
		ClipModelV2 clip1 = this.remainingClips.remove(0);
		// The original clip list serves as ClipTrimAction's snapshot. A failed trim ends the run
		// before anything is inserted or indexed.
		boolean result = new ClipTrimAction(this.clips, this.trackIndex, clip1.getClipTrimStart(), clip1.getClipTrimLength()).executeSync(ctx);
		if (!result) {
			return false;
		}

		// Logs the first piece as [start, end]; for example, start 1000 and length 500 print
		// [1000, 1500].
		Log.i("xsj", "第一段修改range ==> [" + clip1.getClipTrimStart() + ", " + (clip1.getClipTrimStart() + clip1.getClipTrimLength()) + "]");

		if (!this.remainingClips.isEmpty()) {
			// Pieces are inserted after the trimmed clip, starting at trackIndex + 1.
			result = new ClipInsertOperation(this.trackIndex + 1, this.remainingClips, false, false, false).executeSync(ctx);
			Log.i("xsj", "剪剩下多段 ==> " + this.remainingClips.size());
		}

		if (result) {
			ThemeTransitionOperation transitionOperation = new ThemeTransitionOperation();
			transitionOperation.executeSync(ctx);
			this.crossInfoMap.putAll(transitionOperation.getCrossInfoMap());
		}

		if (indexer != null && this.hasTrackUpdate) {
			// A failing indexer makes the overall result false even when trim and insert
			// succeeded.
			result &= indexer.executeSync(ctx);
			this.deletedEffects.addAll(indexer.getDeletedEffects());
			this.modifiedEffects.addAll(indexer.getModifiedEffects());
		}

		return result;
	}


	public TrimClipsAction(List<ClipModelV2> clips, int trackIndex, boolean hasTrackUpdate, List<ClipModelV2> remainingClips) {
		try {
			if (clips != null) {
				this.clips = ClipModelV2.cloneClipModelLists(clips);
			}

			if (remainingClips != null) {
				this.remainingClips = ClipModelV2.cloneClipModelLists(remainingClips);
			}
		} catch (Throwable throwable) {
			//ignore
		}
		this.trackIndex = trackIndex;
		this.hasTrackUpdate = hasTrackUpdate;
		// Counts pieces from the caller's list, including the first one that executeSync trims in
		// place.
		this.totalCount = remainingClips.size();
	}

	@Override
	public boolean isTrackable() {
		return this.needsReload;
	}

	@Override
	public List<BaseTask.ChangeEvent> buildModifyList() {
		List<BaseTask.ChangeEvent> ret = new ArrayList<>();

		// This clip change carries no clips and only marks a reload; it is added after the two
		// effect events.
		BaseTask.ClipChangeEvent item = new BaseTask.ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
		ret.add(new BaseTask.EffectModifyData(ModifyType.MODIFY_TYPE_DEL, deletedEffects));
		ret.add(new BaseTask.EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, modifiedEffects));
		ret.add(item);
		return ret;
	}

	@Override
	public int getOpType() {
		return 13;
	}

	@Override
	public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
		RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
		event.refreshType = RefreshHandler.RefreshType.TYPE_REOPEN;
		return event;
	}
}
