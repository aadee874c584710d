package com.selvanex.teldedex.editor.slideshow.controller;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.teldedex.editor.slideshow.model.SlideNodeModel;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.util.ArrayList;
import java.util.List;

/** The slideshow editor screen as SlideEditorController drives it. */
public interface SlideEditorView {

    void exitEditor();

    RelativeLayout getPreviewContainer();

    void updateTimeDisplay(int total, int current);

    /** engineState 3 means playing. */
    void setPlayState(int engineState, int streamState);

    Activity getActivity();

    String getJsonParam();

    TODOParamModel getTodoParamModel();

    String getThemeName();

    long getThemeId();

    /** The clips picked in the gallery for a new slideshow; null when none were passed. */
    ArrayList<TrimedClipItemDataModel> getClipList();

    int getFocusIndex();

    /** The clips of the slides in display order; null before the slides are shown. */
    ArrayList<TrimedClipItemDataModel> getSlideClips();

    void updateClip(int position, TrimedClipItemDataModel model);

    void selectItem(int position);

    void updateProgress(int progress);

    void onEngineReady(boolean success);

    void setSlideNodes(List<SlideNodeModel> modelList);
}
