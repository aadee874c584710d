package com.selvanex.teldedex.editor.slideshow.listener;

import teldedex.engine.base.QTextAnimationInfo;

/** Changes made in the slideshow's subtitle panel. */
public interface TextEditCallback {

    void onPositionChanged(int currentPos, boolean needPlay);

    void onTextChanged(QTextAnimationInfo animationInfo, boolean needPlay);
}
