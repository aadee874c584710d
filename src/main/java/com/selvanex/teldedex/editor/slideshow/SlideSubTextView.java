/*
 * Slide-up panel that lists a slide's text animations and lets each text be edited. Choosing an
 * entry reports its position through TextEditCallback and opens an input dialog. Confirming with
 * text writes it into the adapter row and the animation info and reports onTextChanged. show and
 * hide animate between an offset of panelHeight and 0, with GONE set only when the hide animation
 * ends.
 */
package com.selvanex.teldedex.editor.slideshow;

import teldedex.engine.base.QTextAnimationInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editor.common.EditorLayoutDims;
import com.selvanex.teldedex.editor.slideshow.adapter.TextAnimationAdapter;
import com.selvanex.teldedex.editor.slideshow.analytics.SlideEventTracker;
import com.selvanex.teldedex.editor.slideshow.listener.TextEditCallback;
import com.selvanex.teldedex.ui.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 模板字幕的编辑
 */

public class SlideSubTextView extends RelativeLayout {
    private View layout2levHide;
    private View txtviewEmptyTitlesTipId;
    private RecyclerView rvEditorThemeTitleList;

    /**
     * Set at once by show and hide, while visibility turns GONE only after the hide animation.
     * isActive is therefore already false during the exit slide.
     */
    private boolean isShowingFlag;
    private TextEditCallback editCallback;
    private TextAnimationAdapter titleAdapter;

    private List<QTextAnimationInfo> animInfoList = new ArrayList<>();

    public SlideSubTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSubTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorSubtextEditViewLayout, this,
                true);
        txtviewEmptyTitlesTipId = findViewById(ViewIds.txtviewEmptyTitlesTipId);
        layout2levHide = findViewById(ViewIds.layout2levHide);
        rvEditorThemeTitleList = findViewById(ViewIds.rvEditorThemeTitleList);
        // The list's layout manager is built with the application context rather than the view's
        // context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        rvEditorThemeTitleList.setLayoutManager(layoutManager);
        titleAdapter = new TextAnimationAdapter(getContext());
        rvEditorThemeTitleList.setAdapter(titleAdapter);

        // Tapping this area closes the panel through the same hide path as back.
        layout2levHide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideSubTextView.this.hide();
            }
        });
    }

    public void show() {
        isShowingFlag = true;
        setVisibility(View.VISIBLE);
        AnimUtils.animateIn(this, EditorLayoutDims.panelHeight, 0f, null);
    }

    /**
     * Close analytics are logged on every hide, whether it comes from the hide area or the
     * activity's back handling.
     */
    public void hide() {
        SlideEventTracker.trackTextEditClose(getContext());
        isShowingFlag = false;
        AnimUtils.animateOut(this, 0f, EditorLayoutDims.panelHeight, new AnimUtils.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                setVisibility(View.GONE);
            }
        });
    }

    public boolean isActive() {
        return isShown() && isShowingFlag;
    }

    /**
     * An empty list shows the empty tip instead of the list. The selection listener is replaced on
     * every call.
     */
    public void setAnimationInfos(List<QTextAnimationInfo> infos) {
        animInfoList = infos;
        if (animInfoList.size() > 0) {
            txtviewEmptyTitlesTipId.setVisibility(GONE);
            rvEditorThemeTitleList.setVisibility(VISIBLE);
        } else {
            txtviewEmptyTitlesTipId.setVisibility(VISIBLE);
            rvEditorThemeTitleList.setVisibility(GONE);
        }
        titleAdapter.setAnimInfos(animInfoList);
        titleAdapter.setListener(new TextAnimationAdapter.OnAnimationSelectListener() {
            @Override
            public void onAnimSelected(int position, QTextAnimationInfo animationInfo) {
                if (animationInfo == null) {
                    return;
                }
                if (editCallback != null) {
                    // The preview seeks to the entry without playing before the dialog opens.
                    // Errors while showing the dialog are caught and printed.
                    editCallback.onPositionChanged(animationInfo.getPosition(), false);
                }
                InputDialog dialog = new InputDialog(getContext(), animationInfo.getText(),
                        new SubTextEditListener(position, animationInfo), false);
                try {
                    dialog.setButtonTexts(AppStringIds.strComCancel, AppStringIds.strComOk);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimReselected(int position, QTextAnimationInfo animationInfo) {
                if (animationInfo == null) {
                    return;
                }
                if (editCallback != null) {
                    editCallback.onPositionChanged(animationInfo.getPosition(), false);
                }
            }
        });
    }

    public void setTextEditCallback(TextEditCallback editCallback) {
        this.editCallback = editCallback;
    }

    /**
     * Binds one dialog to the adapter row and the animation info it edits.
     */
    public class SubTextEditListener implements InputDialog.OnActionListener {
        private int position;
        private QTextAnimationInfo info;

        public SubTextEditListener(int position, QTextAnimationInfo info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onAction(int button, CharSequence inputText) {
            // Button 0 is a no-op. Button 1 with text always updates the adapter row, but the info
            // is changed and reported only when a callback is set.
            if (button == 0) {
                return;
            } else if (button == 1) {
                if (inputText == null) {
                    return;
                }
                titleAdapter.updateText(position, inputText.toString());
                if (editCallback != null) {
                    info.setText(inputText.toString());
                    editCallback.onTextChanged(info, false);
                }
            }
        }
    }
}
