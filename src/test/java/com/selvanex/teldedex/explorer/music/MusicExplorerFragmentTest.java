package com.selvanex.teldedex.explorer.music;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.editorx.EditorScreen;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** J10e: a track of the server's catalogue, downloaded and used, becomes the project's background music. */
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
            editor.close();
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }
}
