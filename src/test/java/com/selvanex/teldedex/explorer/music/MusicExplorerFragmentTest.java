package com.selvanex.teldedex.explorer.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.editorx.EditorScreen;
import com.selvanex.teldedex.supertimeline.plug.music.WaveformClipView;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** A track of the server's catalogue, downloaded and used, becomes the project's background music, trimmed on its board. */
@RunWith(RobolectricTestRunner.class)
public class MusicExplorerFragmentTest {

    @Test
    public void aDownloadedCatalogueTrackBecomesBackgroundMusic() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/files", "{files:[{name:'sunrise.m4a',base64:'" + Base64.getEncoder().encodeToString(new byte[64]) + "'}]}");
        server.post("/stub/music", "{categories:[{classid:'21',classname:'Travel',type:1}],audios:[{audioid:'2101',classid:'21',"
                + "name:'Sunrise Road',auther:'Band',duration:3000,type:1,audiourl:'" + server.getUrl() + "files/sunrise.m4a'}]}");
        // the device reads the length of the file the app downloads
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(MusicConfig.audioDir + "sunrise.m4a"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        try {
            EditorScreen editor = EditorScreen.open();
            editor.tap("tv_audio_tab");
            editor.tap("root_operate_bgm");
            editor.settle(2);
            editor.tapText("Travel");
            editor.settle(1);
            editor.tap("music_item_download_btn");
            editor.settle(2);
            editor.tapText("Sunrise Road");
            editor.tap("music_item_use_btn");
            editor.settle(1);
            EffectDataModel music = editor.effects(1).get(0);
            assertEquals(MusicConfig.audioDir + "sunrise.m4a", music.getEffectPath());
            assertEquals(0, music.getDestRange().getmPosition());
            assertEquals(3000, music.getDestRange().getmTimeLength());
            // its item shows on the timeline's music track
            View item = find(editor.activity.getWindow().getDecorView(), WaveformClipView.class);
            assertTrue(item.getHeight() > 0 && ((View) item.getParent()).getHeight() >= item.getBottom());
            // trimmed on the music board: its left edge dragged in
            editor.tapText("Trim");
            View trim = editor.view("audio_trim_time_line");
            // the trim line places its handles where it draws them
            trim.draw(new Canvas(Bitmap.createBitmap(trim.getWidth(), trim.getHeight(), Bitmap.Config.ARGB_8888)));
            editor.drag(trim, 0.07f, 0.4f);
            int start = editor.effects(1).get(0).getSrcRange().getmPosition();
            assertTrue("trimmed from " + start, start > 0);
            editor.close();
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }

    @Test
    public void aLibraryClosedByItsBackStaysClosedWhenItsScreenResumes() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        MusicExplorerFragment library = (MusicExplorerFragment) ARouter.getInstance().build("/Explorer/MusicNew").navigation();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        library.requireView().findViewById(R.id.music_back_icon).performClick();
        ShadowLooper.idleMainLooper();
        // the user leaves the app and comes back
        screen.pause().resume();
        assertTrue(library.isHidden());
        assertFalse(library.isShowing());
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
