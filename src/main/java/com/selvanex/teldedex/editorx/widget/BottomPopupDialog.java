/*
 * A bottom-anchored dialog on top of ContentDialogBuilder. It supplies the layout resource and
 * style, and its side and bottom margins are converted from dp to pixels against the root view's
 * context on each call. Its one text view's click travels from ClickBinder through a
 * ClickForwarder into forwardClick and hideOnClick, which calls hide().
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class BottomPopupDialog extends ContentDialogBuilder {

    public BottomPopupDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void populateContent() {
        // The view is looked up in the root view. Passing this dialog into the ClickForwarder is
        // what lets the click reach hideOnClick.
        TextView resetTv = getRootView().findViewById(ViewIds.tvKnowId);
        ClickBinder.bind(new ClickForwarder(this), resetTv);
    }

    private void hideOnClick(View v) {
        hide();
    }

    /**
     * A static bridge so the separate ClickForwarder class can reach the private hideOnClick; the
     * clicked view is passed along but not used.
     */
    public static void forwardClick(BottomPopupDialog dialog, View v) {
        dialog.hideOnClick(v);
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorxLayoutVideoNofoundDialog;
    }
    @Override
    public int getStyle() {
        return ResStyle.dialogStyle;
    }

    /**
     * Set dialog left margin
     *
     * @return the dialog left margin (unit px)
     */
    @Override
    public int getLeftMargin() {
        return DensityUtil.dpToPx(getRootView()
                .getContext(),15.0F);
    }

    @Override
    public int getRightMargin() {
        // Mirrors the left margin: 15 dp, converted with the current display density.
        return DensityUtil.dpToPx(getRootView()
                .getContext(),15.0F);
    }

    /**
     * Set dialog bottom margin
     *
     * @return the dialog bottom margin (unit px)
     */
    @Override
    public int getBottomMargin(){
        return DensityUtil.dpToPx(getRootView()
                .getContext(),32.0F);
    }

}
