/*
 * A full-screen, non-cancelable dialog that shows export progress, a remaining-time estimate,
 * retry choices and, when allowed, an ad. showDialog stores the mode flags, shows the dialog and
 * then starts the clock. setProgress turns each raw percentage into the value shown on the bar and
 * in the text. Buttons and the back key go to animListener (cancel, retry, choice of option).
 * exportListener receives the dialog's cancel, dismiss and hide events and export cancellation. In
 * onCreate, if the IAP module allows export ads, ExportAdController and ExportAdController2 both
 * feed one container through a shared callback, and both are reset or released on dismiss.
 */
package com.selvanex.teldedex.editor.export;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.module.ad.report.AdReporter;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.util.SpanUtils;

import java.util.Locale;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ExportProgressDialog extends Dialog {
    private static final String TAG = "v";
    /**
     * Every branch does nothing while animListener is null. The close button cancels the dialog
     * outright once paused is set; before that it only asks animListener to cancel. The action
     * button asks for a retry.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getCloseButton(ExportProgressDialog.this).equals(view)) {
                if (animListener != null) {
                    if (isPaused(ExportProgressDialog.this)) {
                        ExportProgressDialog.this.cancel();
                    } else {
                        animListener.onCancel();
                    }
                }
            } else if (view.equals(getActionButton(ExportProgressDialog.this))) {
                if (animListener != null) {
                    animListener.onRetry();
                }
            } else if (view.equals(getSecondaryText(ExportProgressDialog.this)) ||
                    view.equals(getBackButton(ExportProgressDialog.this)) ||
                    view.equals(getOptionTextB(ExportProgressDialog.this))) {
                if (animListener != null) {
                    animListener.onVipStateChanged(false);
                }
            } else if (view.equals(getOptionTextA(ExportProgressDialog.this))) {
                if (animListener != null) {
                    animListener.onVipStateChanged(true);
                }
            }
        }
    };
    /**
     * This field and the other view fields stay null until onCreate, so setProgress,
     * setCloseEnabled and isCloseEnabled need the dialog to have been created.
     */
    private ProgressBar progressBar = null;
    private ImageButton closeButton;
    private Button actionButton;
    private TextView percentText;
    private TextView remainText;
    private TextView secondaryText;
    private ImageButton backButton;
    private TextView tipText;

    private ExportListener2 exportListener;
    private ExportAnimationView.ExportAnimationListener animListener;
    /**
     * Stays 0 until showDialog sets it after showing; setProgress measures elapsed time from it.
     */
    private long startTime = 0;
    /**
     * progressCount counts setProgress calls. progressInterval is the estimated number of calls in
     * the first 2 seconds, computed once on the fourth call.
     */
    private int progressCount;
    private int progressInterval;

    /**
     * Last remaining-time text written by setProgress, or "--:--" while progress is below 1.
     */
    public String remainingTime;

    /**
     * Makes dismiss run once per instance; it is never cleared, so later dismiss calls are ignored
     * even after the dialog is shown again.
     */
    private boolean dismissed = false;
    private boolean paused = false;
    /**
     * When true, setPausedState shows cancelPanel and hides backPanel.
     */
    private boolean advancedMode = false;
    /**
     * Read only in onCreate, so it must be set before the first show; showDialog does this.
     */
    private boolean showTip = false;


    public void setExportListener(ExportListener2 listener) {
        exportListener = listener;
    }

    public ExportProgressDialog(Context context) {
        super(context, ResStyle.dialog_style);
        progressCount = 0;
        progressInterval = 0;
        remainingTime = "0";
        paused = false;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not cancel by themselves; the key listener below
        // handles back.
        this.setCancelable(false);
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Fired by super.cancel in the cancel override, after that override has already
                // called onDialogCancel when not paused.
                if (getExportListener(ExportProgressDialog.this) != null)
                    getExportListener(ExportProgressDialog.this).onExportCanceled();
            }
        });

        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is acted on only on key release and only with an animListener set, and the
                // event is consumed. Returning false lets the dialog's own key handling run, which
                // reaches onBackPressed. The search key is always swallowed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && animListener != null) {
                    if (!isPaused(ExportProgressDialog.this)) {
                        animListener.onCancel();
                    } else {
                        ExportProgressDialog.this.cancel();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }

        });
        // The helper's visibility check is tied to this dialog's isShowing.
        this.adHelper = new ExportAdController(new ExportAdController.VisibilityChecker() {
            @Override
            public boolean isShowing() {
                return ExportProgressDialog.this.isShowing();
            }
        });
        adController = new ExportAdController2(getContext());
        // adShown is static, so it is shared by all instances; it is reset here and again in
        // setupAdView.
        adShown = false;
    }

    /**
     * Always called with this dialog, so it simply reads the paused flag.
     */
    private boolean isPaused(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.paused;
    }

    private RelativeLayout resumePanel;
    private RelativeLayout pausePanel;

    private RelativeLayout cancelPanel;
    private RelativeLayout backPanel;

    private TextView optionTextA;
    private TextView optionTextB;

    private ExportAdController adHelper;
    private ExportAdController2 adController;
    private ViewGroup adContainer;
    private View progressView;
    private View doneView;

    /**
     * Set to true once an ad view is placed in the container; other classes can read it.
     */
    public static boolean adShown = false;

    private void setActionVisible(ExportProgressDialog dialog, boolean visible) {
        dialog.updateActionViews(visible);
    }

    public boolean isCloseEnabled() {
        return this.closeButton.isEnabled();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * onDialogCancel fires only when not paused. super.cancel then runs the cancel listener
     * (onExportCanceled) and reaches the dismiss override.
     */
    @Override
    public void cancel() {
        AppLog.debug("cancel in");
        if (exportListener != null && !paused) {
            exportListener.onDialogCancel();
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        AppLog.debug("dismiss in");
        if (dismissed) {
            return;
        }
        // Fires before the window goes away, and only on the first dismiss.
        if (exportListener != null)
            exportListener.onDialogDismiss();
        super.dismiss();
        dismissed = true;
    }

    /**
     * Hiding leaves dismissed unset, so a later dismiss still notifies the listener.
     */
    @Override
    public void hide() {
        if (exportListener != null)
            exportListener.onDialogHide();
        super.hide();
    }

    public void setCloseEnabled(boolean closeEnabled) {
        this.closeButton.setEnabled(closeEnabled);
    }

    /**
     * The flag is set opposite to the argument. Passing false sets paused and swaps the progress
     * panel for the second panel; passing true clears paused and asks animListener to share.
     */
    public void setPausedState(boolean paused) {
        if (paused) {
            this.paused = false;
            if (animListener != null) {
                animListener.onShare();
            }
        } else {
            this.paused = true;
            this.resumePanel.setVisibility(View.GONE);
            this.pausePanel.setVisibility(View.VISIBLE);

            if (advancedMode) {
                cancelPanel.setVisibility(View.VISIBLE);
                backPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached only when the key listener does not consume back, that is, while animListener is
     * null. It does nothing while close is disabled; otherwise it dismisses without going through
     * cancel.
     */
    @Override
    public void onBackPressed() {
        if (!isCloseEnabled()) {
            return;
        }
        if (exportListener != null && !paused) {
            exportListener.onExportCanceled();
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds2.editor_export_dialog_layout);
        if (this.getWindow() != null) {
            // Stretches the window to fill the screen in both directions.
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        this.progressBar = (ProgressBar) this.findViewById(ViewIds.veBasicToolProgressbarId);
        this.closeButton = (ImageButton) this.findViewById(ViewIds.imgbtnCancel);
        this.actionButton = (Button) this.findViewById(ViewIds.btnViewNewbieTuial);

        this.percentText = (TextView) this.findViewById(ViewIds.txtviewProgressview);
        this.remainText = (TextView) this.findViewById(ViewIds.txtviewRemainTimeviewId);
        // Shows the "--:--" placeholder until setProgress computes a real estimate.
        remainText.setText(getContext().getString(AppStringIds.strComExportTimeConsumeTip, "--:--"));
        this.secondaryText = (TextView) this.findViewById(ViewIds.txtviewRetryId);
        this.tipText = (TextView) this.findViewById(ViewIds.tvTip4kSlow);
        this.backButton = (ImageButton) this.findViewById(ViewIds.imgbtnRetryId);

        this.resumePanel = (RelativeLayout) this.findViewById(ViewIds.layoutExportingView);
        this.pausePanel = (RelativeLayout) this.findViewById(ViewIds.layoutExportFailView);

        this.cancelPanel = (RelativeLayout) this.findViewById(ViewIds.layout4kRetry);
        this.backPanel = (RelativeLayout) this.findViewById(ViewIds.layoutNormalRetryId);

        optionTextA = this.findViewById(ViewIds.btn4kExportRetry);
        optionTextB = this.findViewById(ViewIds.btnNormailExportRetryId);

        // All six clickable views share one listener, which tells them apart by identity.
        this.actionButton.setOnClickListener(this.clickListener);
        this.closeButton.setOnClickListener(this.clickListener);
        this.secondaryText.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        optionTextB.setOnClickListener(this.clickListener);
        optionTextA.setOnClickListener(this.clickListener);

        // This only turns the tip on; it is never hidden here.
        if (showTip) {
            tipText.setVisibility(View.VISIBLE);
        }

        setupAdView();

        showTipText();
    }

    /**
     * Runs only when ClickGuard allows it. If the text has no quoted part, buildSpanText returns
     * null and the device tip is left as the layout sets it. Exceptions while building it are
     * swallowed. In every case tipText is then pushed down to a 100 dp top margin.
     */
    private void showTipText() {
        if (ClickGuard.shouldShowSaveTip()) {
            String text = this.getContext().getResources().getString(AppStringIds.msg_exp_oppo_save_path_tip);
            try {
                SpannableStringBuilder builder = buildSpanText(text);
                if (builder != null) {
                    TextView textView = (TextView) findViewById(ViewIds.tvTipOppoDevice);
                    textView.setText(builder);
                    textView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipText.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DisplayUtils.dpIntToPx(100);
                tipText.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Nothing below runs unless the IAP module allows export ads. The dismiss listener that resets
     * and releases both ad sources is registered only in that case. Both sources share one
     * callback; ExportAdController2 results go through onAdUnavailable, which fetches that
     * controller's view again.
     */
    private void setupAdView() {
        adShown = false;
        if (!IapModule.getInstance().shouldShowExportAds()) {
            return;
        }
        if (adHelper == null) {
            return;
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getAdHelper(ExportProgressDialog.this) != null) {
                    getAdHelper(ExportProgressDialog.this).reset();
                }
                if (getAdController(ExportProgressDialog.this) != null) {
                    getAdController(ExportProgressDialog.this).onRelease();
                }
            }
        });
        progressView = findViewById(ViewIds.tvTipWhenVideoShow);
        doneView = this.findViewById(ViewIds.tvTipKeepForeground);
        adContainer = (ViewGroup) this.findViewById(ViewIds.flAdContainer);
        final ExportAdController.AdCallback callback = new ExportAdController.AdCallback() {
            @Override
            public void onAdViewReady(View adView) {
                // Clearing first keeps at most one ad in the container; a later arrival replaces
                // an earlier one.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                // With an ad shown, the action button is hidden and the progress tip replaces the
                // done tip.
                setActionVisible(ExportProgressDialog.this, false);
                AdReporter.recordImpression();
                adShown = true;
                AppLog.debug("onLoadSuccess  -------------- " + adView);
            }

            @Override
            public void onAdUnavailable() {
                View adView = getAdController(ExportProgressDialog.this).getAdView();
                // Without a view from ExportAdController2, the action views are restored only when
                // the container is empty, so an ad already placed stays up.
                if (null == adView) {
                    setActionVisible(ExportProgressDialog.this, getAdContainer(ExportProgressDialog.this).getChildCount() <= 0);
                } else {
                    onAdViewReady(adView);
                    getAdController(ExportProgressDialog.this).reportAdShow(adView);
                }
            }
        };
        adHelper.showAd(getOwnerActivity(), callback);
        adController.loadAd(new ExportAdController2.OnAdViewReadyListener() {
            @Override
            public void onAdViewReady(View adView) {
                // Results that arrive after the dialog has closed or been hidden are ignored.
                if (isShowing()) {
                    callback.onAdUnavailable();
                    AppLog.debug("onMediumLoadSuccess  -------------- " + adView);
                }
            }
        });
    }

    private ExportAdController getAdHelper(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.adHelper;
    }

    private ExportAdController2 getAdController(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.adController;
    }

    private ViewGroup getAdContainer(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.adContainer;
    }

    /**
     * progressView and doneView are looked up only in setupAdView, and this is reached only from
     * the ad callbacks set up there. INVISIBLE keeps the action button's space in the layout,
     * while GONE collapses the tip views.
     */
    private void updateActionViews(boolean canRetry) {
        actionButton.setVisibility(canRetry ? View.VISIBLE : View.INVISIBLE);
        actionButton.setEnabled(canRetry);
        progressView.setVisibility(canRetry ? View.GONE : View.VISIBLE);
        doneView.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        tipText.setVisibility(canRetry ? View.VISIBLE : View.INVISIBLE);
    }

    private ImageButton getCloseButton(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.closeButton;
    }

    private Button getActionButton(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.actionButton;
    }

    private TextView getSecondaryText(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.secondaryText;
    }

    private ImageButton getBackButton(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.backButton;
    }

    private TextView getOptionTextB(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.optionTextB;
    }

    private TextView getOptionTextA(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.optionTextA;
    }

    public void setListener(ExportAnimationView.ExportAnimationListener listener) {
        animListener = listener;
    }

    private ExportListener2 getExportListener(ExportProgressDialog ExportProgressDialog) {
        return ExportProgressDialog.exportListener;
    }

    /**
     * Returns a span whose quoted part is bold and larger, or null when no distinct pair of marks
     * is found. It uses straight quotes, or curly quotes when no straight quote exists. For
     * example, in `Save to "Movies" folder` the marks sit at 8 and 15, giving "Save to ", the
     * quoted "Movies" with its quotes, and " folder".
     */
    private SpannableStringBuilder buildSpanText(String sourceText) {
        SpannableStringBuilder targetBuilder = null;
        int startSpan = sourceText.indexOf('\"');
        int endSpan = sourceText.lastIndexOf('\"');
        if (startSpan <= -1) {
            startSpan = sourceText.indexOf('\u201C');
            endSpan = sourceText.indexOf('\u201D');
        }

        if (startSpan != endSpan) {
            if (startSpan > endSpan) {
                startSpan = endSpan;
            }
            String strPrev = sourceText.substring(0, startSpan);
            String strNext = sourceText.substring(endSpan + 1);
            String title = sourceText.substring(startSpan, endSpan + 1);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(strPrev).setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanUtils.append(title).setBold().setFontSize(16, true).
                    setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanUtils.append(strNext).setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            targetBuilder = spanUtils.create();
        }
        return targetBuilder;
    }

    /**
     * Raw progress at the last remaining-time refresh.
     */
    private float progress = 0;

    /**
     * Worked example with calls every 100 ms: calls 1–3 show 1, 2 and 3. At call 4 (400 ms) the
     * interval is 2000 / (400 / 4) = 20, so each call adds 15 / 20 = 0.75 and call 10 shows 7.5.
     * After 2 s, a raw 40 shows 15 + 34 = 49.
     */
    public void setProgress(float progress) {
        long timeconsume = System.currentTimeMillis() - startTime;
        AppLog.info("setProgress=" + progress + ";timeconsume=" + timeconsume);


        // During the first 2 seconds the bar advances by call count, capped at 15%
        float progressComputed = 0;
        progressCount++;
        if (timeconsume < 2000) {
            if (progressCount <= 3) {
                progressComputed = progressCount;
            } else {
                if (progressInterval <= 0) {
                    // If the fourth call arrives in the start millisecond, this divides by zero:
                    // the float result is infinity and the cast gives Integer.MAX_VALUE, so the
                    // bar barely moves until 2 seconds pass.
                    progressInterval = (int) (2000 / ((float) timeconsume / progressCount));
                }
                float floatIterval = ((float) 15) / progressInterval;
                progressComputed = progressCount * floatIterval;
            }
            if (progressComputed > 15) {
                progressComputed = 15;
            }
        } else {
            // Maps the raw 0–100 onto the remaining 15–100 of the bar.
            progressComputed = 15 + 85 * progress / 100;
        }
        // Above 90 the reported value is shown as is when it exceeds the computed value.
        if (progress > 90 && progress > progressComputed) {
            // For example, a raw 95 within the first 2 s would otherwise show at most 15; after 2
            // s it computes to 95.75, which is kept.
            progressComputed = progress;
        }

        progressBar.setProgress((int) progressComputed);
        // Locale.US fixes the decimal point, for example "49.0%".
        this.percentText.setText(String.format(Locale.US, "%.1f%%", progressComputed));

        // The estimate refreshes below 1 or after the raw value has risen by 5 or more since the
        // last refresh; with a last refresh at 10, 14.9 is skipped and 15 refreshes.
        if (progress < 1.0F || ((progress - this.progress) >= 5)) {
            this.progress = progress;
            remainingTime = ExportProgressTracker.formatRemainingTime(progress, timeconsume);
            if (progress < 1.0F) {
                remainingTime = "--:--";
            }
            remainText.setText(getContext().getString(AppStringIds.strComExportTimeConsumeTip, remainingTime));
        }
    }

    public void showDialog(boolean advancedMode, boolean showTip) {
        // The flags are stored before show because the first show runs onCreate, which reads
        // showTip. startTime is set after show, so the 2-second opening window starts once the
        // dialog is displayed.
        this.advancedMode = advancedMode;
        this.showTip = showTip;
        super.show();
        startTime = System.currentTimeMillis();
    }
}
