package com.selvanex.teldedex.editorx.board.effect.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selvanex.teldedex.editorx.EditorScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ViewIds;

/** The sticker board's done commits the board's undo backup, which is keyed by its group id; its close leaves Play. */
@RunWith(RobolectricTestRunner.class)
public class StickerBoardTest {

    @Test
    public void backingOutOfAReplaceKeepsTheStickerConfirmedWithDone() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_sticker");
        editor.settle(1);
        editor.tap("div_roll_thumb", 2);
        editor.tap("layout_choose_finish");
        String path = editor.effects(8).get(0).getEffectPath();
        // the title's back on the list opened for a replace goes back to the done, not to the board's start
        editor.tapText("Replace");
        editor.tap("ib_second_back");
        assertEquals(1, editor.effects(8).size());
        // the restored sticker keeps the template it was confirmed with
        assertNotEquals("", path);
        assertEquals(path, editor.effects(8).get(0).getEffectPath());
        // the closed board leaves the preview's play button, which plays on
        int before = editor.project().getPlayerApi().getPlayerControl().getCurrentTime();
        editor.tap("iv_play");
        assertTrue(editor.project().getPlayerApi().getPlayerControl().getCurrentTime() > before);
        editor.close();
    }

    @Test
    public void deletingTheStickerTipsTheVipUseLeft() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_sticker");
        editor.settle(1);
        editor.tap("div_roll_thumb", 2);
        editor.tap("layout_choose_finish");
        // the delete's VIP refresh finds the project without a watermark, a VIP use with no template category
        editor.tapText("Delete");
        editor.settle(1);
        assertEquals(0, editor.effects(8).size());
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(ViewIds.applovinTitle);
        assertEquals("This uses VIP features", tip.getText().toString());
        editor.close();
    }
}
