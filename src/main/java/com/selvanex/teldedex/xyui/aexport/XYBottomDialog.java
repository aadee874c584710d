package com.selvanex.teldedex.xyui.aexport;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog fragment that shows a content view at the bottom of the screen, either set directly
 * with setContentView or built by an XYDialogBuilder when the dialog is created.
 */
public class XYBottomDialog extends DialogFragment {

    /** Told once when the dialog closes, however it was closed. */
    public interface DismissListener {
        void onDismiss();
    }

    private View contentView;
    private DismissListener dismissListener;
    private XYDialogBuilder builder;

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style = builder != null ? builder.getStyle() : 0;
        Dialog dialog = new Dialog(requireActivity(), style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = builder != null ? builder.buildView(this) : contentView;
        if (content == null) {
            // Recreated by the system without a builder or view: nothing to show
            dismissAllowingStateLoss();
            content = new View(requireActivity());
        }
        FrameLayout root = new FrameLayout(requireActivity());
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder != null ? builder.getContentHeight() : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (builder != null) {
            lp.leftMargin = builder.getLeftMargin();
            lp.rightMargin = builder.getRightMargin();
            lp.bottomMargin = builder.getBottomMargin();
        }
        content.setClickable(true);
        root.addView(content, lp);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder != null) {
            builder.rootView = root;
            root.setOnClickListener(builder);
            setCancelable(builder.isCancelable());
            dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        } else {
            root.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            int color = Color.TRANSPARENT;
            if (builder != null && builder.getBackgroundColor() != 0) {
                try {
                    color = requireActivity().getResources().getColor(builder.getBackgroundColor());
                } catch (Resources.NotFoundException e) {
                    color = builder.getBackgroundColor();
                }
            }
            window.setBackgroundDrawable(new ColorDrawable(color));
            if (builder == null || !builder.isTransparentDialog()) {
                window.setDimAmount(0.5f);
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissListener listener = dismissListener;
        if (listener == null && builder != null) {
            listener = builder.getDismissListener();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Builds the dialog's content when it is shown. Subclasses supply the view and may change the
     * background colour, margins and whether taps outside the content close the dialog.
     */
    public abstract static class XYDialogBuilder implements View.OnClickListener {
        protected FragmentActivity activity;
        protected XYBottomDialog dialog;
        View rootView;

        public XYDialogBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public abstract View initContentView();

        View buildView(XYBottomDialog owner) {
            this.dialog = owner;
            return initContentView();
        }

        public DismissListener getDismissListener() {
            return null;
        }

        /** A colour resource id for the window background; 0 keeps it transparent. */
        public int getBackgroundColor() {
            return 0;
        }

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

        public int getContentHeight() {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public boolean isTransparentDialog() {
            return false;
        }

        public boolean isCancelable() {
            return true;
        }

        public boolean isCanceledOnTouchOutside() {
            return true;
        }

        /** Whether a tap on the area around the content closes the dialog. */
        public boolean isClickRootDismiss() {
            return true;
        }

        public XYBottomDialog show() {
            if (activity == null || activity.isFinishing()) {
                return dialog;
            }
            XYBottomDialog bottomDialog = new XYBottomDialog();
            bottomDialog.builder = this;
            this.dialog = bottomDialog;
            bottomDialog.show(activity.getSupportFragmentManager(), getClass().getSimpleName());
            return bottomDialog;
        }

        public void hide() {
            if (dialog != null && dialog.getFragmentManager() != null) {
                dialog.dismissAllowingStateLoss();
            }
        }

        @Override
        public void onClick(View view) {
            if (view != null && view == rootView && isClickRootDismiss()) {
                hide();
            }
        }
    }
}
