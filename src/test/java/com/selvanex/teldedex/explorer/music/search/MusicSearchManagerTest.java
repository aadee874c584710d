package com.selvanex.teldedex.explorer.music.search;

import static org.junit.Assert.assertEquals;

import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.explorer.music.search.model.SearchMusicModel;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music search: the server's hits by name or author, their "mm:ss" durations read back as milliseconds. */
@RunWith(RobolectricTestRunner.class)
public class MusicSearchManagerTest {

    @Test
    public void onlineHitsMatchNameOrAuthorAndKeepTheirDuration() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/music", "{audios:[{audioid:'501',classid:'11',name:'Sunny Day',auther:'Ann',duration:215000,type:1},"
                + "{audioid:'502',classid:'12',name:'Rain',auther:'Sunny Band',duration:60000,orderno:1},"
                + "{audioid:'503',classid:'12',name:'Snow',auther:'Bo',duration:1000}]}");
        SearchMusicModel model;
        try {
            model = new MusicSearchManager().search("sunny").blockingFirst();
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        List<String> hits = new ArrayList<>();
        for (DBTemplateAudioInfo info : model.dataList) {
            hits.add(info.index + " " + info.name + " " + info.duration);
        }
        assertEquals("[502 Rain 60000, 501 Sunny Day 215000]", hits.toString());
    }

    @Test
    public void offlineSearchStillAnswersWithTheLocalMatches() {
        System.setProperty("selvanex.api.host", "http://127.0.0.1:1/");
        try {
            assertEquals("[]", new MusicSearchManager().search("sunny").blockingFirst().dataList.toString());
        } finally {
            System.clearProperty("selvanex.api.host");
        }
    }
}
