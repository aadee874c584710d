package com.selvanex.teldedex.editor.studio;

import android.view.View;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

/**
 * What DraftAdapter reports from its grid. Each screen overrides the events it handles.
 */
public interface DraftActionListener {
    /** A draft was tapped outside select mode. */
    default void onItemClick(DBProject project) {
    }

    /** A draft was long-pressed. */
    default void onItemLongClick(DBProject project) {
    }

    /** The draft's operate ("more") icon was tapped; view is the icon, position the adapter position. */
    default void onMoreClick(View view, DBProject project, int position) {
    }

    /** In select mode a draft was selected or unselected. */
    default void onSelectChanged(DBProject project, boolean selected) {
    }

    /** The "create" tile after the drafts was tapped. */
    default void onJoinClick() {
    }
}
