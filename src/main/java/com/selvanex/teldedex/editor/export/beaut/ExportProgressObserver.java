/*
 * Observes the export setup on the direct path of BeautExportPresenter.startExport, taken for a
 * slide or an empty project URL. Each emitted params model makes a new ProgressDialogFragment,
 * stores it on the presenter, attaches a ProgressDialogKeyListener that calls back into
 * onKeyPressed, and shows it under the tag "ExportProcessDialog". Errors are only printed, and
 * subscription and completion are ignored.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.xyui.e.ProgressDialogFragment;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ExportProgressObserver implements Observer<VideoExportParamsModel> {

    final String exportTag;

    final FragmentActivity activity;

    final BeautExportPresenter owner;

    public ExportProgressObserver(BeautExportPresenter owner, FragmentActivity activity, String exportTag) {
        this.owner = owner;
        this.activity = activity;
        this.exportTag = exportTag;
    }

    // The back key asks before leaving the running export
    boolean onKeyPressed(FragmentActivity activity, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.showExitConfirmDialog(activity);
            return true;
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(VideoExportParamsModel videoExportParamModel) {
        // A second emission would replace the presenter's dialog reference with a new dialog.
        owner.setProgressDialog(new ProgressDialogFragment());
        owner.getProgressDialog().setOnKeyListener(new ProgressDialogKeyListener(this, activity));
        owner.getProgressDialog().setExportTag(exportTag);
        owner.getProgressDialog().show(activity.getSupportFragmentManager(), "ExportProcessDialog");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

    }

    @Override
    public void onComplete() {

    }
}
