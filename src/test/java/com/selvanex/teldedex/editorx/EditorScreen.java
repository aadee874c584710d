package com.selvanex.teldedex.editorx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.teldedex.utils.ClickGuard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppManager;
import unnamed.PreferenceStore;

/** The editor opened on two of the user's photos, and taps on its views by id name or text. */
public final class EditorScreen {
    public final EditorActivity activity;
    private final ActivityController<EditorActivity> controller;

    private EditorScreen(ActivityController<EditorActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Leaves the editor as Back does at the end of a session: the activity is destroyed. */
    public void close() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /** Home, the gallery, and its pick of two photos open the editor; waits until both are clips. */
    public static EditorScreen open() throws Exception {
        return open(false);
    }

    /** As {@link #open()}, the first pick a 3 s video with sound (as the device's media reader knows it). */
    public static EditorScreen openWithVideo() throws Exception {
        return open(true);
    }

    private static EditorScreen open(boolean video) throws Exception {
        // The tap guard outlives a test while the clock starts again: a tap without an id clears a repeat an earlier test left.
        ClickGuard.isFastClick(0, View.NO_ID);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btnCreateVideo).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Robolectric.buildActivity(TmpGalleryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ArrayList<MediaModel> models = new ArrayList<>();
        for (String name : new String[]{video ? "a.mp4" : "a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            MediaModel model = new MediaModel();
            model.setFilePath(file.getAbsolutePath());
            model.setSourceType(name.endsWith(".mp4") ? 0 : 1);
            model.setDuration(3000);
            if (name.endsWith(".mp4")) {
                DataSource source = DataSource.toDataSource(file.getAbsolutePath());
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
            }
            models.add(model);
        }
        AppManager.getInstance().getCallback().onMediaSelected(models);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditorScreen screen = new EditorScreen(Robolectric.buildActivity(EditorActivity.class, next).setup());
        for (int i = 0; i < 100 && screen.project().getClipApi().getClipList().size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        screen.settle(1);
        return screen;
    }

    public EngineProject project() {
        return EditorActivity.getEngineOf(activity).getProject();
    }

    public List<EffectDataModel> effects(int groupId) {
        return project().getEffectApi().getEffectList(groupId);
    }

    /** The effect's item on the timeline's effect track, or null when it is not shown there. */
    public TimelineItem timelineItem(EffectDataModel effect) {
        return timeline(activity.getWindow().getDecorView()).getPopApi().getPop(effect.getUniqueId());
    }

    private static SuperTimelineView timeline(View view) {
        if (view instanceof SuperTimelineView) {
            return (SuperTimelineView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SuperTimelineView found = timeline(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the clock, the engine's worker and the network run for about the given seconds. */
    public void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the n-th shown view with the id name (1 the first) or its nearest tappable parent. */
    public View tap(String idName, int n) throws InterruptedException {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), idName, null, found);
        if (found.size() < n) {
            throw new AssertionError("no shown view " + idName + "#" + n);
        }
        View view = found.get(n - 1);
        click(view);
        return view;
    }

    public View tap(String idName) throws InterruptedException {
        return tap(idName, 1);
    }

    public void tapText(String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), null, text, found);
        click(found.get(0));
    }

    public <T extends View> T view(String idName) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), idName, null, found);
        @SuppressWarnings("unchecked") T view = found.isEmpty() ? null : (T) found.get(0);
        return view;
    }

    /** The shown view with the id name on an open dialog fragment's window, or null. */
    public <T extends View> T dialogView(String idName) {
        List<View> found = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), idName, null, found);
            }
        }
        @SuppressWarnings("unchecked") T view = found.isEmpty() ? null : (T) found.get(0);
        return view;
    }

    /** A finger put down across the view at the fraction of its width and moved to the other. */
    public void drag(View view, float from, float to) throws InterruptedException {
        long time = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.getWidth() * from, y, 0));
        for (int i = 1; i <= 5; i++) {
            float x = view.getWidth() * (from + (to - from) * i / 5);
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, view.getWidth() * to, y, 0));
        settle(1);
    }

    private void click(View view) throws InterruptedException {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(1);
    }

    private static void collect(View view, String idName, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (idName != null && view.getId() > 0 && idName.equals(name(view))
                || text != null && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), idName, text, found);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
