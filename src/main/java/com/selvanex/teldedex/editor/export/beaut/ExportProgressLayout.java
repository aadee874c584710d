/*
 * Progress overlay that acts as the ExportView of an ExportManager presenter. The presenter is
 * created and attached in initViews, and its callbacks update the bar, the two texts, the
 * visibility and the isExporting flag. Exports begin through startProjectExport or
 * startLocalExport, which only return the presenter's observables for the caller to subscribe.
 * When registered as a lifecycle observer, it forwards pause, resume and destroy to the presenter.
 * Failures are reported to analytics and open one of two dialogs, whose buttons all notify the
 * single ExportActionListener.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.utils.SizeUtils;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.export.preview.ExportView;
import com.selvanex.teldedex.editor.export.preview.ExportManager;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.xyui.aexport.ExportOptionsDialog;
import com.selvanex.mobile.engine.config.EngineFlags;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleObserver;
import unnamed.R;

public class ExportProgressLayout extends ConstraintLayout implements LifecycleObserver, ExportView {

    private ExportProgressBar progressBar;
    private TextView titleText;
    private TextView statusText;
    private ExportManager exportPresenter;
    private ExportActionListener exportListener;
    /**
     * True from onExportStart until done, cancel or failure. BeautExportComponent reads it to
     * block re-export and to intercept back presses.
     */
    private boolean isExporting;

    public ExportProgressLayout(Context context) {
        super(context);
        initViews();
    }

    public ExportProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExportProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.editor_view_beaut_export_progress_layout, this);
        progressBar = (ExportProgressBar) findViewById(R.id.layout_progress_bar);
        titleText = (TextView) findViewById(R.id.tv_progress);
        statusText = (TextView) findViewById(R.id.tv_duration);
        // The presenter is attached at inflation, so its callbacks can arrive as soon as an export
        // observable is created.
        exportPresenter = new ExportManager();
        exportPresenter.attachView(this);
    }

    public void setExportEventListener(ExportActionListener listener) {
        exportListener = listener;
    }

    @Override
    public void onExportStart() {
        isExporting = true;
        // The flag is set inline, but the queued runnable runs later on the Android main thread
        // scheduler.
        AndroidSchedulers.mainThread().scheduleDirect(new ExportProgressRunnable(this));
    }

    /**
     * Shows the layout only while isExporting still holds. A show request that lands after done,
     * cancel or failure therefore leaves it hidden.
     */
    void showLayout() {
        if (isExporting) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onExportCancelled() {
        setVisibility(INVISIBLE);
        isExporting = false;
    }

    @Override
    public void onExportProgress(int percent, String exportUrl, String curPos) {
        updateProgress(percent, exportUrl, curPos);
    }

    /**
     * The percent drives the bar. The first string goes to the title line and the second to the
     * status line.
     */
    private void updateProgress(int percent, String exportUrl, String curPos) {
        progressBar.setCurProgress(percent);
        titleText.setText(exportUrl);
        statusText.setText(curPos);
    }

    @Override
    public void onExportDone(String result) {
        setVisibility(INVISIBLE);
        isExporting = false;
    }

    @Override
    public void onExportFail(int engineCode, int errorCode, String errorMsg) {
        setVisibility(INVISIBLE);
        isExporting = false;
        // The failure is reported before any dialog is shown, so it is tracked even when the
        // context cannot host a dialog.
        reportExportFailure(String.valueOf(errorCode), String.valueOf(System.currentTimeMillis()), errorMsg);
        // Engine codes 4 and 5 (unless the disk is full) and error 9429005 get the recovery dialog
        if (errorCode != 9429004 && (engineCode == 4 || engineCode == 5) || 9429005 == errorCode) {
            showFailDialog();
        } else {
            // All other failures get the generic dialog showing the code and message.
            showErrorDialog(errorCode, errorMsg);
        }
    }

    private void showErrorDialog(int errorCode, String errorMsg) {
        if (!(getContext() instanceof FragmentActivity))
            return;
        // Code 9429004 selects the low-disk-space title; every other code uses the generic
        // export-failed title.
        String title = getContext().getString(errorCode == 9429004 ? R.string.strComMsgLowDiskspaceWarning : R.string.strVeMsgVideoOrPrjExportFailed);
        ExportOptionsDialog optionsDialog = new ExportOptionsDialog((FragmentActivity) getContext()).setTitle(title)
                .setMessage("ErrorCode : " + errorCode + "\n" + errorMsg)
                .setThirdButtonText(getResources().getString(R.string.strNewPublishFeedbackThisProblem))
                .setThirdButtonListener(view -> setDisabledStyle(view))
                .setFirstButtonText(getContext().getString(R.string.strStudioShareRetryTitle))
                .setFirstButtonListener(view -> onRetryClick(view));
        optionsDialog.show();
    }

    private void showFailDialog() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        // Its first button goes through onCloseClick, and the close action goes through
        // onCancelClick.
        ExportOptionsDialog optionsDialog = new ExportOptionsDialog((FragmentActivity) getContext()).setTitle(getContext().getString(R.string.strVeMsgVideoOrPrjExport4kFailedTip))
                .setFirstButtonText(getContext().getString(R.string.strVeErrorRecoverOp))
                .setFirstButtonListener(view -> onCloseClick(view))
                .setFourthButtonText(getContext().getString(R.string.strStudioShareRetryTitle))
                .setCloseListener(view -> onCancelClick(view));
        optionsDialog.show();
    }

    public void cancelExport() {
        exportPresenter.release();
    }

    /**
     * Fits dstSize into the overlay's measured size minus 30dp of width and 24dp of height. At
     * density 3 on a 1080x1920 overlay, the box is 990x1848. If called before measuring, the box
     * is negative.
     */
    public void fitToSize(MSize dstSize) {
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        MSize fitSize = SizeUtils.getFitInSize(dstSize, new MSize(getMeasuredWidth() - DimenUtils.dpToPx(30), getMeasuredHeight() - DimenUtils.dpToPx(24)));
        layoutParams.width = fitSize.width;
        layoutParams.height = fitSize.height;
        progressBar.setLayoutParams(layoutParams);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (exportPresenter != null) {
            exportPresenter.detachView();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        if (exportPresenter != null) {
            exportPresenter.onActivityPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        if (exportPresenter != null) {
            exportPresenter.onActivityResume();
        }
    }

    /**
     * Asks the presenter to retry; BeautExportComponent calls this before building a new export.
     */
    public void resumeExport() {
        exportPresenter.onRetry();
    }

    public Observable<VideoExportParamsModel> startProjectExport(LaunchCounter launchCounter,
                                                                 DataItemProject dataItemProject, EngineProject engineProject,
                                                                 int exportType, GifExpModel gifModel) {
        return exportPresenter.createExportObservable(getContext(), launchCounter, dataItemProject, engineProject, exportType, gifModel);
    }

    public Observable<VideoExportParamsModel> startLocalExport(LaunchCounter launchCounter,
                                                               DataItemProject dataItemProject, EngineProject engineProject,
                                                               int exportType, GifExpModel gifModel) {
        // Same inputs as startProjectExport, but the observable comes from createExportWithPath.
        return exportPresenter.createExportWithPath(getContext(), launchCounter, dataItemProject, engineProject, exportType, gifModel);
    }

    public boolean isExporting() {
        return isExporting;
    }

    /**
     * Packs code, timestamp in milliseconds and message into one "errcode" value, such as
     * "code:millis:message". It is sent as EXPORT_FAIL_HARDWARE with the application context.
     */
    public void reportExportFailure(String errorCode, String time, String errorMsg) {
        Context applicationContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("errcode", errorCode + ":" + time + ":" + errorMsg);
        Analytics.trackEvent(applicationContext, "EXPORT_FAIL_HARDWARE", hashMap);
    }

    /**
     * Turns the feedback button into a greyed thank-you label. Views that are not TextViews are
     * left unchanged.
     */
    static void setDisabledStyle(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        textView.setText(R.string.strComFeedbackThanks);
        textView.setTextColor(Color.parseColor("#cccccc"));
    }

    void onCloseClick(View view) {
        // Only this handler clears the engine's export-in-progress flag before notifying the
        // listener.
        EngineFlags.setExportInProgress(false);
        if (exportListener != null)
            exportListener.onExportAction();
    }

    void onRetryClick(View view) {
        if (exportListener != null)
            exportListener.onExportAction();
    }

    void onCancelClick(View view) {
        if (exportListener != null)
            exportListener.onExportAction();
    }

    /**
     * Single callback that every dialog button handler shares; BeautExportComponent installs its
     * implementation in setupExport.
     */
    public interface ExportActionListener {
        void onExportAction();
    }
}
