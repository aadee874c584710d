/*
 * Wraps a SubtitleStyleEditView and maps the board lifecycle onto it. Showing the board refreshes
 * the layout. Resuming attaches the project listener, and a data change detaches it. Pausing
 * refreshes the timeline, and release removes the layout listener. Subtitle board events pass
 * either a collage view or a first-tab index to the view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;

/**
 * Subtitle style settings and its second-level subpanels
 */
public class SubtitleBoard extends BaseBoard {
    /**
     * Built once in the constructor and returned by createView.
     */
    private SubtitleStyleEditView styleEditView;

    public SubtitleBoard(HashMap<Class, Object> serviceLocator) {
        super(serviceLocator);
        styleEditView = new SubtitleStyleEditView(context, commandHub, stageController, clipController);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (styleEditView != null) {
            styleEditView.refreshLayout();
        }
    }

    @Override
    public void onDataChanged(Object data) {
        if (styleEditView != null) {
            styleEditView.detachProjectListener();
        }
    }

    @Override
    public boolean needsRefresh() {
        if (styleEditView != null) {
            // Whether back was consumed by the view; false if there is no view.
            return styleEditView.onBackPressed();
        }
        return false;
    }

    @Override
    public void onResume() {
        if (styleEditView != null) {
            // Paired with detachProjectListener in onDataChanged.
            styleEditView.attachProjectListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (styleEditView != null) {
            styleEditView.refreshTimeline();
        }
    }

    @Override
    public void release() {
        if (styleEditView != null) {
            styleEditView.removeLayoutListener();
        }
    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);
    }

    /**
     * Handles events sent from other boards.
     *
     * @param type
     * @param data
     */
    @Override
    public void onBoardEvent(BoardType type, Object data) {
        // Events for any other board type are ignored.
        if (type != BoardType.EFFECT_SUBTITLE) {
            return;
        }

        // Passes the received collage view or tab index to the style editing view.
        if (data instanceof CollageView) {
            CollageView collageBoard = (CollageView) data;
            styleEditView.bindEffectView(collageBoard);
        } else if (data instanceof Integer) { // index
            Integer index = (Integer) data;
            styleEditView.setChooseFirstTab(index);
        }
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        if (styleEditView != null) {
            styleEditView.setQeWorkspace(project);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are never handled by this board.
        return false;
    }

    @Override
    public View createView() {
        return styleEditView;
    }

}
