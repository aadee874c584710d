package com.selvanex.teldedex.editorx.board.effect.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bradalio.gallery.model.MediaModel;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.teldedex.editorx.EditorScreen;
import com.selvanex.teldedex.supertimeline.view.PopTimelineView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaPickerFragment;

/** A photo picked on the overlay board is added at the playhead and shows on the effect track. */
@RunWith(RobolectricTestRunner.class)
public class CollageBoardTest {

    @Test
    public void aPickedPhotoBecomesAnOverlayOnTheEffectTrack() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_collage");
        MediaModel photo = new MediaModel();
        photo.setFilePath(new File(editor.activity.getCacheDir(), "b.jpg").getAbsolutePath());
        photo.setSourceType(1);
        for (Fragment fragment : editor.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MediaPickerFragment) {
                ((MediaPickerFragment) fragment).onMediaClick(photo);
            }
        }
        editor.settle(1);
        editor.tapText("Edit");
        EffectDataModel overlay = editor.effects(20).get(0);
        assertEquals(photo.getFilePath(), overlay.getEffectPath());
        assertEquals(0, overlay.getDestRange().getmPosition());
        assertNotNull(editor.timelineItem(overlay));
        // the effect track is laid out at a size that shows its items
        PopTimelineView track = track(editor.activity.getWindow().getDecorView());
        assertTrue(track.isShown() && track.getHeight() > 0 && track.getChildAt(0).getBottom() <= track.getHeight());
        // the overlay's edit page is open
        assertNotNull(editor.view("sitv_alpha"));
        editor.close();
    }

    private static PopTimelineView track(View view) {
        if (view instanceof PopTimelineView) {
            return (PopTimelineView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PopTimelineView found = track(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
