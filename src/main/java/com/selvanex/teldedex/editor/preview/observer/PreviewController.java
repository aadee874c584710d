package com.selvanex.teldedex.editor.preview.observer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

/**
 * What the preview's tool pages ask of the editor screen that hosts them.
 */
public interface PreviewController {

    Activity getHostActivity();

    Context getHostContext();

    /** The extras the editor was opened with. */
    Bundle getExtraBundle();

    /** The area over the player that pages may add views to. */
    ViewGroup getContainer();

    /** The area the clip panels are placed in. */
    ViewGroup getContainerView();

    void setOverlayVisible(boolean visible);

    /** A page action for the screen (for example 3001 opens the subtitle editor). */
    void sendAction(int action, Bundle data);

    /** Opens the operation panel of a tool mode. */
    void openEditorMode(int mode, Bundle data);

    /** Runs a clip tool on the given clips. */
    void onEditAction(int toolId, List<Integer> clipIndexes);

    void onAddClipClick();

    void openClipAdd();

    void onClipsRemoved();
}
