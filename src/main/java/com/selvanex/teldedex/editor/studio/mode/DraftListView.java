package com.selvanex.teldedex.editor.studio.mode;

import android.app.Activity;

import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.common.mvp.BaseView;

import java.util.List;

/**
 * A draft list screen driven by StudioPresenter or StudioProjectPresenter. Each screen overrides
 * the results it shows.
 */
public interface DraftListView extends BaseView {
    /** The activity the screen lives in, or null once it is gone. */
    Activity getHostActivity();

    /** The drafts read from the project store. */
    default void showDrafts(List<DBProject> projects) {
    }

    /** Same, for screens that keep their own copy of the list. */
    default void onProjectListLoaded(List<DBProject> projects) {
    }

    /** How many drafts the draft scan found. */
    default void showSearchResult(int count) {
    }

    default void onScanFinished(int projectCount) {
    }

    /** The ids of the drafts that were deleted. */
    default void onDraftsDeleted(List<Long> ids) {
    }

    default void onProjectsDeleted(List<Long> ids) {
    }

    /** A draft was chosen and is being opened. */
    default void onProjectClick() {
    }

    default void notifyAdapterChanged() {
    }

    default void refreshList() {
    }

    /** The id of the activity (campaign) the drafts are chosen for, if any. */
    default String getActivityId() {
        return null;
    }

    /** Extra export parameters of the screen, if any. */
    default String getExtraData() {
        return null;
    }
}
