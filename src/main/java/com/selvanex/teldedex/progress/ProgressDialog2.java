/*
 * Shows a themed dialog with a progress bar, a percent label and an optional current/max counter.
 * The constructor inflates the layout and sets it as content. onCreate resolves fonts, attaches
 * the root layout and then wires the bar and labels from the max and counter settings made before
 * it ran. setProgress then updates the bar and both labels. Back presses and button clicks are
 * forwarded to the supplied listener before the dialog dismisses.
 */
package com.selvanex.teldedex.progress;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

import com.selvanex.teldedex.ui.dialog.ConfigurableDialog;
import com.selvanex.teldedex.ui.dialog.DialogUtils;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ProgressDialog2 extends ConfigurableDialog {
    private MDRootLayout rootLayout;

    protected TextView countText;

    protected Typeface mediumTypeface;

    protected TextView percentText;


    private ProgressBar progressBar;

    private View contentView2;


    private Object unsetMarker = -1;
    private Object pendingMarker = unsetMarker;
    private Object nextMarker = pendingMarker;
    private Object lastMarker = nextMarker;

    private boolean autoDismiss = true;

    /**
     * When true, initViews skips resetting the bar and setting up the percent and count labels.
     */
    private boolean indeterminate = false;

    private View.OnClickListener clickListener;

    private int maxProgress = 100;

    private boolean showCounter = false;


    private void initViews() {
        progressBar = contentView2.findViewById(android.R.id.progress);
        if (progressBar == null) {
            return;
        }

        // The max is reset to 100 first, and a determinate dialog then clears progress to 0 and
        // applies maxProgress.
        progressBar.setMax(100);

        if (!indeterminate) {
            progressBar.setProgress(0);
            progressBar.setMax(maxProgress);
            percentText = contentView2.findViewById(ViewIds.label);
            percentText.setTextColor(builder.contentColor);
            applyTypeface(percentText, mediumTypeface);
            countText = contentView2.findViewById(ViewIds.minMax);
            countText.setTextColor(builder.contentColor);
            applyTypeface(countText, builder.regularFont);
            if (showCounter) {
                countText.setVisibility(View.VISIBLE);
                // With maxProgress 250 the counter starts as 0/250.
                String fomartCountString = "0" + "/" + maxProgress;
                countText.setText(fomartCountString);

                // When the counter is shown, the bar's start and end margins are set to zero.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(0);
            } else {
                countText.setVisibility(View.GONE);
            }
            percentText.setText("0" + "%");
        }
    }


    public void setMessageRes(int to) {
        builder.title = builder.context.getText(to);
    }

    /**
     * An Integer is treated as a string resource id and a String is used as is, while any other
     * type, including null, leaves the title unchanged.
     */
    public void setMessage(Object text) {
        if (text instanceof Integer) {
            builder.title = builder.context.getText((Integer) text);
        } else if (text instanceof String) {
            builder.title = ((String) text);
        }
    }

    /**
     * The value is only read by initViews, so it must be set before onCreate runs to take effect.
     */
    public final void setMaxProgress(int max) {
        maxProgress = max;
    }

    public ProgressDialog2(Context context, View.OnClickListener clickListener) {
        super(context, ResStyle.progressDialogTheme);
        // The window feature must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.clickListener = clickListener;

        setMaxProgress(100);

        // The layout is inflated without a parent, and the root layout found here is only attached
        // later in onCreate.
        contentView2 = LayoutInflater.from(context).inflate(LayoutIds2.dialogProgress, null);
        rootLayout = contentView2.findViewById(ViewIds.mdRootLayoutId);
        setContentView(contentView2);
    }

    public void setProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
            // The percent uses the bar's own progress and max after it clamps the value, so
            // progress 1 of max 3 gives 0.333 * 100 = 33.3, which the int cast truncates to 33.
            int percent = (int) (((float) progressBar.getProgress() / (float) progressBar.getMax()) * 100);
            String formatString = percent + "%";

            percentText.setText(formatString);
            if (countText != null) {
                countText.setText(progressBar.getProgress() + "/" + progressBar.getMax());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back acts as a positive click and dismisses only when a listener exists and the positive
        // button is enabled, and otherwise the press is ignored.
        if (clickListener != null && positiveButton.isEnabled()) {
            clickListener.onClick(positiveButton);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons carry their ButtonType as a tag, and only positive and negative clicks reach the
        // listener, though every click dismisses.
        DialogUtils.ButtonType tag = (DialogUtils.ButtonType) v.getTag();

        switch (tag) {
            case POSITIVE:
            case NEGATIVE:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fonts fall back in order: the medium face, then the builder's regular font, which itself
        // defaults to plain sans-serif, and any failure from create is swallowed.
        if (mediumTypeface == null) {
            try {
                mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            } catch (Throwable ignored) {
            }
        }

        if (builder.regularFont == null) {
            try {
                builder.regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
            } catch (Throwable ignored) {
            }
        }

        if (mediumTypeface == null) {
            mediumTypeface = builder.regularFont;
        }

        // Views are wired here rather than in the constructor, so max and counter settings made
        // before the dialog is first created are the ones used.
        attachRootLayout(rootLayout);
        initViews();
    }
}
