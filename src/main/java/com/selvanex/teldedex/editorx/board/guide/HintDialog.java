/*
 * Guide dialog for the bottom trim bar that shows an image loaded with Glide and the TRIM_BAR step
 * text. Taps on its root go through onDismissRequest, which ignores every request until a task
 * delayed by 1000 ms, posted when the view is created, sets canDismiss. After that, the listener
 * is told onClose before the base class dismisses the dialog.
 */
package com.selvanex.teldedex.editorx.board.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.dialog.BaseDialogFragment;

import java.util.HashMap;

import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 拖动软件底部的编辑条 弹窗
 */
public final class HintDialog extends BaseDialogFragment {
    private Listener listener;
    /**
     * False until the delayed task runs; onDismissRequest checks it before doing anything.
     */
    private boolean canDismiss;
    private HashMap cache;

    @Override
    public View getFocusView() {
        return null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(LayoutIds2.editorxGuideDialogTrimBar, null);
        ImageView imageView = (ImageView) mContentView.findViewById(ViewIds.trimBarImage);
        TextView textView = (TextView) mContentView.findViewById(ViewIds.trimBarText);
        final BaseDialogFragment dialog = this;
        ((ViewGroup) mContentView.findViewById(ViewIds.trimBarRoot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through the same check as other dismiss requests instead of calling dismiss
                // directly, so taps in the first second are dropped.
                dialog.onDismissRequest();
            }
        });
        Glide.with(imageView.getContext()).load(EditorDrawableIds.editorxGuideDialogTrimBarImg).into(imageView);
        textView.setText(GuideManager.BoardStep.TRIM_BAR.text);
        // 展示 1 秒后才允许关闭
        mContentView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                canDismiss = true;
            }
        }, 1000L);
        return mContentView;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissRequest() {
        // Requests that arrive in the first second are dropped silently, not queued; the listener
        // hears onClose before the base dismissal runs.
        if (canDismiss) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onClose();
            }
            super.onDismissRequest();
        }
    }

    /**
     * Empties the cache map when the view is torn down; clearCache does nothing if the map is
     * null.
     */
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public interface Listener {
        void onClose();
    }


}
