/*
 * Guide dialog that explains one editing gesture, chosen by an EditMode value. setMode stores the
 * mode in the fragment arguments, onAttach copies it into the mode field, and onCreateContentView
 * reads that field to fill in a title, two tips and an image. setMode must therefore run before
 * the dialog is attached, or the default TRIM_MUSIC content is shown. Taps on the apply, remove
 * and close views are passed to a single Listener.
 */
package com.selvanex.teldedex.editorx.board.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.dialog.BaseDialog;
import com.selvanex.teldedex.xyui.dialog.BaseDialogFragment;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 编辑模式弹窗
 */
public class EditModeDialog extends BaseDialogFragment {

    /**
     * focusView is the content container handed to the base class through getFocusView; closeView
     * is the area whose tap dismisses the dialog.
     */
    private View focusView, closeView;
    private View applyButton;
    private View removeButton;
    private TextView headingText;
    private TextView bodyText;
    private TextView hintText;
    private ImageView hintImage;

    public enum EditMode {
        TRIM_MUSIC,
        SPLIT,
        ZOOM
    }

    /**
     * Default used when no arguments are present; onAttach overwrites it whenever arguments exist.
     */
    private EditMode mode = EditMode.TRIM_MUSIC;

    /**
     * onApply and onRemove receive the dialog so the receiver can dismiss it, because those two
     * taps do not dismiss it here.
     */
    public interface Listener {
        void onApply(BaseDialog dialog);
        void onClose();
        void onRemove(BaseDialog dialog);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(LayoutIds2.editorxGuideDialog, null);
        closeView = mContentView.findViewById(ViewIds.vDialogId);
        focusView = mContentView.findViewById(ViewIds.clContentId);
        applyButton = mContentView.findViewById(ViewIds.tvGotId);
        removeButton = mContentView.findViewById(ViewIds.tvDetail);
        headingText = (TextView) mContentView.findViewById(ViewIds.tvTitle2);
        bodyText = (TextView) mContentView.findViewById(ViewIds.tvTip1);
        hintText = (TextView) mContentView.findViewById(ViewIds.tvTip2);
        hintImage = (ImageView) mContentView.findViewById(ViewIds.ivGuide);

        final BaseDialogFragment dialog = this;
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onApply(dialog);
                }
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemove(dialog);
                }
            }
        });

        // Close dismisses first and then reports onClose; a dismissal through onDismissRequest
        // also reports onClose.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        // Each mode selects its own title, two tip strings and guide image. For example, SPLIT
        // shows the split strings with editorxGuide2, and ZOOM shows the pinch strings with
        // editorxGuide1.
        switch (mode) {
            case TRIM_MUSIC:
                headingText.setText(AppStringIds.strEditorGuideMusicTitle);
                bodyText.setText(AppStringIds.strEditorGuideMusicTip1);
                hintText.setText(AppStringIds.strEditorGuideMusicTip2);
                hintImage.setImageResource(EditorDrawableIds.editorxGuide3);
                break;

            case SPLIT:
                headingText.setText(AppStringIds.strEditorGuideSplitTitle);
                bodyText.setText(AppStringIds.strEditorGuideSplitTip1);
                hintText.setText(AppStringIds.strEditorGuideSplitTip2);
                hintImage.setImageResource(EditorDrawableIds.editorxGuide2);
                break;

            case ZOOM:
                headingText.setText(AppStringIds.strEditorGuidePinchTitle);
                bodyText.setText(AppStringIds.strEditorGuidePinchTip1);
                hintText.setText(AppStringIds.strEditorGuidePinchTip2);
                hintImage.setImageResource(EditorDrawableIds.editorxGuide1);
                break;
        }
        return mContentView;
    }

    /**
     * The mode travels in the arguments bundle, keyed by the enum's class name, rather than being
     * set on the field directly. onAttach reads it back, so it is also restored when the fragment
     * is recreated from its arguments.
     */
    public void setMode(EditMode editMode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EditMode.class.getName(), editMode);
        setArguments(bundle);
    }

    @Override
    public void onDismissRequest() {
        super.onDismissRequest();
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Returns null until onCreateContentView has run.
     */
    @Override
    public View getFocusView() {
        return focusView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            mode = (EditMode) args.getSerializable(EditMode.class.getName());
        }
    }

}
