/*
 * Builds a dialog from the LayoutIds2.editorxLayoutAddfontDialog layout in the
 * ResStyle.dialogStyle style. DensityUtil converts 15 dp side margins and a 32 dp bottom margin to
 * pixels. populateContent binds the tvKnow view so that a click hides the dialog through
 * SubtitleDialogCallback.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class SubtitleDialog extends ContentDialogBuilder {

    public SubtitleDialog(FragmentActivity context) {
        super(context);
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorxLayoutAddfontDialog;
    }

    @Override
    public int getStyle() {
        return ResStyle.dialogStyle;
    }

    @Override
    public void populateContent() {
        // The view is looked up under the inflated root view, so the layout must contain tvKnowId.
        TextView tvKnow = getRootView().findViewById(ViewIds.tvKnowId);
        ClickBinder.bindClick(new SubtitleDialogCallback(this), tvKnow);
    }

    @Override
    public int getLeftMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15F);
    }

    @Override
    public int getRightMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15F);
    }

    @Override
    public int getBottomMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 32F);
    }

    private void hideDialog(View view) {
        hide();
    }

    /**
     * Static bridge that lets SubtitleDialogCallback, a separate class, reach the private
     * hideDialog.
     */
    public static void hideDialogFromView(SubtitleDialog dialog, View view) {
        dialog.hideDialog(view);
    }


}
