package com.selvanex.teldedex.editorx.board.kit.text;

import com.selvanex.teldedex.editorx.board.kit.text.model.EffectDataModelWrapper;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

/**
 * What the kit text pages (list, panel and keyboard) need from the board that hosts them.
 */
public interface KitTextHost {

    /** The preview's mode holder, which frames the selected text. */
    BoardModeHolder getBoardState();

    /** The editor timeline, used for thumbnails. */
    TimelineApi getBoardSettings();

    BottomController getPlaybackController();

    EngineProject getCurrentProject();

    /** A text effect was chosen: the player seeks into its range. */
    void onEffectModelChanged(EffectDataModel dataModel);

    /** Opens the text keyboard on the effect of the given list row. */
    void showTextKeyboard(String source, int extra, EffectDataModelWrapper effectDataModel);

    /** The text of the row at index changed. */
    void onPositionChanged(int index);
}
