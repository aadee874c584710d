/*
 * Shows a small inflated hint layout in a PopupWindow at a screen position relative to a target
 * view, and closes it when the hint is tapped. The content view is inflated once in the
 * constructor and reused, while the window is dropped on dismiss and rebuilt by the next showAt.
 */
package com.selvanex.teldedex.editor.effects.keyframe;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.LayoutIds2;

public class KeyFrameTip {

    private PopupWindow popupWindow;
    private View contentView;

    public KeyFrameTip() {
        initPopup();
    }

    private void initPopup() {
        popupWindow = new PopupWindow();
        contentView = LayoutInflater.from(VideoMasterBaseApplication.getBaseApplication()).inflate(LayoutIds2.editorEffectKeyframeScrollTimelineTip, null);
    }

    /**
     * Only a showing window is dismissed and dropped; a hidden one is kept.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The offsets are added to the target's on-screen top-left, so a target at (0, 300) with
     * offsets (40, -30) puts the popup's top-left at (40, 270).
     */
    public void showAt(View targetView, int offsetX, int offsetY) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        int[] position = new int[2];
        targetView.getLocationOnScreen(position);

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Any exception from showAtLocation is printed and swallowed, leaving the popup hidden.
        try {
            popupWindow.showAtLocation(targetView, Gravity.TOP | Gravity.LEFT, position[0] + offsetX, position[1] + offsetY);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
