package com.selvanex.teldedex.xyui.aexport;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog fragment that fills the screen with a dimmed backdrop and shows its content view at the
 * bottom. A tap on the backdrop dismisses it unless the builder turned that off.
 */
public class XYBottomDialog extends DialogFragment {

    private static final int DEFAULT_BACKDROP = 0x99000000;

    private View contentView;
    private DismissListener dismissListener;
    /** A color resource id; 0 keeps the default dim backdrop. */
    private int backgroundColorRes;
    private boolean clickRootDismiss = true;
    private boolean canceledOnTouchOutside = true;
    private int leftMargin;
    private int rightMargin;
    private int bottomMargin;
    private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int style;

    public interface DismissListener {
        void onDismiss();
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Copies the builder's settings. Called by the builder right before it shows this dialog.
     */
    void applyBuilder(XYDialogBuilder builder) {
        backgroundColorRes = builder.isTransparentDialog() ? android.R.color.transparent : builder.getBackgroundColor();
        clickRootDismiss = builder.isClickRootDismiss();
        canceledOnTouchOutside = builder.isCanceledOnTouchOutside();
        leftMargin = builder.getLeftMargin();
        rightMargin = builder.getRightMargin();
        bottomMargin = builder.getBottomMargin();
        contentHeight = builder.getContentHeight();
        style = builder.getStyle();
        setCancelable(builder.isCancelable());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(backgroundColorRes != 0
                ? ContextCompat.getColor(inflater.getContext(), backgroundColorRes) : DEFAULT_BACKDROP);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickRootDismiss) {
                    dismissAllowingStateLoss();
                }
            }
        });
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // Taps on the content itself must not reach the backdrop.
            contentView.setClickable(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, contentHeight, Gravity.BOTTOM);
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            params.bottomMargin = bottomMargin;
            root.addView(contentView, params);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The backdrop colour does the dimming, so the window's own dim is turned off.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Base of the dialogs built on XYBottomDialog: subclasses supply the content view and may
     * change the backdrop, margins, style and how the dialog can be closed.
     */
    public abstract static class XYDialogBuilder {
        protected final FragmentActivity activity;
        protected final XYBottomDialog dialog = new XYBottomDialog();

        public XYDialogBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public abstract View initContentView();

        /**
         * A color resource id for the backdrop; 0 keeps the default dim.
         */
        public int getBackgroundColor() {
            return 0;
        }

        public DismissListener getDismissListener() {
            return null;
        }

        public boolean isClickRootDismiss() {
            return true;
        }

        public boolean isCancelable() {
            return true;
        }

        public boolean isCanceledOnTouchOutside() {
            return true;
        }

        /**
         * A style resource id for the dialog; 0 keeps the activity's dialog theme.
         */
        public int getStyle() {
            return 0;
        }

        public int getLeftMargin() {
            return 0;
        }

        public int getRightMargin() {
            return 0;
        }

        public int getBottomMargin() {
            return 0;
        }

        /** The content's height in pixels; wrap_content by default. */
        public int getContentHeight() {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public Resources getResources() {
            return activity.getResources();
        }

        public XYBottomDialog getXYDialog() {
            return dialog;
        }

        public XYBottomDialog show() {
            dialog.setContentView(initContentView());
            dialog.setDismissListener(getDismissListener());
            dialog.applyBuilder(this);
            dialog.show(activity.getSupportFragmentManager(), getClass().getSimpleName());
            return dialog;
        }

        public void hide() {
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }

        /** Whether the backdrop stays clear (no dim), so what lies behind the dialog shows. */
        public boolean isTransparentDialog() {
            return false;
        }
    }
}
