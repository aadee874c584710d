package com.selvanex.teldedex.editor.presenter;

import android.app.Activity;
import android.view.ViewGroup;

/** The screen that hosts the gallery and the project the chosen media go into. */
public interface GalleryHost {

    /** The gallery is done (closed by the user when isByUser); the host moves on to the editor. */
    void onGalleryClosed(boolean isByUser);

    ViewGroup getFragmentContainer();

    /** How long (ms) a picked image lasts as a clip. */
    int getImageDuration();

    Activity getHostActivity();

    boolean isMvProject();

    /** An ad for the gallery screen has loaded. */
    void onAdLoaded();
}
