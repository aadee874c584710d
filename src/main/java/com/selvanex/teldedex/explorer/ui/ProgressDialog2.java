/*
 * Builds a BaseDialog whose custom view holds a spinning icon and a one-line message, with an
 * optional ConfirmListener. The constructor inflates the layout, hands it to the builder and loads
 * a linear rotation, which onCreate then starts on the icon. Callers can later swap the icon,
 * which stops the spin, or replace the message text. A tap on either the positive or the negative
 * button calls onConfirm, and onClick then dismisses the dialog.
 */
package com.selvanex.teldedex.explorer.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.ui.dialog.BaseDialog;
import com.selvanex.teldedex.ui.dialog.DialogUtils;

import unnamed.AnimRes;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ProgressDialog2 extends BaseDialog {
    private TextView messageView;
    private ConfirmListener listener;
    private ImageView loadingIcon;
    private Animation rotateAnimation;

    /**
     * The running rotation is cleared before the image is swapped, so the new icon is shown
     * standing still; before the constructor has run its view lookup this does nothing.
     */
    public void setIconResource(int iconRes) {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
            loadingIcon.setImageResource(iconRes);
        }
    }

    @Override
    public void setTitleText(Object title) {
        if (title instanceof Integer) {
            builder.title = builder.context.getText((Integer) title);
        } else if (title instanceof String) {
            builder.title = (CharSequence) title;
        }
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public ProgressDialog2(Context context, ConfirmListener confirmListener) {
        super(context);
        listener = confirmListener;
        contentView = LayoutInflater.from(context).inflate(LayoutIds2.comDialogScan, null);
        loadingIcon = contentView.findViewById(ViewIds.customIvFinishedId);
        messageView = contentView.findViewById(ViewIds.customContentId);
        builder.customView = contentView;
        // Long messages stay on one line and are cut in the middle, so both their start and end
        // remain visible.
        messageView.setSingleLine();
        messageView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        // The linear interpolator keeps the spin speed constant; the animation is only loaded here
        // and starts in onCreate, when the dialog is first shown.
        rotateAnimation = AnimationUtils.loadAnimation(context, AnimRes.rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }


    @Override
    public void onClick(View v) {
        // The button type is read from the view's tag, so every button routed here must carry a
        // DialogUtils.ButtonType tag.
        DialogUtils.ButtonType btnType = (DialogUtils.ButtonType) v.getTag();
        switch (btnType) {
            // Positive and negative both lead to the same onConfirm callback; any other type only
            // dismisses.
            case POSITIVE:
            case NEGATIVE:
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingIcon.startAnimation(rotateAnimation);
    }
}
