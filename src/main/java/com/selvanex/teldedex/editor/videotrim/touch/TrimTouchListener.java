/*
 * Touch listener contract adding one trim handler that takes a MotionEvent and returns a boolean.
 */
package com.selvanex.teldedex.editor.videotrim.touch;

import android.view.MotionEvent;

public interface TrimTouchListener extends BaseTouchListener {
    boolean onTrimTouch(MotionEvent motionEvent);
}
