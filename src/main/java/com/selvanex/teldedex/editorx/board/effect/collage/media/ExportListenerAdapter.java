/*
 * Implements every ExportListener2 callback as an empty method, so a caller can extend it and
 * override only the events it needs, such as onFinished or onError from ClipExporter; all other
 * events are ignored.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.media;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.List;

/**
 * ExportListener2 的空实现
 */
public class ExportListenerAdapter implements ExportListener2 {

    @Override
    public void onStart(List<TrimedClipItemDataModel> clips) {

    }
    @Override
    public void onProgress(int progressValue) {

    }
    @Override
    public void onClipStart(TrimedClipItemDataModel item) {

    }
    @Override
    public void onClipExported(TrimedClipItemDataModel item) {

    }
    @Override
    public void onClipError(TrimedClipItemDataModel item) {

    }
    @Override
    public void onCancel() {

    }
    @Override
    public void onError(List<TrimedClipItemDataModel> clips, String reason) {

    }
    @Override
    public void onFinished(List<TrimedClipItemDataModel> clips) {

    }
    @Override
    public void onExportError(List<TrimedClipItemDataModel> clips) {

    }
}
