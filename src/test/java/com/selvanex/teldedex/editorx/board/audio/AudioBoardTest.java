package com.selvanex.teldedex.editorx.board.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.teldedex.editorx.EditorScreen;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The audio tab: a recording becomes a voice-over; the original sound's volume is the clip's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioBoardTest {

    @Test
    public void aRecordingBecomesAVoiceOverFromThePlayhead() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_audio_tab");
        editor.tap("root_operate_record");
        editor.tap("record_button_view");
        editor.tap("record_button_view");
        assertEquals(1, editor.effects(11).size());
        EffectDataModel voiceOver = editor.effects(11).get(0);
        assertEquals(0, voiceOver.getDestRange().getmPosition());
        assertTrue(voiceOver.getDestRange().getmTimeLength() >= 1000);
        assertTrue(new File(voiceOver.getEffectPath()).isFile());
        editor.tap("record_complete_btn");
        assertEquals(1, editor.effects(11).size());
        editor.close();
    }

    @Test
    public void theVolumeBarSetsTheVideoClipsVolume() throws Exception {
        EditorScreen editor = EditorScreen.openWithVideo();
        editor.tap("tv_audio_tab");
        editor.tap("root_operate_ori");
        editor.tap("audio_ori_volume");
        assertNotNull(editor.dialogView("volume_pop_seek_bar"));
        editor.drag(editor.dialogView("psb_seek_bar"), 0.5f, 0.2f);
        int volume = ((ClipModelV2) editor.project().getClipApi().getClipList().get(0)).getAudioVolume();
        assertTrue("volume " + volume, volume > 0 && volume < 60);
        editor.close();
    }

    @Test
    public void theClosedVoiceChangerLeavesThePlayersListenersAsBefore() throws Exception {
        EditorScreen editor = EditorScreen.openWithVideo();
        editor.tap("tv_audio_tab");
        editor.tap("root_operate_ori");
        int before = editor.project().getPlayerApi().getGroupListeners().size();
        editor.tap("audio_ori_change_voice");
        editor.activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        editor.settle(1);
        assertEquals(before, editor.project().getPlayerApi().getGroupListeners().size());
        editor.close();
    }
}
