/*
 * Counterpart of ExportProgressObserver for the path where the project is loaded by URL first. It
 * reads the activity, export tag and presenter from its ExportProjectLoadCallback owner. On each
 * emitted params model it creates a ProgressDialogFragment, stores it on the presenter, attaches a
 * NestedProgressDialogKeyListener and shows it; errors are only printed.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.xyui.e.ProgressDialogFragment;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectExportObserver implements Observer<VideoExportParamsModel> {
    final ExportProjectLoadCallback owner;

    public ProjectExportObserver(ExportProjectLoadCallback owner) {
        this.owner = owner;
    }

    // The back key asks before leaving the running export
    boolean onKeyPressed(FragmentActivity activity, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.owner.showExitConfirmDialog(activity);
            return true;
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(VideoExportParamsModel videoExportParamModel) {
        // The presenter keeps this dialog so its progress and finish callbacks can update and
        // dismiss it.
        owner.owner.setProgressDialog(new ProgressDialogFragment());
        owner.owner.getProgressDialog().setOnKeyListener(new NestedProgressDialogKeyListener(this, owner.activity));
        owner.owner.getProgressDialog().setExportTag(owner.exportTag);
        owner.owner.getProgressDialog().show(owner.activity.getSupportFragmentManager(), "ExportProcessDialog");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
