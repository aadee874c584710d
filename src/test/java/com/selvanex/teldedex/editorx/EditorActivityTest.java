package com.selvanex.teldedex.editorx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppManager;
import unnamed.PreferenceStore;

/** J9 → J10: media chosen in the gallery open the editor with one clip each. */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    private static MediaModel image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        MediaModel model = new MediaModel();
        model.setFilePath(file.getAbsolutePath());
        model.setSourceType(1);
        model.setDuration(3000);
        return model;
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

    @Test
    public void twoChosenMediaOpenTheEditorWithTwoClips() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btnCreateVideo).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TmpGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(TmpGalleryActivity.class, gallery).setup();
        ArrayList<MediaModel> models = new ArrayList<>();
        models.add(image("a.jpg"));
        models.add(image("b.jpg"));
        AppManager.getInstance().getCallback().onMediaSelected(models);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
        for (int i = 0; i < 50 && EditorActivity.getEngineOf(editor).getProject().getClipApi().getClipList().size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, EditorActivity.getEngineOf(editor).getProject().getClipApi().getClipList().size());
        // The clip board's timeline shows them.
        ShadowLooper.idleMainLooper();
        assertEquals(2, timeline(editor.getWindow().getDecorView()).getClipApi().getClipList().size());
    }
}
