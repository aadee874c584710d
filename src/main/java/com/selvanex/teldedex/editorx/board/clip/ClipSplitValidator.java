/*
 * Decides whether a clip can be split at curTime between its trim boundaries, logging the inputs
 * first.
 */
package com.selvanex.teldedex.editorx.board.clip;

import com.selvanex.teldedex.common.AppLog;

class ClipSplitValidator {
    public static boolean isValidSplit(int leftBoundary, int rightBoundary, int curTime) {
        AppLog.log("splitClip curTime=" + curTime + ";iClipTrimLeft=" + leftBoundary + ";iClipTrimRight=" + rightBoundary);
        // curTime must lie in [left, right) with at least 100 on each side; bounds 0..1000 accept
        // 100 to 900 and reject 50 or 950.
        if (curTime < leftBoundary || curTime >= rightBoundary || curTime - leftBoundary < 100 || rightBoundary - curTime < 100) {
            return false;
        }
        return true;
    }
}
