/*
 * Displays a video description with coloured hashtags, plus a separate suggested hashtag. setDesc
 * cleans and normalizes the text, then colours each tag through EntryGroup entries shown by a
 * SpannableTextView. appendHashTag prepends the suggested tag unless the description already holds
 * it or the result would pass the 100 limit. appendHashTag and notifyListener report onDescEdited
 * to the registered DescEditorActionListener when one is set.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.TextCleaner;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.ui.EntryGroup;
import com.selvanex.teldedex.common.ui.SpannableTextView;
import com.selvanex.teldedex.text.TextLengthUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VideoDescEditorView extends ConstraintLayout {
    private DescEditorActionListener editorListener;
    private SpannableTextView descView;
    private TextView hashTagView;
    private final int highlightColor = Color.parseColor("#29B6F6");

    public VideoDescEditorView(Context context) {
        super(context);
        initViews();
    }

    public VideoDescEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoDescEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Entry points used by the click listeners of this view.
    public static void handleHashTagClick(VideoDescEditorView editorView, View view) {
        editorView.appendHashTag(view);
    }

    public static void handleDescClick(VideoDescEditorView editorView, View view) {
        editorView.notifyListener(view);
    }

    /**
     * Inflates into this view itself and attaches click listeners to the tag and description
     * views. Every constructor runs it, so the child views exist before any setter is called.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorViewVideoDescEditor, this, true);
        descView = (SpannableTextView) findViewById(ViewIds.tvDesc);
        hashTagView = (TextView) findViewById(ViewIds.tvTag);
        hashTagView.setOnClickListener(new VideoDescEditorFirstClickListener(this));
        descView.setOnClickListener(new VideoDescEditorSecondClickListener(this));
    }

    /**
     * Cleans the text, turns closed tags into open ones, then looks up each tag's position for
     * colouring.
     */
    private EntryGroup buildSpannable(String rawDesc) {
        rawDesc = HashTagUtils.normalizeHashTags(TextCleaner.clean(rawDesc));
        List<String> tags = HashTagUtils.extractHashTags(rawDesc, false);
        String[] tagArray = null;
        if (tags != null && tags.size() > 0) {
            tagArray = tags.toArray(new String[tags.size()]);
        }
        EntryGroup spannable = new EntryGroup(rawDesc);
        ArrayList<int[]> ranges = HashTagUtils.findHashTagRanges(rawDesc, tagArray);
        // Pairs tagArray[i] with ranges.get(i) by index, relying on findHashTagRanges yielding one
        // range per tag in the same order. Each entry records the tag text, its start and the
        // highlight colour.
        if (!(tagArray == null || ranges.isEmpty())) {
            int i = 0;
            while (i < ranges.size()) {
                spannable.addEntry(tagArray[i], ranges.get(i)[0], highlightColor);
                i++;
            }
        }
        return spannable;
    }

    /**
     * Returns the displayed text, so it reflects the cleaned and normalized form rather than the
     * string passed to setDesc.
     */
    public String getDesc() {
        return descView.getText().toString();
    }

    public void setDesc(String desc) {
        descView.setSpanText(buildSpannable(desc), null);
    }

    /**
     * An empty or null tag hides the view instead of showing blank text.
     */
    public void setHashTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            hashTagView.setVisibility(GONE);
            return;
        }
        hashTagView.setText(tag);
        hashTagView.setVisibility(VISIBLE);
    }

    public void setOnDescEditorActionListener(DescEditorActionListener listener) {
        this.editorListener = listener;
    }

    private void notifyListener(View view) {
        if (this.editorListener != null) {
            this.editorListener.onDescEdited();
        }
    }

    /**
     * If the description already contains the tag text, the listener is notified and nothing is
     * changed.
     */
    private void appendHashTag(View view) {
        String desc = descView.getText().toString();
        if (desc.contains(hashTagView.getText().toString())) {
            if (this.editorListener != null) {
                this.editorListener.onDescEdited();
            }
            return;
        }
        // The tag goes in front of the existing text, e.g. tag "#trip " and "hello" give "#trip
        // hello". If that passes the 100 limit, a toast is shown and the description stays as it
        // was, without notifying the listener.
        String newDesc = hashTagView.getText().toString() + desc;
        if (TextLengthUtils.getOverflowLength(newDesc, 100) > 0) {
            ToastUtils.show(this.getContext(), AppStringIds.strStudioTooManyWordsTip, Toast.LENGTH_SHORT);
        } else {
            setDesc(newDesc);
            if (this.editorListener != null) {
                this.editorListener.onDescEdited();
            }
        }
    }

    public interface DescEditorActionListener {
        void onDescEdited();
    }

    /**
     * Package-level counterparts of the public entry points above, calling the same private
     * methods.
     */
    static void onHashTagClicked(VideoDescEditorView view, View v) {
        view.appendHashTag(v);
    }

    static void onDescClicked(VideoDescEditorView view, View v) {
        view.notifyListener(v);
    }
}
