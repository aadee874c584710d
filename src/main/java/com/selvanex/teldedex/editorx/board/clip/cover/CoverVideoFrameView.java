/*
 * Borrows the editor's player view and timeline view from a ClipController for a cover-frame
 * screen, and gives them back later. setIClipCover stores the controller, moves each view from its
 * current parent into a container here and remembers that parent. restoreViews moves the views
 * back and then notifies the controller through onViewsRestored. The restore runs the same way on
 * pause and on resume.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.teldedex.editorx.player.EditorPlayerView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CoverVideoFrameView extends LinearLayout {
    private ClipController controller;
    private FrameLayout playerContainer;
    private FrameLayout coverContainer;
    private View coverView;
    private ViewGroup playerParent;
    private ViewGroup coverParent;
    private EditorPlayerView playerView;
    private CoverFrameCallback callback;

    public CoverVideoFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxCoverSelectVideoFrameView, this, true);
        playerContainer = view.findViewById(ViewIds.coverPlayerContainer);
        coverContainer = view.findViewById(ViewIds.coverTimelineContainer);
    }

    private void attachViews() {
        if (controller == null) {
            return;
        }
        EditorPlayerView player = controller.getPlayerView();
        if (player == null) {
            return;
        }
        // Cover state is turned on before the parent check, so it stays on even when the player
        // has no parent and is not moved.
        player.setCoverState(true);
        ViewParent playerParentView = player.getParent();
        if (playerParentView == null) {
            return;
        }
        playerView = player;
        playerParent = (ViewGroup) playerParentView;
        // The view must leave its old parent first, because adding a child that still has a parent
        // throws IllegalStateException.
        playerParent.removeView(player);
        playerContainer.addView(player);

        // Reached only when the player was moved, so any early return above also leaves the
        // timeline where it was.
        View timeline = controller.getTimelineView();
        if (timeline == null) {
            return;
        }
        ViewParent timelineParentView = timeline.getParent();
        if (timelineParentView == null) {
            return;
        }
        coverView = timeline;
        coverParent = (ViewGroup) timelineParentView;
        coverParent.removeView(timeline);
        coverContainer.addView(timeline);
    }

    public void restoreViews() {
        // The child-count check stops a repeat call, once the container is empty, from adding the
        // view to its old parent a second time. Index 0 places it first among the parent's
        // children, not at its former position.
        if (playerView != null && playerParent != null && coverContainer != null
                && playerContainer.getChildCount() > 0) {
            playerView.setCoverState(false);
            playerContainer.removeView(playerView);
            playerParent.addView(playerView, 0);
        }
        if (coverView != null && coverParent != null && coverContainer != null
                && coverContainer.getChildCount() > 0) {
            coverContainer.removeView(coverView);
            coverParent.addView(coverView, 0);
        }
        // Called on every restore, whether or not any view was moved back.
        if (controller != null) {
            controller.onViewsRestored();
        }
    }

    public void restoreOnPause() {
        restoreViews();
    }

    public void restoreOnResume() {
        restoreViews();
    }

    public void setCallback(CoverFrameCallback callback) {
        this.callback = callback;
    }

    public void setIClipCover(ClipController clipCover) {
        controller = clipCover;
        attachViews();
    }

    public interface CoverFrameCallback {
    }
}
