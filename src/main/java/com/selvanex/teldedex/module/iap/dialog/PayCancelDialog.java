/*
 * Bottom-anchored, full-width dialog that shows a caller-supplied message. The confirm button
 * notifies the optional PayCancelListener and the close icon does not, but both dismiss the
 * dialog. The views are looked up in initView, and bindClickListeners uses them, so binding
 * depends on initView having run first.
 */
package com.selvanex.teldedex.module.iap.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class PayCancelDialog extends BaseDialog {

    public interface PayCancelListener{
        void onCancel();
    }

    String message;
    private View rootView3;
    private TextView titleView;
    private ImageView iconView;
    private TextView confirmView;
    private PayCancelListener listener;

    /**
     * The message is only stored here; it reaches the view when initView runs, so changing the
     * field later does not update a dialog already shown.
     */
    public PayCancelDialog(Context context, String message,PayCancelListener listener){
        super(context);
        setWidthRatio(1.0F);
        this.message=message;
        this.listener=listener;
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.iap_vip_pay_cancel_dialog;
    }

    @Override
    public void initView() {
        rootView3=getRootView();
        titleView= (TextView) rootView3.findViewById(ViewIds.tvDescId);
        iconView= (ImageView) rootView3.findViewById(ViewIds.ivClose);
        confirmView= (TextView) rootView3.findViewById(ViewIds.tvBtnBecomeVip);

        titleView.setText(message);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.dialogBottomAnimation;
    }

    @Override
    public void onButtonClick(View v) {
        // This compares view instances, so only the confirm view triggers onCancel. Every other
        // bound view, including the close icon, just dismisses.
        if(v.equals(confirmView)){
            if(listener != null){
                listener.onCancel();
            }
        }
        dismissDialog();
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(confirmView);
        bindClickListener(iconView);
    }
}
