package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.content.Context;

/**
 * The subscription description shown from the manage page: a title, the text, and cancel and OK
 * buttons. Either button closes the dialog after telling the listener.
 */
public class VipSubscribeDialog extends VipConfirmDialog {

    public interface OnButtonClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    public VipSubscribeDialog(Context context) {
        super(context);
        setButtonText(context.getString(android.R.string.cancel));
    }

    @Override
    public VipSubscribeDialog setTitleText(String title) {
        super.setTitleText(title);
        return this;
    }

    @Override
    public VipSubscribeDialog setContentText(String content) {
        super.setContentText(content);
        return this;
    }

    public VipSubscribeDialog setButtonListener(final OnButtonClickListener listener) {
        setButtonClickListener(new VipConfirmDialog.OnButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                listener.onNegativeClick();
            }

            @Override
            public void onSecondButtonClick() {
                listener.onPositiveClick();
            }
        });
        return this;
    }
}
