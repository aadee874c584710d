package com.selvanex.teldedex.gallery.storyboard;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;

import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The storyboard grid's data: its clips in order, the cell size, and the state of a drag in the
 * grid. While a drag runs (setDragFinished(false)) the cell at lastIndex, where the dragged clip
 * currently sits, is hidden; moveItem moves the clip and that index with it.
 */
public abstract class StoryBoardBaseAdapter extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected List<StoryBoardItemInfo> items = new ArrayList<>();
    /** Receives the grid's messages (checkbox taps, load-more, bind done). */
    protected Handler handler;
    /** The tapped cell, or the first cell still to be shown in; -1 for none. */
    protected int selectedIndex = -1;
    protected boolean selectable = true;
    protected boolean loadingMore;
    protected int columnWidth;
    protected int rowHeight;
    protected boolean hideLast;
    protected boolean keepLast;
    protected int lastIndex = -1;

    public StoryBoardBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** A drag started (false: the dragged clip's cell is hidden) or ended (true: shown again). */
    public void setDragFinished(boolean finished) {
        if (finished) {
            keepLast = true;
        } else {
            hideLast = true;
            keepLast = false;
        }
    }

    public void resetDragState() {
        hideLast = false;
        keepLast = false;
        lastIndex = -1;
    }

    /** Moves the clip at from to to; the hidden drag cell follows it. */
    public void moveItem(int from, int to) {
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size() || from == to) {
            return;
        }
        StoryBoardItemInfo item = items.remove(from);
        items.add(to, item);
        if (lastIndex == from) {
            lastIndex = to;
        }
        notifyDataSetChanged();
    }

    /** Shows a newly added cell: it slides in from one row below and fades in. */
    protected void prepareItem(View view, int position, int columnWidth, int rowHeight) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, rowHeight > 0 ? rowHeight : columnWidth, Animation.ABSOLUTE, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(250);
        view.startAnimation(set);
    }
}
