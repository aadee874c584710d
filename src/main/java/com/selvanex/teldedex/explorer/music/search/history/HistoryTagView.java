/*
 * Lays out history search strings as clickable tag chips that wrap onto rows. updateTags clears
 * the view, asks countFittingTags how many of the remaining tags fit on the next row, and has
 * addTagRow build that row, repeating until no tag fits. Both methods size a tag the same way:
 * text width plus 16dp on each side, with 12dp between tags. setTagList must be called before
 * updateTags.
 */
package com.selvanex.teldedex.explorer.music.search.history;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.xyui.g.DisplayUtils;
import com.selvanex.teldedex.xyui.drawable.DrawableTinter;

import java.util.List;

import unnamed.ColorIds;
import unnamed.DrawableIds;

/**
 * 展示历史搜索词
 */
public class HistoryTagView extends LinearLayout {

    /**
     * Set by setTagList without copying, so changes to the caller's list show up on the next
     * updateTags.
     */
    private List<String> tags;//历史词 集合

    //得到换行的标签个数
    private int countFittingTags(int start) {
        // Row width is the screen width less 12dp on each side and less the view's own padding. The
        // view's own measured width is not used.
        int margin = DisplayUtils.dpToPxInt(getContext(), 12);
        int maxWidth = ScreenMetrics.getInstance().screenWidth - 2 * margin - getPaddingLeft() - getPaddingRight();

        // A throwaway tag view supplies a Paint with the same 14sp text size as real tags, so
        // measureText here matches what addTagRow draws.
        Paint paint = createTagView().getPaint();
        int count = 0;
        for (int i = start; i < tags.size(); i++) {
            String tag = tags.get(i);
            float v = paint.measureText(tag);
            // A tag takes its text width plus 16dp padding on each side, as in createTagView. At
            // density 1 on a 360px screen: maxWidth 306, a 40px tag uses 72, leaving 234.
            float newWidth = maxWidth - (v + 2 * DisplayUtils.dpToPx(getContext(), 16));
            // The test is strict, so a tag that would leave exactly zero width does not fit; if
            // the first tag from start does not fit, the result is 0.
            if (newWidth > 0) {//一行能添加
                // Reserves the 12dp start margin that addTagRow gives every tag after the first.
                // Example: 234 - 12 = 222 left.
                maxWidth = (int) (newWidth - margin);
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    public void updateTags() {
        // Padding is set before any counting because countFittingTags subtracts getPaddingLeft and
        // getPaddingRight from the row width.
        setOrientation(VERTICAL);
        setPadding(DisplayUtils.dpToPxInt(getContext(), 15), 0, DisplayUtils.dpToPxInt(getContext(), 15), 0);
        removeAllViews();

        int line = 0;
        int currentIndex = 0;

        //一行标签个数
        int currentLineCount = countFittingTags(currentIndex);
        // The loop ends when no tag fits, at the end of the list or when a single tag is wider
        // than a whole row; then that tag and every later one are not shown. An empty list leaves
        // no rows.
        while (currentLineCount > 0) {//一行可添加
            addTagRow(currentIndex, currentLineCount, line == 0);
            currentIndex += currentLineCount;
            currentLineCount = countFittingTags(currentIndex);
            line++;
        }
    }

    private void addTagRow(int start, int currentLineCount, boolean isFirstLine) {
        LinearLayout lineLayout = new LinearLayout(getContext());
        for (int i = 0; i < currentLineCount; i++) {
            TextView tagView = createTagView();

            String tag = tags.get(start + i);
            tagView.setText(tag);

            Paint paint = tagView.getPaint();
            float v = paint.measureText(tag);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) Math.ceil(v + DisplayUtils.dpToPx(getContext(), 16) * 2),
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only tags after the first in a row get the 12dp start margin, matching the margin
            // countFittingTags reserves after each fitted tag.
            params.setMarginStart(DisplayUtils.dpToPxInt(getContext(), i == 0 ? 0 : 12));
            lineLayout.addView(tagView, params);

            //标签设置点击事件
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the rows
                    // are built still gets clicks with the captured tag string.
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(tag);
                    }
                }
            });
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Every row except the first gets a 12dp gap above it.
        if (!isFirstLine) {//不是第一行布局，添加间距
            layoutParams.topMargin = DisplayUtils.dpToPxInt(getContext(), 12);
        }
        addView(lineLayout, layoutParams);
    }

    public HistoryTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private TagClickListener tagClickListener;

    private TextView createTagView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(ColorIds.historyTagText));
        int x = DisplayUtils.dpToPxInt(getContext(), 16);
        int y = DisplayUtils.dpToPxInt(getContext(), 6);
        textView.setPadding(x, y, x, y);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundDrawable(DrawableTinter.tint(getResources().getDrawable(DrawableIds.historyTagBackground)));
        return textView;
    }

    private void init() {
    }

    public void setOnTagClickListener(TagClickListener tagClickListener1) {
        tagClickListener = tagClickListener1;
    }

    public void setTagList(List<String> tagList) {
        tags = tagList;
    }


    public interface TagClickListener {
        void onTagClick(String data);
    }

}
