/*
 * Bottom-anchored, full-width dialog that lets the user pick one of two tabs, flip an on/off
 * option and start recognition. initView looks up the views and attaches the small listener
 * classes, which reach the private handlers through the static forward methods. The tab handlers
 * update firstTabSelected, and the toggle handler flips actionToggled and its icon. Pressing the
 * confirm text passes both flags to the title controller's popup and then dismisses the dialog.
 * The second tab can only be selected when the project had effects in list 11 at construction.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.mobile.engine.project.EngineProject;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class SpeechRecognitionPanel extends BaseDialog {

    private View secondaryView;
    private View containerView;
    private View toggleView;
    private View rootView2;
    private View firstTabIndicator;
    private View secondTabIndicator;
    private AppCompatTextView confirmText;
    private AppCompatTextView statusText;
    private AppCompatTextView firstTabText;
    private AppCompatTextView secondTabText;
    private AppCompatImageView actionImage;
    private HoverCallback titleController;
    /**
     * Read by the confirm click through isFirstTabSelected; it starts true and is forced true by
     * selectTab when hasSpeechTrack is false.
     */
    private boolean firstTabSelected = true;
    /**
     * Flipped by onToggleClick and passed as the third argument of startRecognition.
     */
    private boolean actionToggled = false;
    private boolean hasSpeechTrack;

    public SpeechRecognitionPanel(Context context, EngineProject project, HoverCallback titleController) {
        super(context);
        setWidthRatio(1.0f);
        this.titleController = titleController;
        // Computed once here, so adding or removing such effects while the dialog is open does not
        // change it.
        this.hasSpeechTrack = project.getEffectApi().getEffectList(11).size() > 0;
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.editorxSpeechBoardLayout;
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
        rootView2 = getRootView();
        containerView = rootView2.findViewById(ViewIds.vSpeechBg);
        secondaryView = rootView2.findViewById(ViewIds.clSpeechBoard);
        toggleView = rootView2.findViewById(ViewIds.ivSpeechClose);
        toggleView.setOnClickListener(new ActionClickListener(this));
        firstTabText = rootView2.findViewById(ViewIds.tvSpeechSelectVideoId);
        secondTabText = rootView2.findViewById(ViewIds.tvSpeechSelectRecordId);
        firstTabIndicator = rootView2.findViewById(ViewIds.ivSpeechSelectVideo);
        secondTabIndicator = rootView2.findViewById(ViewIds.ivSpeechSelectRecord);
        statusText = rootView2.findViewById(ViewIds.tvSpeechSelectRecordEmptyId);
        confirmText = rootView2.findViewById(ViewIds.tvSpeechStartId);
        actionImage = rootView2.findViewById(ViewIds.ivDeleteId);
        // The empty-state text shows only when the project has no such effects, matching the
        // second tab being locked.
        statusText.setVisibility(hasSpeechTrack ? View.GONE : View.VISIBLE);
        firstTabText.setOnClickListener(new FirstTabClickListener(this));
        // The second tab text gets ToggleClickListener, which selects the second tab; the action
        // image below gets SecondTabClickListener, which flips the toggle.
        secondTabText.setOnClickListener(new ToggleClickListener(this));

        final SpeechRecognitionPanel panel = this;
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are read before dismissDialog runs; the language code passed is
                // fixed.
                getTitleController(panel).getPopup().startRecognition(isFirstTabSelected(panel), "zh_cn", isToggled(panel));
                panel.dismissDialog();
            }
        });
        actionImage.setOnClickListener(new SecondTabClickListener(this));
        // Initial state: the first tab is highlighted regardless of hasSpeechTrack.
        selectTab(true);
    }

    @Override
    public void onButtonClick(View v) {

    }

    @Override
    public void bindClickListeners() {
    }

    private void onFirstTabClick(View view) {
        selectTab(true);
    }

    private void onSecondTabClick(View view) {
        selectTab(false);
    }

    private void onActionClick(View view) {
        dismissDialog();
    }

    private void onToggleClick(View view) {
        actionToggled = !actionToggled;
        if (actionToggled) {
            actionImage.setImageResource(EditorDrawableIds.editorxSpeechIconClearOn);
        } else {
            actionImage.setImageResource(EditorDrawableIds.editorxSpeechIconClearOff);
        }
    }

    // Without a speech track only the first tab can be selected
    private void selectTab(boolean selectFirst) {
        firstTabSelected = selectFirst;
        if (!hasSpeechTrack) {
            firstTabSelected = true;
        }
        // The selected tab's text gets the first colour and its indicator is shown; the other tab
        // gets the second colour and its indicator is hidden.
        if (firstTabSelected) {
            firstTabText.setTextColor(-40141);
            secondTabText.setTextColor(-1644826);
            firstTabIndicator.setVisibility(View.VISIBLE);
            secondTabIndicator.setVisibility(View.GONE);
        } else {
            secondTabText.setTextColor(-40141);
            firstTabText.setTextColor(-1644826);
            firstTabIndicator.setVisibility(View.GONE);
            secondTabIndicator.setVisibility(View.VISIBLE);

        }
    }

    /**
     * These static forward and getter methods let the package's listener classes reach this
     * panel's private handlers and fields.
     */
    public static void forwardAction(SpeechRecognitionPanel panel, View view) {
        panel.onActionClick(view);
    }

    public static void forwardFirstTab(SpeechRecognitionPanel panel, View view) {
        panel.onFirstTabClick(view);
    }

    public static HoverCallback getTitleController(SpeechRecognitionPanel panel) {
        return panel.titleController;
    }

    public static void forwardToggle(SpeechRecognitionPanel panel, View view) {
        panel.onToggleClick(view);
    }

    public static void forwardSecondTab(SpeechRecognitionPanel panel, View view) {
        panel.onSecondTabClick(view);
    }

    public static boolean isFirstTabSelected(SpeechRecognitionPanel panel) {
        return panel.firstTabSelected;
    }

    public static boolean isToggled(SpeechRecognitionPanel panel) {
        return panel.actionToggled;
    }
}
