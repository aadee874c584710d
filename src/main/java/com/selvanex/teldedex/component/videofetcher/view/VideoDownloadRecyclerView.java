/*
 * A vertical download list with its own adapter and divider. It forwards row clicks to one outside
 * listener and refreshes a row's progress from DownloadTask events posted on EventBus. It
 * subscribes while attached to a window and unsubscribes on detach, and its height is capped at
 * 300dp.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selvanex.teldedex.component.videofetcher.adapter.DownloadAdapter;
import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.listener.ItemClickListener;
import com.selvanex.teldedex.component.videofetcher.utils.DimensionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDownloadRecyclerView extends RecyclerView {
    private DownloadAdapter adapter;
    private ItemClickListener itemClickListener;

    public VideoDownloadRecyclerView(Context context) {
        super(context);
        initView();
    }

    public VideoDownloadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoDownloadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        adapter = new DownloadAdapter(getContext());
        final VideoDownloadRecyclerView recyclerView = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        addItemDecoration(new ListDividerDecoration(getContext()));
        setLayoutManager(linearLayoutManager);
        setAdapter(adapter);

        // The listener field is read at click time, so setItemClickListener may be called after
        // construction; with no listener set, clicks are dropped.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int pos, TagTextView textView, DownloadTask task) {
                if (recyclerView.itemClickListener != null) {
                    recyclerView.itemClickListener.onItemClick(pos, textView, task);
                }
            }
        });
    }

    public void setItems(List<DownloadTask> items) {
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A sticky subscription means the last posted DownloadTask, if any, is delivered right
        // after registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by at most 300dp, so the list can wrap its rows up
        // to that height and scrolls past it.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(DimensionUtils.dpToPx(getContext(), 300),
            View.MeasureSpec.AT_MOST));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProgress(DownloadTask task) {
        // Only tasks whose state is 9 update the adapter, keyed by the task's key, and the updates
        // run on the main thread; other tasks are ignored.
        boolean flag = task.state == 9;
        if (null != adapter && flag) {
            adapter.updateItem(task.getKey(), Long.valueOf(task.progress));
        }
    }
}
