package com.selvanex.teldedex.app.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;

/**
 * Entry points of the home's features. Each opens its screen: the gallery for a new video or for
 * extracting music from a video, and My Studio for drafts and exported videos.
 */
public final class AppFunction {
    public static final AppFunction INSTANCE = new AppFunction();

    /**
     * Gallery action 9 picks one video and hands it to the music extractor.
     */
    private static final int GALLERY_ACTION_EXTRACT_MUSIC = 9;

    /**
     * My Studio (drafts and exported videos) is opened by class name, as a route: the studio is
     * built separately from the home.
     */
    private static final String STUDIO_ACTIVITY = "com.solletor.videomakermaster.MyStudioActivity";

    private AppFunction() {
    }

    /**
     * Opens the gallery to pick clips for a new project; the gallery then opens the editor.
     */
    public void openEditorVideo(Activity activity) {
        GalleryIntentInfo info = new GalleryIntentInfo.Builder().setSourceMode(0).setNewPrj(true).setAction(0).build();
        GalleryRouter.getInstance().launchActivity(activity, PassThoughUrlGenerator.generateUrl("/gallery/entry", info), -1, false);
    }

    /**
     * Opens the gallery in extract mode: the chosen video goes to the music extraction screen.
     */
    public void openVideoConvert(Activity activity) {
        GalleryIntentInfo info = new GalleryIntentInfo.Builder().setSourceMode(0).setNewPrj(false).setAction(GALLERY_ACTION_EXTRACT_MUSIC).build();
        GalleryRouter.getInstance().launchActivity(activity, PassThoughUrlGenerator.generateUrl("/gallery/entry", info), -1, false);
    }

    public void openStudio(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, STUDIO_ACTIVITY));
    }

    /**
     * Called when an export has finished; opens My Studio, whose first tab lists the exported
     * videos. The context may be the application's, so the screen starts in a new task.
     */
    public void showResult(Context context, String path) {
        Intent intent = new Intent().setClassName(context, STUDIO_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
