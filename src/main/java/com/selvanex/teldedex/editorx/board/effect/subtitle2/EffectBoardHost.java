package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;

/**
 * The subtitle edit board as its sub views (presets, keyboard, customize, animation) use it.
 */
public interface EffectBoardHost {

    /** Whether the board edits speech-to-text subtitles, whose edits apply to the whole group. */
    boolean isSpeechMode();

    void showGuide();

    /** Reloads the font and style of the subtitle being edited, after a preset was applied. */
    void refreshFontModel();

    /** Lays the board out again for the keyboard's height. */
    void onKeyboardHeightChanged();

    EffectDataModel getDataModel();

    View getKeyBoardSpaceView();

    KeyFrameManager getKeyFrameHelper();

    ViewGroup getMainView();

    BottomController getMiniMiniProgressBarHelper();

    PlaybackListener getPlayListener();

    void setCurrentPopbean(TimelineItem currentPopBean);

    /** Shows the text in the input without applying it to the effect again. */
    void setTextNotUpdate(String text);
}
