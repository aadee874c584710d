/*
 * Handles the theme-apply result broadcasts that ThemeController registers for, and does the
 * follow-up work on the main thread. On the success action, with a current theme present, it
 * selects that theme, refreshes the session info and theme music layer, marks the session modified
 * and calls onApplySuccess.
 */
package com.selvanex.teldedex.editor.preview.fragment.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.sdk.project.session.SessionInfoUpdater;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

class ThemeApplyReceiver extends BroadcastReceiver {
    final ThemeController controller;

    public ThemeApplyReceiver(ThemeController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The work is added to the controller's CompositeDisposable, so release() can cancel a run
        // that is still waiting on the main thread.
        Disposable task = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                EffectInfoModel currentTheme = controller.getCurrentTheme();
                if (currentTheme != null) {
                    // The filter also admits the fail action, which skips this block and reaches
                    // only the dismiss below.
                    if ("action_theme_apply_suc".equals(intent.getAction())) {
                        final boolean isResolUpdate = intent.getBooleanExtra("IS_STREAM_RESOL_UPDATED", false);
                        controller.selectThemeByPath(currentTheme.mPath);
                        SessionInfoUpdater.update(controller.editorContext.getStoryboard(),
                                controller.editorContext.getSessionInfo(), context);
                        EffectUtils.fixThemeMusicLayer(controller.editorContext.getStoryboard());
                        controller.editorContext.getSessionInfo().setModified(true);
                        controller.onApplySuccess(isResolUpdate, true);
                    }
                }
                // Runs for every broadcast, success or failure, and closes the loading dialog that
                // applyThemeModel opened.
                ProgressDialogHelper.dismissProgress();
            }
        });
        controller.disposables.add(task);
    }

}
