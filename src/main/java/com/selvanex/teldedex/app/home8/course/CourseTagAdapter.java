/*
 * A tag row view that highlights one tag as selected and creates the rounded text view used for
 * each tag; tagViews and selectedIndex come from TagAdapter.
 */
package com.selvanex.teldedex.app.home8.course;

import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.teldedex.xyui.RoundedTextView;

import java.util.Iterator;

import unnamed.ColorResources;
import android.view.Gravity;
import androidx.core.content.ContextCompat;
import unnamed.TagAdapter;

public class CourseTagAdapter extends TagAdapter {

    public CourseTagAdapter(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void selectTag(int pos) {
        // An index at or past the end is ignored, and selectedIndex stays unchanged.
        if (tagViews.size() <= pos) {
            return;
        }
        // Every tag is reset to the unselected colours first, so only the tag at pos ends up
        // highlighted.
        Iterator<RoundedTextView> it = tagViews.iterator();
        while (it.hasNext()) {
            RoundedTextView next = it.next();
            next.setSolidColor(ContextCompat.getColor(getContext(), ColorResources.colorF2f2f2));
            next.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color333333));
        }
        this.selectedIndex = pos;
        RoundedTextView bgtextView = tagViews.get(pos);
        bgtextView.setSolidColor(ContextCompat.getColor(getContext(), ColorResources.colorFf6333));
        bgtextView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.colorWhite));
    }

    @Override
    public RoundedTextView getTagView() {
        RoundedTextView bgtextView = new RoundedTextView(getContext());
        // A 14dp radius on a 28dp-high view is half its height, which gives fully rounded ends;
        // the 10dp side padding keeps the text clear of them.
        bgtextView.setCornerRadius((float) TextSeekBar.dpToPx(getContext(), 14.0f));
        bgtextView.setHeight(TextSeekBar.dpToPx(getContext(), 28.0f));
        bgtextView.setPadding(TextSeekBar.dpToPx(getContext(), 10.0f), 0, TextSeekBar.dpToPx(getContext(), 10.0f), 0);
        bgtextView.setGravity(Gravity.CENTER);
        return bgtextView;
    }
}
