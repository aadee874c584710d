package com.selvanex.teldedex.editor.slideshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.teldedex.editor.slideshow.model.SlideNodeModel;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * One slide thumbnail of the slideshow editor: the clip's thumbnail and number, a focus frame, and
 * a text edit button on slides that carry text.
 */
public class SlideNodeItemView extends RelativeLayout {

    private RelativeLayout contentLayout;
    private ImageView thumbView;
    private View focusView;
    private View textEditBtn;
    private TextView indexView;

    public SlideNodeItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds2.editorSlideSceneItemViewLayout, this, true);
        contentLayout = findViewById(ViewIds.contentLayout2);
        thumbView = findViewById(ViewIds.ivSceneId);
        focusView = findViewById(ViewIds.picItemFocusBgId);
        textEditBtn = findViewById(ViewIds.btnTextEditId);
        indexView = findViewById(ViewIds.tvSceneNumId);
    }

    public void bindData(SlideNodeModel model) {
        indexView.setText(String.valueOf(model.getIndex() + 1));
        textEditBtn.setVisibility(model.getTextAnimInfoArray().length > 0 ? VISIBLE : GONE);
        setFocused(model.isFocus());
        setClipData(model.getDataModel());
    }

    public void setFocused(boolean focused) {
        focusView.setVisibility(focused ? VISIBLE : GONE);
    }

    /** A null clip or a recycled thumbnail clears the image. */
    public void setClipData(TrimedClipItemDataModel dataModel) {
        if (dataModel != null && dataModel.mThumbnail != null && !dataModel.mThumbnail.isRecycled()) {
            thumbView.setImageBitmap(dataModel.mThumbnail);
        } else {
            thumbView.setImageResource(0);
        }
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public View getTextEditBtn() {
        return textEditBtn;
    }
}
