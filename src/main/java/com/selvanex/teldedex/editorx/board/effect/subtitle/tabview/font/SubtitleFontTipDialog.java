/*
 * Dialog that inflates a fixed layout with an OK text and a close image, registers both with the
 * event logger under one page tag, and dismisses itself when either one is clicked.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.common.EventLogger;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class SubtitleFontTipDialog extends Dialog implements View.OnClickListener {
    private TextView doneTv;
    private ImageView cancelTv;


    public SubtitleFontTipDialog(Context context) {
        super(context, ResStyle.defaultDialog);
        // Inflated with no parent, because setContentView below attaches it to the dialog.
        View contentView = LayoutInflater.from(context).inflate(LayoutIds2.editorx_subtitle_add_font_dialog_layout, null);
        doneTv = (TextView) contentView.findViewById(ViewIds.editSubtitleFontDialogOkButton);
        cancelTv = (ImageView) contentView.findViewById(ViewIds.editSubtitleFontDialogCancelButton);
        doneTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        EventLogger.bindViews("AdvanceEditorSubtitleV4",cancelTv, doneTv);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons dismiss; any other view that uses this listener is ignored.
        if (v.equals(cancelTv) || v.equals(doneTv)) {
            dismiss();
        }
    }
}
