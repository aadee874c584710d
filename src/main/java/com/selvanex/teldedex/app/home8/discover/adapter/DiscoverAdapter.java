/*
 * Feeds a RecyclerView from a list of DiscoverModel items, where each item's getType value picks
 * the row kind: type 1 becomes a looping image banner and any other type a video row. setData
 * replaces the whole list and redraws every row. Each holder sets its own row height in its
 * constructor from the screen width. The banner holder rebuilds its banner items and page
 * indicator on every bind.
 */
package com.selvanex.teldedex.app.home8.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.app.home8.discover.model.BrandItemModel;
import com.selvanex.teldedex.app.home8.discover.model.DiscoverModel;
import com.selvanex.teldedex.common.ui.banner.LoopViewPager;
import unnamed.DisplayUtils;
import com.selvanex.mobile.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion companion = new Companion(null);
    /**
     * The adapter owns this list: setData copies the caller's items into it, so later changes to
     * the caller's list do not show until setData is called again.
     */
    private ArrayList<DiscoverModel> discoverList = new ArrayList<>();

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        private final LoopViewPager bannerPager;
        private final View itemView;
        private final TextView indicatorView;

        /**
         * A static accessor used by the page listener that bind creates.
         */
        public static final TextView getIndicatorView(BannerViewHolder bannerViewHolder) {
            return bannerViewHolder.indicatorView;
        }

        public final void bind(DiscoverModel discoverModel) {
            Intrinsics.checkNotNullParameter(discoverModel, "discoverModel");
            // Holds one banner item per brand item, each copying the detail URL, name and
            // description; init then receives the whole list.
            ArrayList bannerItems = new ArrayList();
            for (BrandItemModel brandItemModel : discoverModel.getBrandItemList()) {
                LoopViewPager.BannerItem item = new LoopViewPager.BannerItem();
                item.detailUrl = brandItemModel.getDetailUrl();
                item.name = brandItemModel.getName();
                item.desc = brandItemModel.getDesc();
                bannerItems.add(item);
            }
            bannerPager.init(bannerItems, true, true);
            BannerViewHolder holder = this;
            // Each bind installs a new listener that captures this bind's item list, so the
            // indicator counts the current model's items even on a recycled holder.
            bannerPager.setmOnMyPageChangeListener(new LoopViewPager.OnMyPageChangeListener() {
                @Override
                public final void onPageSelected(int position) {
                    // Positions start at 0 but the indicator starts at 1: with 5 items, position 2
                    // shows 3/5.
                    BannerViewHolder.getIndicatorView(holder).setText((position + 1) + "/" + bannerItems.size());
                }
            });
            // Shows the first page's label straight away, before any page-change event arrives.
            indicatorView.setText("1/" + bannerItems.size());
        }

        public BannerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemView = itemView;
            View findViewById = itemView.findViewById(ViewIds.vpLoopImage);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.vpLoopImage)");
            bannerPager = (LoopViewPager) findViewById;
            View findViewById2 = itemView.findViewById(ViewIds.tvIndicator);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvIndicator)");
            indicatorView = (TextView) findViewById2;
            // The loop rate and placeholder are set once per holder here, while bind may run many
            // times on a recycled holder.
            bannerPager.setAutoLoopRate(2000);
            bannerPager.setPlaceHolderImg(EditorDrawableIds.app_bg_creation_banner_default);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // These layout params exist because onCreateViewHolder inflates the view against its
            // parent; they are changed in place.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Height is 12/9 of the screen width minus the margins on both sides.
            int height = (int) (((DisplayUtils.getScreenWidth(itemView.getContext()) - (DensityUtils.dpToPixel(24.0f) * 2)) / 9) * 12.0f);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Example: on a 1080 px wide screen where 24dp is 72 px, the height is (1080 - 144) /
            // 9 * 12 = 104 * 12 = 1248 px.
            layoutParams.height = height;
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemView = itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Uses the same height rule as the banner row, so both row kinds come out equally
            // tall.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Height is 12/9 of the screen width minus the margins on both sides.
            int height = (int) (((DisplayUtils.getScreenWidth(itemView.getContext()) - (DensityUtils.dpToPixel(24.0f) * 2)) / 9) * 12.0f);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            layoutParams.height = height;
        }

        public final void bind(DiscoverModel discoverModel) {
            Intrinsics.checkNotNullParameter(discoverModel, "discoverModel");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The list is cleared and then refilled, so an empty list empties the adapter; a null list
     * fails the check before anything is cleared.
     */
    public final void setData(List<DiscoverModel> discoverDataList) {
        Intrinsics.checkNotNullParameter(discoverDataList, "discoverDataList");
        this.discoverList.clear();
        this.discoverList.addAll(discoverDataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.discoverList.size();
    }

    /**
     * The model's own type is used as the view type, and both onCreateViewHolder and
     * onBindViewHolder switch on it.
     */
    @Override
    public int getItemViewType(int position) {
        return this.discoverList.get(position).getType();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DiscoverModel discoverModel = this.discoverList.get(position);
        Intrinsics.checkNotNullExpressionValue(discoverModel, "discoverDataList[position]");
        // Type 1 binds only a BannerViewHolder and type 2 only a VideoViewHolder; any other type,
        // or a holder of the other kind, is left unbound.
        int type = discoverModel.getType();
        if (type == 1) {
            if (holder instanceof BannerViewHolder) {
                ((BannerViewHolder) holder).bind(discoverModel);
            }
        } else if (type == 2 && (holder instanceof VideoViewHolder)) {
            ((VideoViewHolder) holder).bind(discoverModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 inflates the banner layout; type 2 and every other value inflate the video
        // layout, so unknown types still get a row.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.imageItemLayout, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026mage_item, parent, false)");
            return new BannerViewHolder(itemView);
        } else if (viewType != 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.videoItemLayout, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026ideo_item, parent, false)");
            return new VideoViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.videoItemLayout, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026ideo_item, parent, false)");
            return new VideoViewHolder(itemView);
        }
    }
}
