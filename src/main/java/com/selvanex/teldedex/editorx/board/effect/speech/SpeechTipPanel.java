/*
 * Bottom-anchored, full-width tip dialog that shows three numbered tip lines and offers two exits.
 * initView fills the texts, colouring the second part of the third tip. It attaches
 * PanelButtonClickListener to the confirm button and PanelImageClickListener to the close image.
 * Those route through forwardPrimary and forwardSecondary to notifyPrimary and notifySecondary,
 * which both dismiss the dialog first and then call the optional Callback.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class SpeechTipPanel extends BaseDialog {


    private Button confirmButton;
    private ImageView closeButtonImage;
    private TextView descriptionText;
    private TextView firstLineText;
    private TextView secondLineText;
    private Callback callback;

    @Override
    public int getLayoutResource() {
        return LayoutIds2.editorxSpeechTipDialogLayout;
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.dialogBottomAnimation;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        confirmButton = getRootView().findViewById(ViewIds.btnTry);
        closeButtonImage = getRootView().findViewById(ViewIds.ivClose);
        descriptionText = getRootView().findViewById(ViewIds.tvVipTip3Id);
        secondLineText = getRootView().findViewById(ViewIds.tvVipTip2Id);
        firstLineText = getRootView().findViewById(ViewIds.tvVipTip1Id);
        closeButtonImage.setOnClickListener(new PanelImageClickListener(this));
        confirmButton.setOnClickListener(new PanelButtonClickListener(this));

        // The third tip is built from two strings so the second one can be coloured on its own.
        String strTip = "3、"+ getRootView().getContext().getString(AppStringIds.xiaoying_str_speech_to_text_speech_desc_3);
        String strTip2 = getRootView().getContext().getString(AppStringIds.xiaoying_str_speech_to_text_speech_desc_3_2);
        String strText = strTip + strTip2;
        int type = 18;
        SpannableStringBuilder style = new SpannableStringBuilder(strText);
        // Character range of the third tip that is highlighted: its second part
        int start = strTip.length();
        // Example: if strTip is 10 characters and strTip2 is 6, the span covers indices 10 to 16,
        // exactly the second string.
        int end = strText.length();
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getRootView().getContext(), ColorResources.colorFf6333)),
                start, end, type);
        descriptionText.setText(style);
        // The first two lines are prefixed with their numbers in plain text, with no colour spans.
        firstLineText.setText("1、" + getRootView().getContext().getString(AppStringIds.xiaoying_str_speech_to_text_speech_desc_1));
        secondLineText.setText("2、" + getRootView().getContext().getString(AppStringIds.xiaoying_str_speech_to_text_new_des2));
    }

    @Override
    public void onButtonClick(View v) {

    }

    @Override
    public void bindClickListeners() {
    }

    private void notifyPrimary(View view) {
        dismissDialog();
        // callback may be null, in which case the dialog only closes.
        if (callback != null) {
            callback.onPrimary();
        }
    }

    private void notifySecondary(View view) {
        dismissDialog();
        if (callback != null) {
            callback.onSecondary();
        }
    }

    public static void forwardSecondary(SpeechTipPanel panel, View view) {
        panel.notifySecondary(view);
    }

    public static void forwardPrimary(SpeechTipPanel panel, View view) {
        panel.notifyPrimary(view);
    }


    /**
     * Receives confirm-button clicks as onPrimary and close-image clicks as onSecondary.
     */
    public interface Callback {

        void onPrimary();

        void onSecondary();
    }

    /**
     * The callback is stored as given and may be null; notifyPrimary and notifySecondary check it.
     */
    public SpeechTipPanel(Context context, Callback callback) {
        super(context);
        setWidthRatio(1.0f);
        this.callback = callback;
    }
}
