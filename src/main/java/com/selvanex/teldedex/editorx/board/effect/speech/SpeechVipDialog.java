/*
 * Fixed-size content dialog offering VIP membership from the speech feature. populateContent makes
 * this dialog the click listener of its close icon, VIP button and VIP text. onClick hides the
 * dialog and records the choice through EditorEventRecorder, and for the VIP views it also calls
 * the Listener set by setClickCallback.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SpeechVipDialog extends ContentDialogBuilder {


    private ImageView vipButton;
    private TextView vipText;
    private ImageView closeIcon;
    private Listener listener;

    public SpeechVipDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Must be set before the VIP views are clicked, otherwise those clicks do nothing.
     */
    public void setClickCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void populateContent() {
        closeIcon = getRootView().findViewById(ViewIds.speech_dialog_iv_close);
        vipButton = getRootView().findViewById(ViewIds.speech_dialog_become_vip_btn);
        vipText = getRootView().findViewById(ViewIds.speech_dialog_become_vip_text);
        closeIcon.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        vipText.setOnClickListener(this);
    }

    @Override
    public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    @Override
    public int getBottomMargin() {
        // Margins and height are given in dp and converted to pixels for the current display on
        // each call.
        return DensityUtil.dpToPx(getRootView().getContext(), 29.0f);
    }

    @Override
    public int getContentHeight() {
        return DensityUtil.dpToPx(getRootView().getContext(), 398.0f);
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorx_effect_speech_dialog_layout;
    }

    @Override
    public int getLeftMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public int getRightMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the branch; other ids do
        // nothing here.
        super.onClick(v);
        if (ViewIds.speech_dialog_iv_close == v.getId()) {
            hide();
            EditorEventRecorder.recordVipPopClick("关闭");
        } else if (ViewIds.speech_dialog_become_vip_btn == v.getId() || ViewIds.speech_dialog_become_vip_text == v.getId()) {
            // Without a listener the VIP click is ignored entirely: the dialog stays open and no
            // events are recorded.
            if (listener == null) {
                return;
            }
            hide();
            // The listener is called after hide, and both events are recorded after it returns.
            listener.onVipClick();
            EditorEventRecorder.recordVipPopClick("成为vip");
            EditorEventRecorder.becomeVipByStt();
        }
    }

    public static interface Listener {

        public void onVipClick();
    }
}
