package com.selvanex.teldedex.editor.slideshow.funny.presenter;

import android.app.Activity;
import android.view.View;

import com.selvanex.teldedex.editor.slideshow.model.SlideSceneModel;

import java.util.List;

/** The funny template editor screen as FunnyEditPresenter drives it. */
public interface FunnyEditView {

    Activity getActivity();

    void showScenes(List<SlideSceneModel> slides);

    void updateScene(int position, SlideSceneModel sceneModel);

    void scrollToScene(int sceneIndex);

    /** true shows the preview surface; false gives up: the project is dropped and the screen closes. */
    void setPreviewActive(boolean active);

    /** true while playing; otherwise the editable areas are framed. */
    void updateHighlight(boolean highlighted);

    View getEditContainer();

    void hideOverlay();

    void closeActivity();
}
