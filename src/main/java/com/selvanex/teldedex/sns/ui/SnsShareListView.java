/*
 * A horizontal RecyclerView that shows share channels as one row of icons. init installs the
 * layout manager, a ShareAdapter and a scroll listener right away, but posts the spacing and data
 * setup so the measured width can be used. animateFirstItem may run before or after init: the
 * request is kept in a field that init copies into the adapter, and if the adapter already exists
 * it rebinds at once. While the adapter's flag is set, each bind of position 0 starts the icon
 * animation. The scroll listener triggers that bind again whenever scrolling stops at the start of
 * the list.
 */
package com.selvanex.teldedex.sns.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.app.ui.adapter.BaseListAdapter;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.SnsChannelConfig;
import com.selvanex.teldedex.utils.DimenUtils;

import java.util.List;

import unnamed.AnimRes;
import unnamed.LayoutIds2;

public class SnsShareListView extends RecyclerView {
    private static final String TAG = "SnsShareListView";

    /**
     * Edge padding and icon width in pixels, converted once when the class loads. The spacing
     * formula in init treats every row item as ITEM_SIZE wide.
     */
    private static final int PADDING_HOR = DimenUtils.dpToPx(15);
    private static final int ITEM_SIZE = DimenUtils.dpToPx(44);
    private ShareAdapter listAdapter;
    /**
     * Keeps an animation request made before init has created the adapter.
     */
    private boolean shouldAnimFirstItem = false;
    private List<SnsChannelConfig.ShareItem> snsList;

    public SnsShareListView(Context context) {
        super(context);
    }

    public SnsShareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsShareListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Once set, the flag stays true, so later rebinds of position 0 replay the animation too.
     */
    public void animateFirstItem() {
        shouldAnimFirstItem = true;
        if (listAdapter != null) {
            listAdapter.shouldAnimate = true;
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Throws NullPointerException if called before init, because the adapter is only created
     * there.
     */
    public SnsChannelConfig.ShareItem getItemInfo(int index) {
        return listAdapter.getListItem(index, false);
    }

    public List<SnsChannelConfig.ShareItem> getSnsList() {
        return snsList;
    }

    /**
     * Each call adds another scroll listener and, after the post, another item decoration, and
     * RecyclerView adds up the offsets of all decorations, so calling it twice would stack the
     * spacing.
     */
    public void init(final List<SnsChannelConfig.ShareItem> snsList, BaseListAdapter.ItemClickListener listener) {
        final SnsShareListView listView = this;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(layoutManager);
        listAdapter = new ShareAdapter();
        listAdapter.setItemListener(listener);
        listAdapter.shouldAnimate = shouldAnimFirstItem;
        listView.setAdapter(listAdapter);
        this.snsList = snsList;
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Despite its name this is the first visible position. A value of 0 means the
                    // list rests at its start, so item 0 is rebound and its animation plays again
                    // while the adapter flag is set.
                    int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    Log.d(TAG, "[onScrollStateChanged] idle. " + lastVisibleItemPosition);
                    if (lastVisibleItemPosition == 0) {
                        listAdapter.notifyItemChanged(lastVisibleItemPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Posted so it runs after layout, when getMeasuredWidth is normally set. The screen width
        // is the fallback while it is still 0.
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Worked spacing with a 360 px width, 15 px padding and 44 px items: seven items
                // give (360 - 15 - 198) / 4 = 36, which fills the width with four items and half
                // of a fifth; three items give (360 - 30 - 132) / 2 = 99. With one item the
                // divisor is forced to 1, and the value goes unused because only position 0
                // exists.
                int listWidth = 0;
                if (listView.getMeasuredWidth() > 0) {
                    listWidth = listView.getMeasuredWidth();
                } else
                    listWidth = ScreenMetrics.getScreenSize().width;
                // more than 5 items: show 4.5 items so the list visibly scrolls; otherwise spread the items evenly
                final int spacing = snsList.size() > 5 ?
                        (int) ((listWidth - PADDING_HOR - ITEM_SIZE * 4.5f) / 4) :
                        (listWidth - PADDING_HOR * 2 - ITEM_SIZE * snsList.size()) / (snsList.size() - 1 > 0 ? snsList.size() - 1 : 1);
                // The first item gets only the edge padding on its left, and the last gets spacing
                // on its left and edge padding on its right. Every other item gets spacing on its
                // left, so gaps fall between items. A single item matches the first case and so
                // has no right padding.
                listView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = PADDING_HOR;
                            outRect.right = 0;
                        } else if (parent.getChildAdapterPosition(view) == snsList.size() - 1) {
                            outRect.left = spacing;
                            outRect.right = PADDING_HOR;
                        } else {
                            outRect.left = spacing;
                            outRect.right = 0;
                        }
                    }
                });
                // The adapter receives the list only here, inside the post, even though getSnsList
                // already returns it right after init.
                listAdapter.setDataList(snsList);
                listAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Adapter with no header or footer rows: the header and footer factories return null and their
     * bind methods do nothing.
     */
    public static class ShareAdapter extends BaseListAdapter<SnsChannelConfig.ShareItem> {
        private boolean shouldAnimate;

        @Override
        public boolean isSupportHeaderItem() {
            return false;
        }

        @Override
        public boolean isSupportFooterItem() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ShareViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds2.snsViewShareListItem, parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headPos) {
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footPos) {

        }

        @Override
        public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Items that getListItem returns as null are left unbound, with no click listener
            // attached.
            SnsChannelConfig.ShareItem shareItem = getListItem(position, false);
            if (shareItem == null) {
                return;
            }
            ShareViewHolder maskItemViewHolder = (ShareViewHolder) holder;
            maskItemViewHolder.bind(shareItem);
            // The listener captures the position at bind time, so a click reports the index the
            // row had when it was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            // Any bind of position 0 restarts the animation, including rebinds from
            // notifyDataSetChanged in init or animateFirstItem and from the scroll listener.
            if (shouldAnimate) {
                if (position == 0) {
                    Animation anim = AnimationUtils.loadAnimation(holder.itemView.getContext(), AnimRes.shareIconAnim);
                    maskItemViewHolder.icon.startAnimation(anim);
                }
            }

        }

        /**
         * Private, so only SnsShareListView can create this adapter.
         */
        private ShareAdapter() {
        }
    }
}
