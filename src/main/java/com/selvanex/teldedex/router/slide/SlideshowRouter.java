package com.selvanex.teldedex.router.slide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the slideshow editor (SlideEditorActivity) for a new or the current slideshow project, and
 * the slideshow preview of the legacy editor.
 */
public final class SlideshowRouter {
    public static final String KEY_PRJ_NEW_FLAG = "key_intent_prj_new_flag";
    public static final String KEY_TODO_PARAM = "intent_key_todoparam_model";
    public static final String KEY_FILE_MODEL_LIST = "key_intent_slide_file_model_list";
    public static final String KEY_AUTO_PLAY = "key_intent_auto_play";
    public static final String KEY_THEME_ID = "key_intent_apply_theme_id";
    public static final String KEY_EYEFUL_DATA = "extra_editor_eyeful_data";
    /**
     * The slide editor is opened by class name: the slideshow screens are built apart from the
     * modules that open them.
     */
    public static final String SLIDE_EDITOR_ACTIVITY = "com.selvanex.teldedex.editor.slideshow.SlideEditorActivity";
    /** The legacy editor, which previews and edits slideshow (theme) projects. */
    public static final String URL_SLIDESHOW_PREVIEW = "/XYVideoEditor/VideoEditor";

    private SlideshowRouter() {
    }

    /** Opens the current slideshow project, or a new one when newPrj is true. */
    public static void launchSlideEdit(Activity activity, boolean newPrj) {
        start(activity, newIntent(activity, newPrj));
    }

    /**
     * A new slideshow project set up by a to-do action (its theme comes from the parameters): the
     * gallery's slideshow action picks the photos and opens the slide editor with them.
     */
    public static void launchSlideEdit(Activity activity, TODOParamModel todoParamModel) {
        GalleryRouter.getInstance().launchSlidePicker(activity, todoParamModel, 0);
    }

    /** A new slideshow project with the given theme, from the theme test screen. */
    public static void launchSlideEditForTest(Activity activity, long themeId, boolean newPrj) {
        Intent intent = newIntent(activity, newPrj);
        intent.putExtra(KEY_THEME_ID, themeId);
        start(activity, intent);
    }

    /**
     * A new slideshow of the clips picked in the gallery, with the picked template's extra data;
     * the slideshow starts playing once it is built. With the slide editor switched off the
     * legacy editor's slideshow preview takes the same extras.
     */
    public static void launchSlideAfterFilePrepared(Activity activity, Parcelable todoParamModel,
                                                    ArrayList<TrimedClipItemDataModel> clips,
                                                    List<? extends Parcelable> eyefulData, boolean autoPlay) {
        Intent intent = newIntent(activity, true);
        intent.putExtra(KEY_TODO_PARAM, todoParamModel);
        intent.putParcelableArrayListExtra(KEY_FILE_MODEL_LIST, clips);
        if (eyefulData != null) {
            intent.putParcelableArrayListExtra(KEY_EYEFUL_DATA, new ArrayList<Parcelable>(eyefulData));
        }
        intent.putExtra(KEY_AUTO_PLAY, autoPlay);
        if (!EditorSettings.getInstance().useSlideEdit()) {
            ARouter.getInstance().build(URL_SLIDESHOW_PREVIEW).with(intent.getExtras()).navigation(activity);
            return;
        }
        start(activity, intent);
    }

    /**
     * The slideshow of a to-do action for the legacy editor's slideshow preview: the gallery's
     * slideshow action picks its photos first.
     */
    public static void launchSlideshowEdit(Activity activity, TODOParamModel todoParamModel) {
        GalleryRouter.getInstance().launchSlidePicker(activity, todoParamModel, 0);
    }

    /** The current slideshow project in the legacy editor's slideshow preview. */
    public static void launchSlideshowPreview(Activity activity, boolean newPrj, boolean autoPlay) {
        ARouter.getInstance().build(URL_SLIDESHOW_PREVIEW)
                .withBoolean(KEY_PRJ_NEW_FLAG, newPrj)
                .withBoolean(KEY_AUTO_PLAY, autoPlay)
                .navigation(activity);
    }

    /**
     * The current slideshow project opened to be published, with the publish tag and extra
     * information saved in the project.
     */
    public static void launchSlideshowPublish(Activity activity, boolean autoPlay, String publishTag, String publishExtra) {
        ARouter.getInstance().build(URL_SLIDESHOW_PREVIEW)
                .withBoolean(KEY_PRJ_NEW_FLAG, false)
                .withBoolean(KEY_AUTO_PLAY, autoPlay)
                .withString("key_intent_publish_tag", publishTag)
                .withString("key_intent_publish_extra", publishExtra)
                .navigation(activity);
    }

    private static Intent newIntent(Activity activity, boolean newPrj) {
        return new Intent().setClassName(activity, SLIDE_EDITOR_ACTIVITY).putExtra(KEY_PRJ_NEW_FLAG, newPrj);
    }

    private static void start(Activity activity, Intent intent) {
        if (activity != null && !activity.isFinishing()) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("SlideshowRouter", "slide editor not available", e);
            }
        }
    }
}
