package com.selvanex.teldedex.templatex.ui.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.common.ui.model.FuncItem;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.todoCode.TodoH5UrlFromParamHandler;
import com.selvanex.teldedex.templatex.TemplateTracker;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ViewIds;

public class TemplateCenterHeaderViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView funcRecyclerView;
    private ViewPager bannerViewPager;
    private SubFuncListAdapter subFuncAdapter;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Parent width read once in the constructor; both the pager height and each banner card height
     * derive from it.
     */
    private int headerWidth;

    public TemplateCenterHeaderViewHolder(View itemView, ViewGroup parent) {
        super(itemView);

        funcRecyclerView = itemView.findViewById(ViewIds.recyclerViewId);
        funcRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Every item gets 9dp on both sides, so neighbours sit 18dp apart. The first item gets
        // 29dp on its left and the last 29dp on its right. With a single item only the first-item
        // branch runs, so its right side stays 9dp.
        funcRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            private int smallSpacing = DimenUtils.dpToPx(9);
            private int edgeSpacing = DimenUtils.dpToPx(29);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = outRect.right = smallSpacing;
                final int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.left = edgeSpacing;
                } else if (parent.getAdapter() != null && childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = edgeSpacing;
                }
            }
        });
        funcRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FuncItem funcItem = (FuncItem) adapter.getItem(position);
                if (funcItem == null) {
                    return;
                }
                if (funcItem.todoCode > 0) {
                    TODOParamModel model = new TODOParamModel();
                    model.mTODOCode = funcItem.todoCode;
                    model.mJsonParam = funcItem.todoContent;
                    TodoH5UrlFromParamHandler.addFromParam(model, "createFun_", funcItem.title);
                    Bundle bundle = new Bundle();
                    bundle.putString("common_param_position", "201");
                    bundle.putString("TEMPLATE_FROM", "material_icon");
                    BizAppTodoActionManager.getInstance().executeTodo((Activity) view.getContext(), model, bundle);
                }
            }
        });

        subFuncAdapter = new SubFuncListAdapter();
        funcRecyclerView.setAdapter(subFuncAdapter);

        bannerAdapter = new BannerPagerAdapter();
        bannerViewPager = itemView.findViewById(ViewIds.bannerId);
        bannerViewPager.setAdapter(bannerAdapter);
        // A parent is required because clipping is switched off on it, which lets scaled
        // neighbouring pages draw into the side margins outside the pager's bounds.
        ViewGroup bannerListParent = (ViewGroup) bannerViewPager.getParent();
        if (bannerListParent == null) {
            throw new RuntimeException("BannerView cannot be a root layout!");
        }
        bannerListParent.setClipChildren(false);
        bannerViewPager.setClipChildren(false);
        // Keeps three pages on each side of the current one alive so that neighbours stay drawn.
        bannerViewPager.setOffscreenPageLimit(3);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerViewPager.getLayoutParams();
        // Relies on the parent being laid out already, since a width of 0 gives a zero height. At
        // width 375 the height is 152; at 1080 it is 152 × 1080 / 375 = 437.76, truncated to 437.
        headerWidth = parent.getWidth();
        layoutParams.height = (int) (152.0f * headerWidth / 375);
        // 14dp in pixels, truncated; for example 42 at density 3.
        int horizontalMargin = (int) (14 * bannerViewPager.getResources().getDisplayMetrics().density);
        layoutParams.setMargins(horizontalMargin, layoutParams.topMargin, horizontalMargin, layoutParams.bottomMargin);
        bannerViewPager.setLayoutParams(layoutParams);
        bannerViewPager.setPageTransformer(false, new ScalePageTransformer(0.88f));
        // Stays hidden until bindData receives at least one banner.
        bannerViewPager.setVisibility(View.GONE);
        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Tracks a show with the title of the banner the selected position maps to; when
            // getBanner returns null, nothing is tracked.
            @Override
            public void onPageSelected(int position) {

                // The position is a virtual one in the repeated range; getBanner maps it back to a real
                // banner by modulo.
                if (bannerViewPager != null && bannerViewPager.getAdapter() != null
                        && bannerAdapter.getBanner(position) != null) {
                    if (bannerViewPager.getAdapter().getCount() > position) {
                        TemplateTracker.trackShow(bannerAdapter.getBanner(position).strContentTitle);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Advances the banner to the next page every 3 seconds while attached.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once the pager is detached it neither advances nor reposts, so auto-scroll stops
            // until bindData posts again.
            if (bannerViewPager != null && bannerViewPager.isAttachedToWindow()) {
                int page = bannerViewPager.getCurrentItem() + 1;
                // Wraps to the first virtual page at the end. With 5 banners getCount is 200, so
                // page 200 becomes 0.
                if (page >= bannerViewPager.getAdapter().getCount()) {
                    page = 0;
                }
                bannerViewPager.setCurrentItem(page);
                if (bannerViewPager.getHandler() != null) {
                    // Removing before posting keeps a single pending advance, so repeated runs do
                    // not stack timers.
                    bannerViewPager.getHandler().removeCallbacks(runnable);
                    bannerViewPager.getHandler().postDelayed(runnable, 3 * 1000);
                }
            }
        }
    };

    /**
     * bannerInfoList must not be null, because size() is called on it. The shortcut list is
     * replaced outright.
     */
    public void bindData(List<FuncItem> funcItemList, List<BannerInfo> bannerInfoList) {
        subFuncAdapter.setNewData(funcItemList);
        if (bannerInfoList.size() > 0) {
            bannerViewPager.setVisibility(View.VISIBLE);
        } else {
            bannerViewPager.setVisibility(View.GONE);
        }
        bannerAdapter.setData(bannerInfoList);
        if (bannerInfoList.size() > 0) {
            // Starts twenty rounds into the repeated range so the user can scroll back as well as
            // forward. With 5 banners that is page 100 of 200, and 100 % 5 = 0 shows the first
            // banner.
            bannerViewPager.setCurrentItem(bannerInfoList.size() * 20, false);
            // Cancels any advance pending from an earlier bind before posting a new one 3 seconds
            // out.
            bannerViewPager.removeCallbacks(runnable);
            bannerViewPager.postDelayed(runnable, 3 * 1000);
        }

        // Records a show for the first banner, the one placed at the start page.
        if (bannerInfoList.size() > 0 && bannerInfoList.get(0) != null) {
            TemplateTracker.trackShow(bannerInfoList.get(0).strContentTitle);
        }
    }

    /**
     * Binds FuncItem rows into the sub-list item layout passed to the base constructor.
     */
    public static class SubFuncListAdapter extends BaseQuickAdapter {

        public SubFuncListAdapter() {
            super(LayoutIds2.templatexCenterHeaderSubListItem);
        }

        @Override
        public void convert(BaseViewHolder helper, Object itemEntity) {
            FuncItem funcItem = (FuncItem) itemEntity;
            bindItem(helper, funcItem);
        }

        public void bindItem(BaseViewHolder helper, FuncItem item) {
            // A positive titleRes takes precedence over the plain title string.
            if (item.titleRes > 0) {
                helper.setText(ViewIds.subBtnText, item.titleRes);
            } else {
                helper.setText(ViewIds.subBtnText, item.title);
            }

            // Only an Integer icon above 0 is used as a drawable resource. Any other icon,
            // including a non-Integer one, falls back to loading iconUrl.
            int imgResId = item.icon instanceof Integer ? (int) item.icon : -1;
            if (imgResId > 0) {
                helper.setImageResource(ViewIds.subBtnIcon, imgResId);
            } else {
                //load from url
                ImageLoader.with(helper.getView(ViewIds.subBtnIcon)).load(item.iconUrl).into((ImageView) helper.getView(ViewIds.subBtnIcon));
            }
        }
    }

    /**
     * A non-static inner class, so it reads headerWidth, bannerViewPager and itemView of the
     * enclosing holder.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        private List<BannerInfo> banners;

        public BannerPagerAdapter() {
        }

        /**
         * Keeps the caller's list reference. Together with POSITION_NONE, notifyDataSetChanged
         * makes the pager rebuild its pages.
         */
        public void setData(List<BannerInfo> data) {
            this.banners = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Returns null when there is no list or pos is not below getCount; otherwise position 103
         * with 5 banners yields banner 3.
         */
        public BannerInfo getBanner(int pos) {
            if (banners != null && getCount() > pos) {
                return banners.get(pos % banners.size());
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(container.getContext(), LayoutIds2.templatexCenterHeadItem, null);
            ImageView imageView = view.findViewById(ViewIds.ivId);
            CardView cardView = view.findViewById(ViewIds.cvId);
            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            // The card height keeps a 335:120 ratio of the header width less 40dp. At 1080px and
            // density 3 it is (1080 - 120) × 120 / 335 = 343.
            lp.height = (int) ((headerWidth - 40 * bannerViewPager.getResources().getDisplayMetrics().density) * 120 / 335);
            cardView.setLayoutParams(lp);
            // With an empty list the page is still added, but blank and without a click handler.
            if (banners.size() > 0) {
                BannerInfo banner = banners.get(position % banners.size());
                ImageLoader.with(itemView.getContext()).load(banner.strContentUrl).into(imageView);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (banner.todoType > 0) {
                            TemplateTracker.trackClick(banner.strContentTitle);
                            TODOParamModel model = new TODOParamModel();
                            model.mTODOCode = banner.todoType;
                            model.mJsonParam = banner.strTodoContent;
                            Bundle bundle = new Bundle();
                            bundle.putString("common_param_position", "201");
                            bundle.putString("common_param_from", "material_banner");
                            BizAppTodoActionManager.getInstance().executeTodo((Activity) v.getContext(), model, bundle);
                        }
                    }
                });
            }
            // The page view itself is the key, which isViewFromObject compares by identity and
            // destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Banners are repeated so the pager can keep scrolling in a loop.
        @Override
        public int getCount() {
            // Forty copies of the list, so 5 banners give 200 pages; with no banners the count is
            // 10.
            if (banners != null && banners.size() > 0) {
                return banners.size() * 40;
            }
            return 10;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
