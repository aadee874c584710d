package com.selvanex.teldedex.xyui.aexport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window dialog built from a layout resource. buildDialog inflates the layout and lets the
 * subclass bind its views and clicks; showWhenReady shows it unless the host activity is closing.
 * Views passed to bindClickListener report to onButtonClick.
 */
public abstract class BaseDialog implements View.OnClickListener {

    protected Context mContext;
    protected ViewClickCallback clickListener;
    private Dialog dialog;
    private View rootView;
    /** Share of the screen width; 0 or less wraps the content. */
    private float widthRatio;
    private HideCallback hideCallback;
    private ShowCallback showCallback;

    public interface ViewClickCallback {
        void onClick(View view);
    }

    public interface HideCallback {
        void hide();
    }

    public interface ShowCallback {
        void show();
    }

    public BaseDialog(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutResource();

    public abstract void initView();

    public abstract void bindClickListeners();

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * A style resource with window animations; 0 keeps the default ones.
     */
    public int getWindowAnimations() {
        return 0;
    }

    public void onButtonClick(View view) {
        // Subclasses decide what a bound view does.
    }

    @Override
    public void onClick(View view) {
        onButtonClick(view);
    }

    public void bindClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public BaseDialog setClickCallback(ViewClickCallback clickCallback) {
        this.clickListener = clickCallback;
        return this;
    }

    public BaseDialog setHideListener(HideCallback hideCallback) {
        this.hideCallback = hideCallback;
        return this;
    }

    public BaseDialog setShowListener(ShowCallback showCallback) {
        this.showCallback = showCallback;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseDialog> T buildDialog() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(mContext).inflate(getLayoutResource(), null);
        dialog.setContentView(rootView);
        initView();
        bindClickListeners();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            if (getWindowAnimations() != 0) {
                window.setWindowAnimations(getWindowAnimations());
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = widthRatio > 0
                    ? (int) (getResources().getDisplayMetrics().widthPixels * widthRatio)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (showCallback != null) {
                    showCallback.show();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (hideCallback != null) {
                    hideCallback.hide();
                }
            }
        });
        return (T) this;
    }

    /**
     * Builds the dialog if that has not happened yet, then shows it. Nothing is shown while the
     * host activity is finishing or destroyed.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseDialog> T showWhenReady() {
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return (T) this;
        }
        if (dialog == null) {
            buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return (T) this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
