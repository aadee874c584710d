package com.selvanex.teldedex.editor.videotrim.touch;

/** Common type of the trim screen's touch listeners; each kind adds its own callbacks. */
public interface BaseTouchListener {
}
