package com.selvanex.teldedex.supertimeline.listener;

import android.content.Context;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;

/**
 * Told about the clips of the main track. The editor timeline uses all of it; the kit and PIP
 * timelines only clicks and swaps, so the rest does nothing unless overridden.
 */
public interface ClipListener {

    void onClipClick(ClipBean clipBean);

    default void onClickClipEnd() {
    }

    default void onAddClipClick() {
    }

    default void onDragStart(int index) {
    }

    default void onDragEnd(int index) {
    }

    /** The project reached its length limit: tell the user. */
    default void onLimitTip(Context context) {
    }

    default void onDeleteClip(ClipBean clipBean) {
    }

    default void onCrossClick(ClipItemInfo2 crossInfo) {
    }

    default boolean isDurationLimited() {
        return false;
    }

    default void onClipLongPress(ClipBean clipBean) {
    }

    /** Two clips swap places; false refuses the swap. */
    default boolean onClipSwap(ClipBean from, ClipBean to) {
        return false;
    }
}
