package com.selvanex.teldedex.editorx.board.effect.collage.media;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.List;

/**
 * Progress of exporting a list of clips one by one: the whole run and each clip.
 */
public interface ExportListener2 {
    void onStart(List<TrimedClipItemDataModel> clips);

    void onProgress(int progressValue);

    void onClipStart(TrimedClipItemDataModel item);

    void onClipExported(TrimedClipItemDataModel item);

    void onClipError(TrimedClipItemDataModel item);

    void onCancel();

    void onError(List<TrimedClipItemDataModel> clips, String reason);

    void onFinished(List<TrimedClipItemDataModel> clips);

    /** The run was cancelled before it finished; clips are all the clips it was given. */
    void onExportError(List<TrimedClipItemDataModel> clips);
}
