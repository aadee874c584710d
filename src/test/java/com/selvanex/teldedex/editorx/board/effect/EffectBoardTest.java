package com.selvanex.teldedex.editorx.board.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.editorx.EditorScreen;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.SubtitleAnimationPagerView;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.widget.FontItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The effect tab's sticker, FX and text entries add their effect at the playhead and on the effect track. */
@RunWith(RobolectricTestRunner.class)
public class EffectBoardTest {

    @Test
    public void aTappedStickerIsAddedAtThePlayhead() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_sticker");
        editor.tap("div_roll_thumb", 2);
        EffectDataModel sticker = editor.effects(8).get(0);
        assertTrue(sticker.getEffectPath().startsWith("assets_android://teldedex/sticker/"));
        assertEquals(0, sticker.getDestRange().getmPosition());
        assertNotNull(editor.timelineItem(sticker));
        // the list gives way to the timeline once the sticker is in
        assertFalse(((com.selvanex.teldedex.editorx.board.effect.sticker.StickerBoard) editor.view("etv_tab").getParent().getParent()).getExpandStatus());
        // a finger moves it on the preview
        float x = sticker.getScaleRotateViewState().mEffectPosInfo.centerPosX;
        editor.drag(editor.view("fake_engine_layer"), 0.5f, 0.6f);
        assertNotEquals(x, editor.effects(8).get(0).getScaleRotateViewState().mEffectPosInfo.centerPosX, 1f);
        editor.close();
    }

    @Test
    public void aTappedEffectIsAddedAtThePlayhead() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_fx");
        editor.tap("div_roll_thumb", 2);
        EffectDataModel fx = editor.effects(6).get(0);
        assertTrue(fx.getEffectPath().startsWith("assets_android://teldedex/fx/"));
        assertEquals(0, fx.getDestRange().getmPosition());
        assertNotNull(editor.timelineItem(fx));
        editor.close();
    }

    @Test
    public void typedWordsBecomeTheTextOfANewSubtitle() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_subtitle");
        EditText input = editor.view("et_edit");
        input.setText("Hello from my trip");
        editor.tap("btnDone");
        assertEquals(1, editor.effects(3).size());
        assertEquals("Hello from my trip", editor.effects(3).get(0).getScaleRotateViewState().getTextBubbleText());
        assertEquals(0, editor.effects(3).get(0).getDestRange().getmPosition());
        assertNotNull(editor.timelineItem(editor.effects(3).get(0)));
        // Edit selects it again with its frame, and a finger moves it in the project
        editor.tapText("Edit");
        float x = editor.effects(3).get(0).getScaleRotateViewState().mEffectPosInfo.centerPosX;
        editor.drag(editor.view("fake_engine_layer"), 0.5f, 0.7f);
        assertNotEquals(x, editor.effects(3).get(0).getScaleRotateViewState().mEffectPosInfo.centerPosX, 1f);
        // the project, saved, loads again with its text, as Save's export and a reopened draft load it
        assertTrue(editor.project().saveProject());
        EngineProject[] loaded = new EngineProject[1];
        ProjectManager.getInstance().loadProject(editor.project().getProjectUrl(), new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject project) {
                loaded[0] = project;
            }

            @Override
            public void onProjectLoadFailed(ProjectError error) {
            }
        });
        editor.settle(1);
        assertEquals("Hello from my trip", loaded[0].getEffectApi().getEffectList(3).get(0).getScaleRotateViewState().getTextBubbleText());
        editor.close();
    }

    @Test
    public void theAlignmentPickedForATextChangesItsSubtitle() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_effect_tab");
        editor.tap("sitv_subtitle");
        ((EditText) editor.view("et_edit")).setText("Sea");
        editor.tap("btnDone");
        editor.tapText("Edit");
        editor.tapText("Text");
        // the Text page's Opacity row shows the text's opacity: whole for a new text
        assertEquals("100/100", ((TextView) editor.view("tv_shadow_progress")).getText().toString());
        int alignment = editor.effects(3).get(0).getScaleRotateViewState().getTextBubble().mTextAlignment;
        editor.tap("iv_align_right");
        int right = editor.effects(3).get(0).getScaleRotateViewState().getTextBubble().mTextAlignment;
        assertNotEquals(alignment, right);
        // the player gives way so that the whole panel, Done included, is on the screen, and Done keeps the change
        View done = editor.view("btnDone");
        int[] at = new int[2];
        done.getLocationInWindow(at);
        assertTrue(at[1] + done.getHeight() <= done.getRootView().getHeight());
        editor.tap("btnDone");
        assertEquals(right, editor.effects(3).get(0).getScaleRotateViewState().getTextBubble().mTextAlignment);
        // the board's Back closes it and leaves the preview's play button, which plays
        editor.tapText("Back");
        int before = editor.project().getPlayerApi().getPlayerControl().getCurrentTime();
        editor.tap("iv_play");
        assertTrue(editor.project().getPlayerApi().getPlayerControl().getCurrentTime() > before);
        editor.close();
    }

    /** A text animation group whose list cannot be loaded (no server here) offers Retry. */
    @Test
    public void aTextAnimationPageWhoseListFailsShowsRetry() throws Exception {
        EditorScreen editor = EditorScreen.open();
        SubtitleAnimationPagerView page = new SubtitleAnimationPagerView(editor.activity, "g1", new FontFileLoader());
        page.bindHost(null, null);
        editor.settle(2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.anim_item_state_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.anim_state_fail).getVisibility());
        editor.close();
    }

    @Test
    public void aFontDownloadThatReachesAHundredShowsNoRetry() {
        FontItemView font = new FontItemView(RuntimeEnvironment.getApplication());
        font.setProgress(50);
        font.setProgress(100);
        assertEquals(View.GONE, font.refreshLayout.getVisibility());
        assertEquals(View.GONE, font.progressLayout.getVisibility());
    }
}
