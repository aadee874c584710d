package com.selvanex.teldedex.xyui.aexport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built from a layout resource. Subclasses look up their views in initView, register
 * them with bindClickListener in bindClickListeners and handle taps in onButtonClick. The window
 * takes widthRatio of the screen width, the subclass's gravity and window animation.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    /** Told when the dialog is shown. */
    public interface ShowCallback {
        void show();
    }

    /** Told when the dialog closes. */
    public interface HideCallback {
        void hide();
    }

    protected Context mContext;
    private View rootView;
    private float widthRatio = 0.8f;
    private HideCallback hideCallback;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        setOnDismissListener(dialog -> {
            if (hideCallback != null) {
                hideCallback.hide();
            }
        });
    }

    public abstract int getLayoutResource();

    public abstract void initView();

    public abstract void bindClickListeners();

    public abstract void onButtonClick(View view);

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** A window animation style; 0 keeps the default. */
    public int getWindowAnimations() {
        return 0;
    }

    public View getRootView() {
        return rootView;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void bindClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        onButtonClick(view);
    }

    /** Inflates the layout and sets up the views and the window once; later calls do nothing. */
    @SuppressWarnings("unchecked")
    public <T extends BaseDialog> T buildDialog() {
        if (rootView == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            rootView = LayoutInflater.from(mContext).inflate(getLayoutResource(), null);
            setContentView(rootView);
            initView();
            bindClickListeners();
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (metrics.widthPixels * widthRatio);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = getGravity();
                if (getWindowAnimations() != 0) {
                    params.windowAnimations = getWindowAnimations();
                }
                window.setAttributes(params);
            }
        }
        return (T) this;
    }

    /** Builds the dialog if needed and shows it, unless its activity is finishing. */
    @SuppressWarnings("unchecked")
    public <T extends BaseDialog> T showWhenReady() {
        buildDialog();
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return (T) this;
        }
        show();
        return (T) this;
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseDialog> T setHideListener(HideCallback hideCallback) {
        this.hideCallback = hideCallback;
        return (T) this;
    }

    public <T extends BaseDialog> T setHideCallback(HideCallback hideCallback) {
        return setHideListener(hideCallback);
    }
}
