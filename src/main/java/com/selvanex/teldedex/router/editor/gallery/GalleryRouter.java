package com.selvanex.teldedex.router.editor.gallery;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.util.ArrayList;

/**
 * Opens the media gallery (route "/gallery/entry") with a pass-through URL that says what it is
 * opened for.
 */
public final class GalleryRouter {
    private static final GalleryRouter INSTANCE = new GalleryRouter();

    private GalleryRouter() {
    }

    public static GalleryRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the page of the URL's path (e.g. "/gallery/entry?...") and hands it the URL. A
     * negative request code starts it without a result; finishCaller closes the calling activity
     * once the gallery is open.
     */
    public void launchActivity(final Activity activity, String passThroughUrl, int requestCode, final boolean finishCaller) {
        if (activity == null || passThroughUrl == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(Uri.parse(passThroughUrl).getPath())
                .withString(PassThoughUrlGenerator.EXTRA_PASS_THROUGH_URL, passThroughUrl);
        NavigationCallback callback = new NavigationCallback() {
            @Override
            public void onFound(Postcard found) {
            }

            @Override
            public void onLost(Postcard lost) {
            }

            @Override
            public void onArrival(Postcard arrived) {
                if (finishCaller && !activity.isFinishing()) {
                    activity.finish();
                }
            }

            @Override
            public void onInterrupt(Postcard interrupted) {
            }
        };
        postcard.navigation(activity, requestCode, callback);
    }

    /**
     * Opens the gallery to pick the media that replaces a slide: action 5 returns the picked ranges
     * as the result of request 36865 ("intent_back_range_list_key"). Video trimming is offered when
     * the slide can take an edited video, and picked videos are limited to the slide's duration.
     */
    public void launchSlideshowPicker(Activity activity, ArrayList<TrimedClipItemDataModel> selected, boolean canEditVideo,
                                      int count, int durationLimit) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GalleryIntentInfo info = new GalleryIntentInfo.Builder().setSourceMode(canEditVideo ? 1 : 0)
                .setAction(5).setNewPrj(false).build();
        String url = PassThoughUrlGenerator.generateUrl("/gallery/entry", info);
        ARouter.getInstance().build(Uri.parse(url).getPath())
                .withString(PassThoughUrlGenerator.EXTRA_PASS_THROUGH_URL, url)
                .withInt("intent_key_video_duration_limit_max", durationLimit)
                .navigation(activity, 36865);
    }

    /**
     * True when the media gallery page ("/gallery/entry") is registered, so pickers open it;
     * otherwise callers fall back to the local album.
     */
    public static boolean isNewVersion() {
        try {
            Postcard postcard = ARouter.getInstance().build("/gallery/entry");
            LogisticsCenter.completion(postcard);
            return postcard.getDestination() != null;
        } catch (NoRouteFoundException e) {
            return false;
        }
    }

    /**
     * Opens the gallery to pick one file of the source mode (1 videos, 2 photos), the way the
     * local album does: action 6 for photos, 8 for videos. The pick comes back as a MediaGroup
     * event.
     */
    public void launchForSingleFile(Activity activity, int sourceMode) {
        launchPicker(activity, new GalleryIntentInfo.Builder().setSourceMode(sourceMode)
                .setAction(sourceMode == 2 ? 6 : 8).setNewPrj(false).build());
    }

    /**
     * Opens the gallery on the media of the given model type (its source mode, 2 for photos) for a
     * single pick, entered from galleryEnter. The pick comes back as a MediaGroup event.
     */
    public void launchForGalleryModelType(Activity activity, int modelType, int galleryEnter) {
        launchPicker(activity, new GalleryIntentInfo.Builder().setSourceMode(modelType)
                .setAction(modelType == 2 ? 6 : 8).setGalleryEnter(galleryEnter).setNewPrj(false).build());
    }

    private void launchPicker(Activity activity, GalleryIntentInfo info) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        launchActivity(activity, PassThoughUrlGenerator.generateUrl("/gallery/entry", info), -1, false);
    }

    /**
     * Opens the gallery for the new video project of a to-do action (code 401): videos and
     * photos, the action (with its parameters, jsonParam as the campaign id) carried to the editor.
     */
    public void launchVideoEdit(Activity activity, TODOParamModel todoParamModel, String jsonParam) {
        launchTodoGallery(activity, todoParamModel, new GalleryIntentInfo.Builder().setSourceMode(0)
                .setNewPrj(true).setAction(0).setActivityId(jsonParam).build());
    }

    /** As launchVideoEdit, for a photo project (code 408): photos only. */
    public void launchPhotoEdit(Activity activity, TODOParamModel todoParamModel, String jsonParam) {
        launchTodoGallery(activity, todoParamModel, new GalleryIntentInfo.Builder().setSourceMode(2)
                .setNewPrj(true).setAction(0).setActivityId(jsonParam).build());
    }

    /**
     * Opens the gallery to pick at most maxSelectCount photos for the slideshow of a to-do action
     * whose theme (themeId, effectIndex) its parameters carry.
     */
    public void launchSlideSpecificPicker(Activity activity, TODOParamModel todoParamModel, int maxSelectCount,
                                          int themeId, int effectIndex) {
        launchSlidePicker(activity, todoParamModel, maxSelectCount);
    }

    /**
     * The gallery's slideshow action (10) for the slideshow of a to-do action: the photos picked
     * (at most maxSelectCount, when above 0) open the slide editor with the action's theme. The
     * action travels in the pass-through URL and as the extra the slideshow action hands on.
     */
    public void launchSlidePicker(Activity activity, TODOParamModel todoParamModel, int maxSelectCount) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String url = PassThoughUrlGenerator.generateUrl("/gallery/entry", new GalleryIntentInfo.Builder().setSourceMode(2)
                .setNewPrj(true).setAction(10).setMvProject(true).setLimitRangeCount(maxSelectCount).build(), todoParamModel);
        ARouter.getInstance().build(Uri.parse(url).getPath())
                .withString(PassThoughUrlGenerator.EXTRA_PASS_THROUGH_URL, url)
                .withParcelable(SlideshowRouter.KEY_TODO_PARAM, todoParamModel)
                .navigation(activity);
    }

    private void launchTodoGallery(Activity activity, TODOParamModel todoParamModel, GalleryIntentInfo info) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        launchActivity(activity, PassThoughUrlGenerator.generateUrl("/gallery/entry", info, todoParamModel), -1, false);
    }
}
