package com.selvanex.teldedex.editor.slideshow.model;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import teldedex.engine.base.QTextAnimationInfo;

/**
 * A slot of the slideshow theme: the clip placed in it, its text layers and the longest clip it
 * takes (ms, 0 for no limit).
 */
public class SlideNodeModel extends SlideModel {

    private TrimedClipItemDataModel dataModel;
    private QTextAnimationInfo[] textAnimInfoArray = new QTextAnimationInfo[0];
    private int durationLimit;

    public TrimedClipItemDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(TrimedClipItemDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public QTextAnimationInfo[] getTextAnimInfoArray() {
        return textAnimInfoArray;
    }

    public void setTextAnimInfoArray(QTextAnimationInfo[] textAnimInfoArray) {
        this.textAnimInfoArray = textAnimInfoArray == null ? new QTextAnimationInfo[0] : textAnimInfoArray;
    }

    public int getDurationLimit() {
        return durationLimit;
    }

    public void setDurationLimit(int durationLimit) {
        this.durationLimit = durationLimit;
    }
}
